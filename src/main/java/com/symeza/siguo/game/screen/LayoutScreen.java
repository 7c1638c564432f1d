/*
 * Runs the screen where the local side arranges its pieces and then plays turns against three
 * computer-driven sides on a 17×17 grid. Each cell holds -1 for empty, or side × 12 + rank, so a
 * value of 30 is side 2, rank 6. The constructor fills all four sides with generated layouts,
 * draws the board and puts up a hint window. A tap moves the selected piece, checks flag capture,
 * elimination and the win, animates the path and sets pendingNextRound. render then waits 2.5
 * seconds and starts AsyncRunner, which leads to playAiTurn. Board.grid, GroupStatus.defeated and
 * the static playerSide are shared with the board classes.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Scaling;

import java.util.ArrayList;
import java.util.List;

import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.board.MoveChooser;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.board.GroupStatus;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.ui.TextLabel;

/**
 * 布局界面
 */
public final class LayoutScreen extends BaseScreen {
	// 当前玩家
	int currentPlayer=0;
	// 布局完成
	boolean layoutFinished = false;
	// 可点击
	boolean canTap = false;
	// 选中的棋子
	ItemSlot selectedPiece;
	/**
	 * Start point of a touch in virtual 1024×768 coordinates with y pointing up; touchDragged
	 * measures the drag from here.
	 */
	int touchStartX,touchStartY;
	/**
	 * Candidate camera centre worked out during a drag, clamped before it is applied to the
	 * camera.
	 */
	float dragX,dragY;
	// 当前阵营
	public static int playerSide = 0;
	
	// 所有浮层组件集合
	List overlays = new ArrayList();
	
	// 玩家钟
	Group indicators[] = new Group[4];
	// 钟倒计时数字
	TextLabel numberLabels[] = new TextLabel[4];
	// 缩放
	float zoom = 1.0f;
	// 消逝时间
	float elapsed = 0;
	// 待进入下一轮游戏
	boolean pendingNextRound = false;
	
	/**
	 * Virtual screen size used by all four stages; every hard-coded pixel position in this class
	 * assumes 1024×768.
	 */
	int screenWidth=1024;
	int screenHeight=768;
	// 棋盘舞台
	Stage boardStage = new Stage(screenWidth, screenHeight,true);
	// 舞台
	private Stage uiStage = new Stage(screenWidth, screenHeight,true,boardStage.getSpriteBatch());
	// 走子动画
	Stage moveStage = new Stage(screenWidth, screenHeight,true,boardStage.getSpriteBatch());

	/**
	 * Stage that receives input first; it holds the zoom icons and result dialogs and is never
	 * given the shared camera, so zooming and dragging do not move it.
	 */
	private Stage dialogStage = new Stage(screenWidth, screenHeight,true,boardStage.getSpriteBatch());

	/**
	 * Size of one piece slot in pixels; cellPosition and tap add gaps of 9 or 5 px across and 12
	 * or 15 px down, so a bottom-arm column is 60 px wide.
	 */
	private static int cellWidth = 51;
	private static int cellHeight = 31;
	//相机
	OrthographicCamera camera;
	/**
	 * World area the camera shows, equal to the screen size divided by zoom; at zoom 1.5 it is
	 * about 682.7 × 512.
	 */
	float viewWidth =screenWidth;
	float viewHeight = screenHeight;
	//相机位置
	float cameraX = viewWidth / 2;
	/**
	 * Camera centre kept between drags; the start value (512, 384) shows the whole board at zoom
	 * 1.
	 */
	float cameraY = viewHeight / 2;

	/**
	 * Stages are built as field initialisers sharing the board stage's sprite batch, so the camera
	 * exists only here; it is given to the UI, move and board stages so they zoom and pan
	 * together.
	 */
	public LayoutScreen(GameApp game) {
		super(game);
//		创建摄像机
		camera = new OrthographicCamera(viewWidth,viewHeight);
		camera.position.set(cameraX, cameraY, 0); // 默认相机的位置是上下左右居中
		//设置相机
        uiStage.setCamera(camera);
		moveStage.setCamera(camera);
		boardStage.setCamera(camera);
		// 背景
		uiStage.addActor(new Image(Assets.board));
		// 返回按钮
		TextButton backButton = new TextButton(Color.YELLOW, new NinePatch(
				Assets.button, 12, 14, 12, 15), 
				new NinePatch(Assets.buttons , 12, 14, 12, 15), "返回");
		// The back button sits 20 px from the top-left corner: y = 768 − 60 − 20 = 688.
		backButton.width=120;
		backButton.height=60;
		backButton.x = 20;
		backButton.y = screenHeight-backButton.height - 20;
		uiStage.addActor(backButton);
		backButton.setClickListener(new OpenMenuListener(this));
		// 准备按钮
		TextButton prepareButton = new TextButton(Color.YELLOW, new NinePatch(
				Assets.button, 12, 14, 12, 15), new NinePatch(Assets.buttons, 12,
						14, 12, 15), "准 备");
		prepareButton.width=150;
		prepareButton.height=60;
		// Centres the ready button in a 340 px wide strip on the left: (340 − 150) / 2 = 95.
		prepareButton.x = (340-prepareButton.width)*0.5f;
		prepareButton.y = 10;
		prepareButton.setClickListener(new OfflineReadyListener(this));
		uiStage.addActor(prepareButton);
		// The grid is reset and every side gets a generated layout before rebuildBoard runs,
		// because rebuildBoard only draws what is already in Board.grid.
		Board.resetGrid(Board.grid, Board.initialGrid);
		Board.applyLayoutFirst(BoardRules.createLayout());
		Board.applyLayoutSecond(BoardRules.createLayout());
		Board.applyLayoutThird(BoardRules.createLayout());
		Board.applyLayoutFourth(BoardRules.createLayout());
		// 布局按钮
		layoutButton4 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局4");
		// The six layout buttons form two columns at x 40 and x 180 and three rows at y 80, 130
		// and 180.
		layoutButton4.width = 120;
		layoutButton4.height = 50;
		layoutButton4.x = 40;
		layoutButton4.y = 80;
		layoutButton4.setClickListener(new OfflineLayout5Listener(this));
		layoutButton5 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局5");
		layoutButton5.width = 120;
		layoutButton5.height = 50;
		layoutButton5.x = layoutButton4.x+layoutButton4.width+20;
		layoutButton5.y = layoutButton4.y;
		layoutButton5.setClickListener(new OfflineLayout4Listener(this));
		layoutButton2 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局2");
		layoutButton2.width = 120;
		layoutButton2.height = 50;
		layoutButton2.x = layoutButton4.x;
		layoutButton2.y = layoutButton5.y+layoutButton5.height;
		layoutButton2.setClickListener(new OfflineLayout3Listener(this));
		layoutButton3 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局3");
		layoutButton3.width = 120;
		layoutButton3.height = 50;
		layoutButton3.x = layoutButton4.x+layoutButton4.width+20;
		layoutButton3.y = layoutButton2.y;
		layoutButton3.setClickListener(new OfflineLayout2Listener(this));
		layoutButton0 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局0");
		layoutButton0.width = 120;
		layoutButton0.height = 50;
		layoutButton0.x = layoutButton4.x;
		// Adds this button's own height to the row below it, giving 130 + 50 = 180.
		layoutButton0.y = layoutButton3.y+layoutButton0.height;
		layoutButton0.setClickListener(new OfflineLayout1Listener(this));
		layoutButton1 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12),
				new NinePatch(Assets.buttons, 12, 12, 12, 12), "布局1");
		layoutButton1.width = 120;
		layoutButton1.height = 50;
		layoutButton1.x = layoutButton4.x+layoutButton4.width+20;
		layoutButton1.y = layoutButton0.y;
		layoutButton1.setClickListener(new OfflineLayout1AltListener(this));
		uiStage.addActor(layoutButton4);
		uiStage.addActor(layoutButton5);
		uiStage.addActor(layoutButton2);
		uiStage.addActor(layoutButton3);
		uiStage.addActor(layoutButton0);
		uiStage.addActor(layoutButton1);

		// 更新棋盘
		rebuildBoard();
		// 缩小
		Image zoomOut = new Image(Assets.zoomOut);
		// The zoom-out icon is 20 px from the right edge; the zoom-in icon is placed 50 px to its
		// left.
		zoomOut.x = screenWidth-zoomOut.width-20;
		zoomOut.y = 30;
		zoomOut.setClickListener(new OfflineZoomOutListener(this));
		dialogStage.addActor(zoomOut);
		// 放大
		Image zoomIn = new Image(Assets.zoomIn);
		zoomIn.x = zoomOut.x-zoomIn.width-50;
		zoomIn.y = zoomOut.y;
		zoomIn.setClickListener(new OfflineZoomInListener(this));
		dialogStage.addActor(zoomIn);

		// 显示提示
		if (!layoutFinished) {
			// The full-screen mask and the window are stored in overlays so that clearOverlays can
			// take them off the board stage later.
			Image mask = new Image(new NinePatch(Assets.mainColor));
			mask.width=screenWidth;
			mask.height=screenHeight;
			boardStage.addActor(mask);
			overlays.add(mask);

			Window window = new Window("", new WindowStyle(Assets.defaultFont,
					new Color(), new NinePatch(Assets.chessDialog, 0,
						0, 0, 0)));
			window.width=379;
			window.height=226;
			// Centres the 379 × 226 window: x = (1024 − 379) / 2 = 322.5 and y = (768 − 226) / 2 =
			// 271.
			window.x = (screenWidth-window.width)*0.5f;
			window.y = (screenHeight-window.height)*0.5f;
			window.setModal(true);
			boardStage.addActor(window);
			overlays.add(window);

			Label title = new Label("布局提示", new LabelStyle(Assets.createFont(
					"布局提示", 40), Color.BLACK));
			title.x = (window.width-title.width)*0.5f;
			// Puts the title near the top of the window, at 95 % of the height left over after the
			// label.
			title.y = (window.height-title.height)*0.95f;
			window.addActor(title);

			Label message = new Label("布局完成后点击[准备]\n等待下棋",
					new LabelStyle(Assets.createFont("布局完成后点击[准备]\n等待下棋", 35),
							Color.WHITE));
			message.setWrap(false);
			message.x = 20;
			// Places the message directly under the title.
			message.y = title.y-message.height;
			window.addActor(message);

			// 按钮
			TextButton button = new TextButton(Color.YELLOW, new NinePatch(
					Assets.button, 12, 14, 12, 15), 
					new NinePatch(Assets.buttons, 12,
							14, 12, 15), "开始布局");
			button.width=160;
			button.height=60;
			button.x = (window.width-button.width)*0.5f;
			button.y = 10;
			button.setClickListener(new OfflineStartLayoutListener(this));
			window.addActor(button);
		}
		// 创建玩家钟指示信息
		createIndicators();
	}

	// 电脑玩家走棋
	void playAiTurn() {
		// Walks clockwise from the current side and stops at the first side that is not defeated.
		// If every other side is defeated, the last side checked is kept. For example, with
		// currentPlayer 1, side 2 defeated and side 3 alive, the result is 3.
		int targetGroup = 0;
		for (int i = 1; i < GroupStatus.defeated.length; i++) {
			targetGroup = (currentPlayer + i) % GroupStatus.defeated.length;
			if (!GroupStatus.defeated[targetGroup])
				break;
		}
		currentPlayer = targetGroup;
		// Side 0 is taken as the human player, so only tapping is re-enabled and no move is
		// computed.
		if (currentPlayer == 0) {
			canTap = true;
		} else {
			// The chooser is handed Board.copyGrid(Board.grid) and returns {fromRow, fromCol,
			// toRow, toCol}. Both cell values are read into start and end before tryMove or
			// applyMove can change the grid.
			int move[] = MoveChooser.chooseMove(currentPlayer, Board.copyGrid(Board.grid));
			int start[] = new int[] { move[0], move[1], Board.grid[move[0]][move[1]] };
			int end[] = new int[] { move[2], move[3], Board.grid[move[2]][move[3]] };
			// 判断是否可走步
			if (BoardRules.tryMove(new int[] { start[0], start[1] },
					new int[] { end[0], end[1] }, Board.grid, currentPlayer)) {
				// A flag capture writes the grid itself inside captureFlag, so applyMove is
				// skipped on that branch.
				if (captureFlag(start, end)) {
					// 标记被夺旗的阵营
					Board.removePlayer(end[2] / 12);
				} else
					// 应用走步
					BoardRules.applyMove(start, end);
				// An empty target (-1) gives -1 / 12 = 0 in Java, so side 0 is also checked for
				// remaining pieces after a move onto an empty cell.
				int group0 = start[2] / 12;
				int group1 = end[2] / 12;
				if (!hasPiecesLeft(group0)) {
					GroupStatus.defeated[group0] = true;
					Board.removePlayer(group0);
				}
				if (!hasPiecesLeft(group1)) {
					GroupStatus.defeated[group1] = true;
					Board.removePlayer(group1);
				}
				// 判断胜负
				if (groupWinner(playerSide) == 0) {
					Assets.playSound(Assets.winSound);
					showMessage("恭喜胜利");
				} else if (groupWinner(playerSide) == 1) {
					Assets.playSound(Assets.loseSound);
					showMessage("继续努力");
				}
				// 移动路径
				moveStage.clear();
				// Finds the moving piece by the name rebuildBoard gives to opponent pieces, row ×
				// 17 + column in board coordinates; for example row 3, column 8 is "59".
				Actor actor = boardStage.findActor(String.valueOf(start[0] * 17 + start[1]));
				// 路径集合
				List path = BoardRules.getPathList();
				int size = path.size();
				Delay actions[] = new Delay[size - 1];
				for (int i = 0; i < size && i + 1 < size; i++) {
					// Path points store the column in x and the row in y; both ends of a step are
					// changed to board positions for the local side before the offsets are
					// measured.
					int[] actual = Board.toBoardPosition(((Point) path.get(i)).y, ((Point) path.get(i)).x, playerSide);
					int[] dest = Board.toBoardPosition(((Point) path.get(i+1)).y, ((Point) path.get(i+1)).x, playerSide);
					// Each step moves 60.2 px per unit of the first coordinate and 45.2 px per
					// converted row unit, over 0.05 s after a 0.05 s delay.
					MoveBy moveBy = MoveBy.$((dest[0]-actual[0])*60.2f,
							(Board.convertRow(dest[1])-Board.convertRow(actual[1]))*45.2f, .05f);
					// 计算移动方向
					int dir = 0;
					if(dest[0]-actual[0]>0){
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 5;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 7;
						else dir = 3;
					}else if(dest[0]-actual[0]<0){
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 4;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 6;
						else dir = 2;
					}else{
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 0;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 1;
					}
					Delay delay = Delay.$(moveBy, 0.05f);
					// Each finished step tells PieceImageAction2 the cell left, the moving piece's
					// value and the direction.
					delay.setCompletionListener(new PieceImageAction2(this,actual[1],actual[0],start[2],dir));
					actions[i] = delay;
				}
				Sequence sequence = Sequence.$(actions);
				//监听动作完成
				sequence.setCompletionListener(new AdvanceTurnAction(this));
				actor.action(sequence);
			}
			// After faction 3 moves, control returns to the human player unless the player is
			// defeated; otherwise the next AI turn is deferred until render has counted 2.5 seconds.
			if (currentPlayer == 3 && !GroupStatus.defeated[0]) {
				currentPlayer = 0;
				canTap = true;
				showIndicator(currentPlayer);
			} else {
				pendingNextRound = true;
			}
		}
	}

	// 缩放相机，direction 为 1 时放大，否则缩小
	void zoomCamera(int direction) {
		// The camera position is read before the viewport changes so the old centre can be clamped
		// to the new view size.
		int posX = (int) camera.position.x;
		int posY = (int) camera.position.y;
		// Zoom steps through exactly three levels, 1.0, 1.5 and 2.0. Asking for more at 2.0 or
		// less at 1.0 returns without changing anything.
		if (direction == 1) {
			if (zoom == 1.0f) {
				zoom = 1.5f;
			} else if (zoom == 1.5f) {
				zoom = 2.0f;
			} else if (zoom == 2.0f) {
				return;
			}
		} else if (zoom == 2.0f) {
			zoom = 1.5f;
		} else if (zoom == 1.5f) {
			zoom = 1.0f;
		} else if (zoom == 1.0f) {
			return;
		}
		// At zoom 2 the view becomes 512 × 384 world pixels.
		viewWidth = screenWidth / zoom;
		viewHeight = screenHeight / zoom;
		camera.viewportWidth = viewWidth;
		camera.viewportHeight = viewHeight;
		// 不允许移出
		if (posX >= screenWidth - viewWidth / 2) {
			cameraX = screenWidth - viewWidth / 2;
		} else if (posX <= viewWidth / 2) {
			cameraX = viewWidth / 2;
		} else {
			cameraX = posX;
		}
		if (posY >= screenHeight - viewHeight / 2) {
			if (zoom == 1.0f) {
				cameraY = screenHeight - viewHeight / 2;
			} else {
				cameraY = screenHeight - viewHeight / 2;
			}
		} else if (posY <= viewHeight / 2) {
			cameraY = viewHeight / 2;
		} else {
			cameraY = posY;
		}
		camera.position.set(cameraX, cameraY, 0);
	}

	// 按当前阵营应用布局
	void applyLayout(int[][] layout) {
		// Picks the Board layout method that matches playerSide. A side outside 0 to 3 leaves the
		// grid unchanged but still redraws it.
		if (playerSide == 0) {
			Board.applyLayoutFirst(layout);
		} else if (playerSide == 1) {
			Board.applyLayoutSecond(layout);
		} else if (playerSide == 2) {
			Board.applyLayoutThird(layout);
		} else if (playerSide == 3) {
			Board.applyLayoutFourth(layout);
		}
		// Clears the selection first so that rebuildBoard does not re-select whatever new piece
		// now sits in the previously selected cell.
		selectedPiece = null;
		rebuildBoard();
	}

	/**
	 * 显示一个消息窗口。
	 * 
	 * @param message 消息
	 */
	private void showMessage(String message) {
		// Removes earlier dialogs so only one result window is shown. The new window is centred,
		// and its two buttons lead to RestartListener2 and ExitToMenuListener.
		clearDialogs();
		MessageDialog infoWnd = new MessageDialog(message, 40);
		infoWnd.x = (screenWidth-infoWnd.width)*0.5f;
		infoWnd.y = (screenHeight-infoWnd.height)*0.5f;
		infoWnd.addWideButtons("继续", "离开");
		infoWnd.setClickListeners(new RestartListener2(this),
				new ExitToMenuListener(this));
		dialogStage.addActor(infoWnd);
		overlays.add(infoWnd);
	}

	/**
	 * 非0号棋子走到对方军旗(11)上时夺旗，并标记对方阵营失败
	 *
	 * @return 是否夺旗
	 */
	static boolean captureFlag(int[] start, int[] end) {
		// Side comes from value / 12 and rank from value % 12. For example, attacker 15 (side 1,
		// rank 3) onto 35 (side 2, rank 11) captures and marks side 2 defeated. Rank 0 never
		// captures, and an empty target gives -1 % 12 = -1, so it never counts as a flag.
		int targetGroup = end[2] / 12;
		int attackerRank = start[2] % 12;
		int targetRank = end[2] % 12;
		if (attackerRank != 0 && targetRank == 11) {
			Board.grid[end[0]][end[1]] = start[2];
			Board.grid[start[0]][start[1]] = -1;
			GroupStatus.defeated[targetGroup] = true;
			return true;
		}
		return false;
	}

	/**
	 * 判断该阵营是否还有可走的棋子
	 *
	 * @param group 阵营
	 */
	static boolean hasPiecesLeft(int group) {
		// The side owns the values first to first + 11; for side 2 that is 24 to 35, and 25 and 35
		// are skipped.
		int first = group * 12;
		int end = (group + 1) * 12;
		for (int r = 0; r < 17; r++) {
			for (int c = 0; c < 17; c++) {
				// A faction still counts as alive only while it owns a piece that is not rank 1 or
				// rank 11 and is not on a headquarters; the search returns on the first such piece.
				if (Board.grid[r][c] >= first && Board.grid[r][c] < end
						&& Board.grid[r][c] != first + 1
						&& Board.grid[r][c] != first + 11
						&& !BoardRules.isHeadquarters(r, c)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取指定行列的布局位置
	 */
	static float[] cellPosition(int row, int column) {
		// Turns a cell of the rotated grid into a pixel position. The four arms are 6 × 5 blocks,
		// and the centre has only nine points, rows and columns 6, 8 and 10. Any other cell
		// returns (0, 0). For example, row 16, column 6 gives (367, 19), and centre row 8, column
		// 8 gives (487, 368).
		float intendedX = 0;
		float intendedY =0;
		if ((column >= 6 && column <= 10) && (row >= 11 && row <= 16)) {
			// 下方
			intendedX =  367+ (column - 6) * (cellWidth + 9);
			intendedY = 19 + (16 - row) * (cellHeight + 12);
		} else if ((column >= 11 && column <= 16) && (row >= 6 && row <= 10)) {
			// 右方
			intendedX = 665 + (column - 11) * (cellWidth + 5);
			intendedY = 276 + (10 - row) * (cellHeight + 15);
		} else if ((column >= 6 && column <= 10) && (row >= 0 && row <= 5)) {
			// 上方
			intendedX = 367+(column - 6) * (cellWidth + 9);
			intendedY =508+ (5 - row) * (cellHeight + 12);
		} else if ((column >= 0 && column <= 5) && (row >= 6 && row <= 10)) {
			// 左方
			intendedX = 25 + column * (cellWidth + 5);
			intendedY = 276 + (10 - row) * (cellHeight + 15);
		} else 
			if ((row == 6 || row == 8 || row == 10)&&(column == 6 || column == 8 || column == 10)) {
				// 中央交叉点
				intendedX = 367 + (column - 6) * (cellWidth + 9);
				intendedY = 276 + (10 - row) * (cellHeight + 15);
		} 
		return new float[] { intendedX, intendedY };
	}

	// 判断胜负：0 胜，1 负，-1 未分
	static int groupWinner(int group) {
		// Opposite sides are partners. A side loses when it and side + 2 are both defeated, and
		// wins when sides + 1 and + 3 both are; the loss is tested first. For side 0: loss if 0
		// and 2 are out, win if 1 and 3 are out, otherwise -1.
		int g = GroupStatus.defeated.length;
		if (GroupStatus.defeated[group] && GroupStatus.defeated[(group + 2) % g]) {
			return 1;
		} else {
			if (GroupStatus.defeated[(group + 1) % g] && GroupStatus.defeated[(group + 3) % g]) {
				return 0;
			} else {
				return -1;
			}
		}
	}

	/**
	 * 重建棋盘
	 */
	final void rebuildBoard() {
		// Clearing the board stage also removes the hint mask and window if they are still there.
		// The grid is rotated for playerSide before it is drawn.
		boardStage.clear();
		int rotatedGrid[][] = Board.rotateForSide(Board.grid, playerSide);
		// 遍历棋盘
		for (int row = 0; row < 17; row++) {
			for (int column = 0; column < 17; column++) {
				int state = rotatedGrid[row][column];
				if (state == -1)
					continue;
				float position[] = cellPosition(row, column);
				int group = state / 12;
				// Gives the rank 0 to 11. For side 0 this is the value itself; otherwise value %
				// (side × 12), for example 30 % 24 = 6.
				int piece = group == 0?state:state % (group * 12);
				if (group == playerSide) {
					// 显示阵营棋子
					ItemSlot slot = new ItemSlot(playerSide, piece);
					slot.x = position[0];
					slot.y = position[1];
					slot.setInfo(row, column, state);
					int coords[] = Board.toBoardPosition(row, column, playerSide);
					slot.setCell(coords[0], coords[1], state);
					// If the previous selection was at the same cell, the new slot becomes the
					// selection and gets the highlighted black icon, so a redraw does not lose the
					// selection.
					if (selectedPiece != null && selectedPiece.isSameCell(slot)) {
						// 接着选中
						selectedPiece = slot;
						selectedPiece.icon.setRegion(Assets.blackPiece);
					}
					slot.setClickListener(new BoardClickListener(this));
					boardStage.addActor(slot);
				} else {
					// 显示对方阵营棋子
					if (piece == 11) {
						// 军旗
						if (!BoardRules.hasCommander(group)) {
							Image flag = new Image(Assets.pieces[group]);
							flag.x = position[0];
							flag.y = position[1];
							boardStage.addActor(flag);
							
							Label label = new Label(Board.pieceNames[piece],
									new LabelStyle(Assets.titleFont, Color.BLACK));
							label.x = flag.x+(flag.width-label.width)*0.5f;
							label.y = flag.y+(flag.height-label.height)*0.5f;
							boardStage.addActor(label);
						}else{
							
							Image cover = new Image(Assets.pieceBacks[group]);
							cover.x = position[0];
							cover.y = position[1];
							boardStage.addActor(cover);
						}
					}else{
						// 对方棋子背面，以坐标命名便于查找
						int coords[] = Board.toBoardPosition(row, column, playerSide);
						// The name is row × 17 + column in board coordinates; playAiTurn uses it
						// with findActor to animate the computer's moves.
						String name = String.valueOf(coords[0]*17+coords[1]);
						Image placeHolder = new Image(Assets.pieceBacks[group],Scaling.stretch,1,name);
						placeHolder.x = position[0];
						placeHolder.y = position[1];
						boardStage.addActor(placeHolder);
					}
				}
			}
		}
	}
	/**
	 * 创建钟指示信息
	 */
	private void createIndicators() {
		// Builds one 50 × 50 clock group per side, hidden until showIndicator. Around the centre
		// (487, 359), side 0 sits 55 px below, side 1 80 px right, side 2 55 px above and side 3
		// 80 px left.
		for (int i = 0; i < 4; i++) {
			Group group = new Group();
			indicators[i] = group;
			// 宽高
			group.width = 50;
			group.height = 50;
			group.visible = false;

			// 钟
			Image clock = new Image(Assets.clocks[i]);
			group.addActor(clock);

			// The countdown label is built with a font that has only digit glyphs, so it can only
			// show digits.
			TextLabel count = new CountdownLabel(this, "00", new LabelStyle(Assets.createFont(
					"0123456789", 25), Color.YELLOW));
			// 指示
			numberLabels[i] = count;
			count.x = (group.width-count.width) *0.5f;
			count.y = (group.height-count.height) *0.5f;
			group.addActor(count);

			// 下
			if (i == 0) {
				group.x = (screenWidth - group.width) * 0.5f;
				group.y = (screenHeight - group.height) * 0.5f-55;
			}
			// 右
			else if (i == 1) {
				group.x = (screenWidth - group.width) * 0.5f + 80;
				group.y = (screenHeight - group.height) * 0.5f;
			}
			// 上
			else if (i == 2) {
				group.x = (screenWidth - group.width) * 0.5f;
				group.y = (screenHeight - group.height) * 0.5f + 55;
			}
			// 左
			else {
				group.x = (screenWidth - group.width) * 0.5f - 80;
				group.y = (screenHeight - group.height) * 0.5f;
			}
			uiStage.addActor(indicators[i]);
		}
	}

	// 隐藏布局按钮
	void hideLayoutButtons() {
		// Hides all six layout buttons, leaving them on the stage.
		layoutButton4.visible = false;
		layoutButton5.visible = false;
		layoutButton2.visible = false;
		layoutButton3.visible = false;
		layoutButton0.visible = false;
		layoutButton1.visible = false;
	}

	// 清除对话框
	public final void clearDialogs() {
		// Takes every tracked overlay off the dialog stage; the list also holds the hint mask and
		// window, which live on the board stage.
		for (Actor actor : (List<Actor>) overlays) {
			dialogStage.removeActor(actor);
		}
	}

	// 根据当前玩家设置时钟
	public final void showIndicator(int player) {
		// Shows only the given side's clock and resets its count and offset to zero, so each turn
		// starts a fresh countdown.
		for (int i = 0; i < 4; i++)
			if (i == player) {
				indicators[i].visible = true;
				numberLabels[i].offset = 0.0f;
				numberLabels[i].count = 0;
			} else
				indicators[i].visible = false;
	}

	// 清除棋盘上的提示
	public final void clearOverlays() {
		for (Actor actor : (List<Actor>) overlays) {
			boardStage.removeActor(actor);
		}
	}

	// 查找可用下一个玩家
	public final int findFreeGroup() {
		// Same clockwise search as in playAiTurn but without changing currentPlayer. If all other
		// sides are defeated it returns the last side checked, (currentPlayer + 3) % 4 for four
		// sides.
		int targetGroup = 0;
		for (int i = 1; i < GroupStatus.defeated.length; i++) {
			targetGroup = (currentPlayer + i) % GroupStatus.defeated.length;
			if (!GroupStatus.defeated[targetGroup])
				return targetGroup;
		}
		return targetGroup;
	}

	@Override
	public final void dispose() {
		super.dispose();
		// Each of the four stages is disposed along with the base screen.
		boardStage.dispose();
		uiStage.dispose();
		moveStage.dispose();
		dialogStage.dispose();
	}

	@Override
	public final void hide() {
		super.hide();
		// The defeated flags are static, so they are reset here or the next game would start with
		// sides already out. The stages are then disposed, so this instance cannot be drawn again.
		for (int i = 0; i < GroupStatus.defeated.length; i++)
			GroupStatus.defeated[i] = false;
		// 音乐取消
		game.getMusic().stop();
		dispose();
	}

	@Override
	public final void render(float deltaTime) {
		// Later stages draw over earlier ones: background and buttons, then pieces, then the move
		// layer, then dialogs.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		uiStage.act(deltaTime);
		uiStage.draw();
		boardStage.act(deltaTime);
		boardStage.draw();
		moveStage.act(deltaTime);
		moveStage.draw();
		dialogStage.act(deltaTime);
		dialogStage.draw();
		// 等待后进入下一轮
		if (pendingNextRound) {
			// elapsed only grows while a next turn is pending and goes back to zero when
			// AsyncRunner is started.
			elapsed += deltaTime;
			// The 2.5-second pause lets the move animation finish before AsyncRunner starts the
			// next turn.
			if (elapsed > 2.5) {
				pendingNextRound = false;
				elapsed = 0;
				new AsyncRunner(this).start();
			}
		}
		
	}

	@Override
	public final void show() {
		InputMultiplexer multiplex = new InputMultiplexer();
		// Input is offered to the dialogs first, then the board, then the UI, then this screen's
		// touch handlers, and finally gesture detection, which supplies tap.
		multiplex.addProcessor(dialogStage);
		multiplex.addProcessor(boardStage);
		multiplex.addProcessor(uiStage);
		multiplex.addProcessor(this);
		multiplex.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(multiplex);
		//不捕获返回
		Gdx.input.setCatchBackKey(false);
		// Music is started on show and stopped in hide.
		game.getMusic().play();
		game.getMusic().loop();
	}

	// 触屏
	@Override
	final public boolean tap(int x, int y, int button) {
		// Needs both a selected piece and tapping turned on; canTap is turned off again once a
		// move is accepted.
		if (!canTap || selectedPiece == null)
			return false;
		// Scales device pixels to the 1024 × 768 space and flips y so it counts up from the
		// bottom.
		int nx = (int) (x * Assets.scaleX);
		int ny = (int) (screenHeight - y * Assets.scaleY);
		//获得在摄像机中的点击位置
		int ncx = (int)(nx / zoom + camera.position.x - viewWidth / 2); 
		int ncy = (int)(ny / zoom + camera.position.y - viewHeight / 2);
		
		int row = 0;
		int column = 0;
		// Reverses cellPosition region by region. For example, ncx 430 and ncy 70 give row 16 − 51
		// / 43 = 15 and column 6 + 63 / 60 = 7. A tap outside every region leaves row 0, column 0.
		if(ncx >= 367 && ncx <=667&&ncy>=19&&ncy<=277){
			row = 16-(ncy-19)/(cellHeight+12);
			column = 6+(ncx-367)/(cellWidth+9);
		}else if(ncx >= 665 && ncx <=1001&&ncy>=276&&ncy<=506){
			row = 10-(ncy-276)/(cellHeight+15);
			column = 11+(ncx-665)/(cellWidth+5);
		}else if(ncx >= 367 && ncx <=667&&ncy>=508&&ncy<=766){
			row = 5-(ncy-508)/(cellHeight+12);
			column = 6+(ncx-367)/(cellWidth+9);
		}else if(ncx >= 25 && ncx <=361&&ncy>=276&&ncy<=506){
			row = 10-(ncy-276)/(cellHeight+15);
			column = (ncx-25)/(cellWidth+5);
		}else if(ncx >= 367 && ncx <=667&&ncy>=276&&ncy<=506){
			row = 10-(ncy-276)/(cellHeight+15);
			column = 6+(ncx-367)/(cellWidth+9);
		}
		int coords[] = Board.toBoardPosition(row,column, playerSide);
		// 判断是否可走步
		if (BoardRules.tryMove(new int[] { selectedPiece.row,
				selectedPiece.column }, coords, Board.grid, currentPlayer)){
			int piece = selectedPiece.getState();
			int target = Board.grid[coords[0]][coords[1]];
			int start[] = new int[] {selectedPiece.row, selectedPiece.column,piece};
			int end[] = new int[] { coords[0],coords[1], target };
			if (captureFlag(start, end)) {
				// 标记被夺旗的阵营
				int group = end[2] / 12;
				Board.removePlayer(group);
			} else
				// 应用走步
				BoardRules.applyMove(start, end);
			int group0 = start[2] / 12;
			int group1 = end[2] / 12;
			if (!hasPiecesLeft(group0)) {
				GroupStatus.defeated[group0] = true;
				Board.removePlayer(group0);
			}
			if (!hasPiecesLeft(group1)) {
				GroupStatus.defeated[group1] = true;
				Board.removePlayer(group1);
			}
			// 判断胜负
			if (groupWinner(playerSide) == 0) {
				Assets.playSound(Assets.winSound);
				showMessage("恭喜胜利");
			}else if(groupWinner(playerSide) == 1){
				Assets.playSound(Assets.loseSound);
				showMessage("继续努力");
			}
			// 禁止继续点击
			canTap = false;
			// The computer's turn begins from render 2.5 seconds later, whatever the animation is
			// doing.
			pendingNextRound = true;
			
			// 移动路径
			moveStage.clear();
			// 路径集合
			List path = BoardRules.getPathList();
			Delay actions[] = new Delay[path.size()-1];
			for (int i = 0; i < path.size();i++) {
				if(i+1<path.size()){
					int[] actual = Board.toBoardPosition(((Point) path.get(i)).y, ((Point) path.get(i)).x, playerSide);
					int[] dest = Board.toBoardPosition(((Point) path.get(i+1)).y, ((Point) path.get(i+1)).x, playerSide);
					Delay delay;
					// 计算移动方向
					int dir = 0;
					if(dest[0]-actual[0]>0){
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 5;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 7;
						else dir = 3;
					}else if(dest[0]-actual[0]<0){
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 4;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 6;
						else dir = 2;
					}else{
						if(Board.convertRow(dest[1])-Board.convertRow(actual[1])>0)dir = 0;
						else if(Board.convertRow(dest[1])-Board.convertRow(actual[1])<0)dir = 1;
						else dir = 0;
					}
					// Same step size and timing as the computer's animation: 60.2 px and 45.2 px
					// per unit, 0.05 s delay plus 0.05 s move.
					delay = 
							Delay.$(
									MoveBy.$((dest[0]-actual[0])*60.2f, (Board.convertRow(dest[1])-Board.convertRow(actual[1]))*45.2f, .05f), 0.05f);
					// Each step reports its cell, the piece's state and the direction to
					// TileImageAction.
					delay.setCompletionListener(new TileImageAction(this,actual[1],actual[0],selectedPiece.state,dir));
					actions[i] = delay;
				}
			}
			Sequence sequence = 
					Sequence.$(actions);
			//监听动作完成
			sequence.setCompletionListener(new NextTurnAction(this));
			selectedPiece.action(sequence);
			
		}
		return false;
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer) {
		// 未放大时不拖动视角
		if (zoom < 1.5)
			return false;
		
		int nx = (int) (x * Assets.scaleX);
		int ny = screenHeight - (int) (y * Assets.scaleY);
		touchStartX = nx;
		touchStartY = ny;
		return super.touchDown(x, y, pointer);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		// 未放大时不拖动视角
		if (zoom < 1.5)
			return false;
		
		int nx = (int) (x * Assets.scaleX);
		int ny = screenHeight - (int) (y * Assets.scaleY);
		// 设置相机的位置
		dragX = cameraX - ((nx - touchStartX) / zoom);
		dragY = cameraY - ((ny - touchStartY) / zoom);
		// 忽略小幅拖动
		if(dragX - cameraX < 15 && dragX - cameraX > -15 && dragY - cameraY < 15 && dragY - cameraY > -15){
			return false;
		}
		// 不允许移出
		if(dragX>= screenWidth- viewWidth / 2){
			dragX = screenWidth- viewWidth / 2; 
		}
		else if(dragX <= viewWidth / 2){
			dragX = viewWidth / 2;
		}
		if(dragY >= screenHeight - viewHeight / 2){
			dragY = screenHeight - viewHeight / 2;
		}else if(dragY <= viewHeight / 2){
			dragY = viewHeight / 2;
		}
		camera.position.set(dragX, dragY, 0);

		return super.touchDragged(nx, ny, pointer);

	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		// 未放大时不拖动视角
		if (zoom < 1.5)
			return false;
		// 初始化触屏
		touchStartX = 0;
		touchStartY = 0;
		// 保存相机所在位置
		cameraX = camera.position.x;
		cameraY = camera.position.y;
		return super.touchUp(x, y, pointer, button);

	}

	// 布局按钮
	TextButton layoutButton4;
	TextButton layoutButton5;
	TextButton layoutButton2;
	TextButton layoutButton3;
	TextButton layoutButton0;
	TextButton layoutButton1;

}
