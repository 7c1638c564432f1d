/*
 * Plays a four-seat board game over a SmartFoxServer room, holding the position in the static
 * Board.grid, indexed [row][column], where a piece value's team is value / 12 and -1 marks an
 * empty cell. The constructor builds the player panels and the starting grid, then registers
 * network listeners. tap() checks, applies, animates and sends a local move, while handleEvent
 * applies remote layouts, moves and restarts to the same grid and posts drawing to the render
 * thread. render() draws the stages and runs the turn countdown and the grace period after a user
 * leaves; drawBoard must rerun after any grid change.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Scaling;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.net.util.SymezaGamePlayer;
import com.symeza.siguo.ui.Icon;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.login.RoomListener2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.ObjectMessageRequest;

/**
 * Also acts as its own input and gesture listener: show() adds it to the input multiplexer and
 * wraps it in a GestureDetector, so keyDown, touchDown, touchDragged, touchUp and tap all arrive
 * here.
 */
public final class GameScreen extends BaseScreen {
	/**
	 * Base cell size in virtual pixels; boardToPixel and tap add a gap per arm, so the bottom and
	 * top arms step 51 + 9 = 60 px across and 31 + 12 = 43 px up, and the side arms 56 px across
	 * and 46 px up.
	 */
	private static int cellWidth = 51, cellHeight = 31;
	/**
	 * Seat number set by the constructor; drawBoard treats pieces of this seat and of seat
	 * myPlayerNo + 2 as own, and tap refuses targets whose team differs from it by 0 or 2.
	 */
	int myPlayerNo = 3;

	/**
	 * Piece the local player will move; tap ignores input while it is null, and drawBoard swaps it
	 * for the newly built slot on the same cell so the highlight survives a redraw.
	 */
	ItemSlot selectedPiece;
	/**
	 * Press position in the 1024x768 virtual space with y pointing up; set by touchDown, zeroed by
	 * touchUp, and used by touchDragged as the drag origin.
	 */
	int touchDownX, touchDownY;
	float dragX, dragY;
	/**
	 * Read once in the constructor; while false, the layout prompt and its shadow are built on
	 * boardStage.
	 */
	boolean boardLocked = false;
	/**
	 * 是否轮到自己走了
	 */
	boolean myTurn;
	/**
	 * One Icon per panel, built in layoutPlayers; updateTurnTimer and hideTurnTimer act on the
	 * first icon whose player index matches.
	 */
	private List turnMarkers = new ArrayList();
	/**
	 * Overlays placed on boardStage or dialogStage; clearDialogs and clearBoardActors each walk
	 * the whole list and remove the entries from their own stage.
	 */
	List tempActors = new ArrayList();

	//场景尺寸
	int screenWidth, screenHeight;
	//场景需要处理布局
	Stage boardStage, effectStage, dialogStage;
	private Stage pieceStage;

	/**
	 * Takes only 1.0, 1.5 or 2.0 through changeZoom; camera dragging works at 1.5 and above.
	 */
	float zoom = 1.0f;

	/**
	 * Number of scapChess layout messages received; the match starts when it reaches 4.
	 */
	int scapCount = 0;
	private int roomId;

	/**
	 * Kept as fields so hide() can remove the same listener instances the constructor registered.
	 */
	private IEventListener eventListener;

	private RoomListener2 roomListener;

	/**
	 * 当前房间
	 */
	Room room;
	/**
	 * 房间扩展数据
	 */
	ISFSObject roomData;

	/**
	 * Built lazily by updateTurnTimer; render counts down only while it exists and is visible.
	 */
	Label timerLabel;
	/**
	 * Seconds left in the current turn; render subtracts each frame's delta, and dropping below 0
	 * forces a move and resets it to 30.
	 */
	float turnSeconds = 30;
	/**
	 * Set by pauseTimer and cleared by resumeTimer or by render when the grace period runs out.
	 */
	boolean timerPaused = false;
	/**
	 * Grace seconds after a user leaves; pauseTimer resets it to 10, and render, when it runs out,
	 * takes the leaving seat and its partner out of the match.
	 */
	float pauseSeconds = 10;
	/**
	 * Name of the last user who left; render finds that user's seat in roomData by this name,
	 * which works because setupUserNames stored name-to-seat entries.
	 */
	String leavingUserName;

	/**
	 * Visible world width, screenWidth / zoom, e.g. 1024 / 2.0 = 512 at the highest zoom.
	 */
	float viewWidth;

	float viewHeight;

	/**
	 * Shared by pieceStage, boardStage and effectStage, so zooming and dragging move all three
	 * together.
	 */
	OrthographicCamera camera;

	/**
	 * Camera centre as of the last zoom or touchUp; touchDragged measures from it while the real
	 * camera moves, so it trails camera.position until touchUp copies it.
	 */
	float cameraX;

	float cameraY;

	public GameScreen(final GameApp app, int playNo, int roomId, ISFSObject roomInfo) {
		super(app);

		this.myPlayerNo = playNo;
		this.roomId = roomId;
		// Looked up by id on the SmartFox client; setupUserNames and layoutPlayers read its user
		// list right away, so the client must already hold this room.
		room = GameApp.getSmartFox().getRoomById(roomId);
		roomData = roomInfo;

		// Fixed virtual resolution; touch input is scaled into it with Assets.scaleX and
		// Assets.scaleY.
		screenWidth = 1024;
		screenHeight = 768;

		boardStage = new Stage(screenWidth, screenHeight, true);
		// The other three stages reuse boardStage's sprite batch, so all four draw through one
		// batch.
		pieceStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
		effectStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
		dialogStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());

		viewWidth = screenWidth;
		viewHeight = screenHeight;
		camera = new OrthographicCamera(viewWidth, viewHeight);
		cameraX = viewWidth / 2;
		cameraY = viewHeight / 2;
		camera.position.set(cameraX, cameraY, 0);

		// dialogStage keeps its own camera, so the zoom buttons and dialogs stay fixed on screen
		// while the board zooms and pans.
		pieceStage.setCamera(camera);
		effectStage.setCamera(camera);
		boardStage.setCamera(camera);

		// Adds a name-to-seat entry to roomData for each user in the room, next to the id-to-seat
		// entries it arrived with.
		setupUserNames();

		//棋盘
		pieceStage.addActor(new Image(Assets.board));
		Image image = new Image(Assets.siguoPiece);
		image.x = 0;
		// Anchors the image to the top-left corner: y is the screen height minus the image height.
		image.y = screenHeight - image.height;
		//返回大厅
		ImageButton back = new PatchImageButton(this, new NinePatch(Assets.netHome, 12, 12, 12, 12),
				new NinePatch(Assets.netHomeSelected, 12, 12, 12, 12));
		back.width = 80;
		back.height = 40;
		back.x = 5;
		// 80x40 button placed 5 px in from the top-left corner.
		back.y = screenHeight - back.height - 5;
		back.setClickListener(new QuitClickListener(this));
		pieceStage.addActor(image);
		pieceStage.addActor(back);

		//各方用户
		layoutPlayers();
		//布局
		Board.resetGrid(Board.grid, Board.initialGrid);
		//各方布局
		if (myPlayerNo == 0) {
			// Seat 0 fills the first and third layouts and seat 1 the second and fourth, each from
			// its own Rules.createBoard call; other seats start with only the reset grid and
			// receive pieces through scapChess messages.
			Board.applyLayoutFirst(Rules.createBoard());
			Board.applyLayoutThird(Rules.createBoard());
		} else if (myPlayerNo == 1) {
			Board.applyLayoutSecond(Rules.createBoard());
			Board.applyLayoutFourth(Rules.createBoard());
		}
		// Drawn before the layout prompt is added, because drawBoard clears boardStage and would
		// remove the prompt.
		drawBoard();

		Image zoomOutImage = new Image(Assets.zoomOut);
		// Zoom controls sit on dialogStage near the bottom-right, the zoom-in icon 50 px left of
		// the zoom-out icon.
		zoomOutImage.x = screenWidth - zoomOutImage.width - 20;
		zoomOutImage.y = 30;
		zoomOutImage.setClickListener(new TwoPlayerZoomOutClickListener(this));
		dialogStage.addActor(zoomOutImage);

		Image zoomInImage = new Image(Assets.zoomIn);
		zoomInImage.x = zoomOutImage.x - zoomInImage.width - 50;
		zoomInImage.y = zoomOutImage.y;
		zoomInImage.setClickListener(new TwoPlayerZoomInClickListener(this));
		dialogStage.addActor(zoomInImage);
		//开始布局
		if (!boardLocked) {
			// Full-screen shaded overlay under the dialog; both are tracked in tempActors so
			// clearBoardActors can remove them.
			NinePatch patch = new NinePatch(Assets.mainColor);
			Image shadow = new Image(patch);
			shadow.width = screenWidth;
			shadow.height = screenHeight;
			boardStage.addActor(shadow);
			tempActors.add(shadow);
			Window layoutDialog = new Window("", new Window.WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
					Assets.chessDialog, 0, 0, 0, 0)));
			layoutDialog.width = 379;
			layoutDialog.height = 226;
			// Centred on screen: (1024 - 379) * 0.5 = 322.5 across and (768 - 226) * 0.5 = 271 up.
			layoutDialog.x = (screenWidth - layoutDialog.width) * 0.5f;
			layoutDialog.y = (screenHeight - layoutDialog.height) * 0.5f;
			layoutDialog.setModal(true);
			boardStage.addActor(layoutDialog);
			tempActors.add(layoutDialog);
			Label text = new Label("布局提示", new Label.LabelStyle(Assets.createFont("布局提示", 40), Color.BLACK));
			text.x = (layoutDialog.width - text.width) * 0.5f;
			// The title sits at 95% of the space left above it, near the top of the window, and
			// the unwrapped subtext is stacked directly below it.
			text.y = (layoutDialog.height - text.height) * 0.95f;
			layoutDialog.addActor(text);
			Label subtext = new Label("布局完成后点击[准备]\n等待下棋", new Label.LabelStyle(Assets.createFont("布局完成后点击[准备]\n等待下棋", 35), Color.WHITE));
			subtext.setWrap(false);
			subtext.x = 20;
			subtext.y = text.y - subtext.height;
			layoutDialog.addActor(subtext);
			TextButton sureButton = new TextButton(Color.YELLOW, new NinePatch(Assets.button, 12, 14, 12, 15),
					new NinePatch(Assets.buttons, 12, 14, 12, 15), "开始布局");
			//确定按钮
			sureButton.width = 160;
			sureButton.height = 60;
			sureButton.x = (layoutDialog.width - sureButton.width) * 0.5f;
			sureButton.y = 10;
			sureButton.setClickListener(new StartLayoutClickListener(this));
			layoutDialog.addActor(sureButton);
		}
		// Listeners are registered last, once the stages, grid and player panels they touch exist.
		eventListener = new TwoPlayerEventListener(this);
		roomListener = new RoomListener2(app, this, roomId);
		//添加监听事件
		GameApp.getClient().addUserListener(eventListener);
		GameApp.getClient().addMessageListener(eventListener);
		GameApp.getClient().addConnectAndLoginEventListener(roomListener);
		GameApp.getClient().addRoomListener(roomListener);

	}

	/**
	 * Does nothing until updateTurnTimer has created the label; otherwise hides it, resets the
	 * countdown to 30 and hides the first marker of the given seat.
	 */
	final void hideTurnTimer(int player) {
		if (this.timerLabel != null) {
			timerLabel.visible = false;
			turnSeconds = 30;
			Iterator it = turnMarkers.iterator();
			do {
				if (!it.hasNext()) {
					break;
				}
				Icon icon = (Icon) it.next();
				if (icon.getPlayerIndex() == player) {
					icon.visible = false;
					break;
				}
			} while (true);
		}
	}

	/**
	 * Row indices pass through Board.convertRow before sending. Incoming moveChess messages
	 * apply the same conversion back, so both ends must keep it symmetric.
	 */
	private void sendMoveChess(int y, int x, int ty, int tx) {
		// Hides the timer of the seat that just moved before the turn advances, since curPlayNo
		// changes after turnToNextPlayer.
		hideTurnTimer(GameApp.getClient().curPlayNo);
		// Plain object message to the room with every coordinate as a string; handleEvent on the
		// receiving side parses them back.
		SFSObject moveChess = SFSObject.newInstance();
		moveChess.putUtfString("_MessageType", "Action");
		moveChess.putUtfString("type", "moveChess");
		moveChess.putUtfString("y1", String.valueOf(Board.convertRow(y)));
		moveChess.putUtfString("x1", String.valueOf(x));
		moveChess.putUtfString("y2", String.valueOf(Board.convertRow(ty)));
		moveChess.putUtfString("x2", String.valueOf(tx));
		GameApp.getSmartFox().send(new ObjectMessageRequest(moveChess));
		// After advancing, myTurn follows the client's view of the turn and the timer moves to the
		// new current seat.
		GameApp.getClient().turnToNextPlayer();
		if (GameApp.getClient().isMyTurn()) {
			myTurn = true;
		} else {
			myTurn = false;
		}
		updateTurnTimer(GameApp.getClient().curPlayNo);
	}

	/**
	 * 显示只有一个按钮的结果对话框
	 */
	final void showResultDialog(String message, String buttonText) {
		// Removes every tracked overlay from both stages first, so only this dialog remains; its
		// single button uses ResultLeaveClickListener.
		clearDialogs();
		clearBoardActors();
		MessageDialog dialog = new MessageDialog(message, 35);
		dialog.x = (screenWidth - dialog.width) * 0.5f;
		dialog.y = (screenHeight - dialog.height) * 0.5f;
		dialog.addWideButtons(buttonText);
		dialog.setClickListeners(new ResultLeaveClickListener(this));
		dialogStage.addActor(dialog);
		tempActors.add(dialog);
	}

	/**
	 * 播放其他玩家的走棋动画
	 * @param piece 起点行、列及棋子值
	 */
	final void playRemoteMoveAnimation(int[] piece) {
		// Clears the effect stage, then finds the opponent's face-down image by the name drawBoard
		// gave it, row * 17 + column in grid coordinates, e.g. row 3, column 8 gives "59".
		effectStage.clear();
		Actor actor = boardStage.findActor(String.valueOf(piece[0] * 17 + piece[1]));
		List movePath = Rules.getPath();
		// The path from Rules.getPath must hold at least one point; n points make n - 1 steps,
		// each a 0.05 s move wrapped in a 0.05 s delay.
		int size = movePath.size();
		Delay chessDelay[] = new Delay[size - 1];
		for (int step = 0; step < size && step + 1 < size; step++) {
			int[] from = Board.toBoardPosition(((Point) movePath.get(step)).y, ((Point) movePath.get(step)).x,
					myPlayerNo);
			int[] to = Board.toBoardPosition(((Point) movePath.get(step + 1)).y, ((Point) movePath.get(step + 1)).x,
					myPlayerNo);
			// The first element of each converted point drives the horizontal offset at 60.2 px
			// per cell, and the second, passed through convertRow, the vertical one at 45.2 px per
			// cell.
			Delay delay = Delay.$(MoveBy.$((to[0] - from[0]) * 60.2f,
					(Board.convertRow(to[1]) - Board.convertRow(from[1])) * 45.2f, 0.05f), 0.05f);
			// After each step ShowChipAnimAltTask gets the step's start cell and the piece value;
			// NextTurnTask runs once the whole sequence ends.
			delay.setCompletionListener(new ShowChipAnimAltTask(this, from[1], from[0], piece[2]));
			chessDelay[step] = delay;
		}
		Sequence seq = Sequence.$(chessDelay);
		seq.setCompletionListener(new NextTurnTask(this));
		actor.action(seq);
	}

	final void showChoiceDialog(String message) {
		// Unlike showResultDialog it clears only dialogStage overlays, leaving those on
		// boardStage; "继续" goes to RestartGameClickListener and "离开" to ChoiceLeaveClickListener.
		clearDialogs();
		MessageDialog dialog = new MessageDialog(message, 40);
		dialog.x = (screenWidth - dialog.width) * 0.5f;
		dialog.y = (screenHeight - dialog.height) * 0.5f;
		dialog.addWideButtons("继续", "离开");
		dialog.setClickListeners(new RestartGameClickListener(this), new ChoiceLeaveClickListener(this));
		dialogStage.addActor(dialog);
		tempActors.add(dialog);
	}

	/**
	 * 判断是否攻占了对方的堡垒（棋值除12余11），攻占时移动棋子并标记该方游戏结束
	 * @param p1 起点行、列及棋子值
	 * @param p2 终点行、列及棋子值
	 * @return 攻占堡垒返回true，否则返回false
	 */
	private boolean resolveCapture(int[] p1, int[] p2) {
		// Worked case: attacker 14 (team 1, kind 2) onto 35 (team 2, kind 11) gives 2 != 0 and 11
		// == 11, so the target cell gets 14, the source -1, and seat 2 is marked over. An attacker
		// of kind 0 never takes a fortress here.
		int team0 = p2[2] / 12;
		int teamPiece1 = p1[2] % 12;
		int teamPiece2 = p2[2] % 12;
		if (teamPiece1 != 0 && teamPiece2 == 11) {
			Board.grid[p2[0]][p2[1]] = p1[2];
			Board.grid[p1[0]][p1[1]] = -1;
			GameApp.getClient().getTGPlayer(team0).isGameOver = true;
			//游戏结束啦
			return true;
		}
		return false;
	}

	/**
	 * Creates the label on first use, hidden, with two-digit text (9.4 s shows "09"), then shows
	 * the given seat's marker and centres the label on it 5 px higher. Other markers stay as they
	 * are; sendMoveChess and render call hideTurnTimer for the previous seat first.
	 */
	final void updateTurnTimer(int player) {
		// Update current players turn label
		if (timerLabel == null) {
			String timer = String.valueOf((int) turnSeconds);
			if (turnSeconds < 10) {
				timer = "0" + timer;
			}
			timerLabel = new Label(timer, new Label.LabelStyle(Assets.numberFont, null));
			timerLabel.visible = false;
			pieceStage.addActor(timerLabel);
		}
		Icon icon;
		// If no marker carries that seat, the label stays hidden.
		for (Iterator it = turnMarkers.iterator(); it.hasNext();) {
			icon = (Icon) it.next();
			if (icon.getPlayerIndex() == player) {
				icon.visible = true;
				timerLabel.visible = true;
				timerLabel.x = icon.x + (icon.width - timerLabel.width) * 0.5f;
				timerLabel.y = icon.y + (icon.height - timerLabel.height) * 0.5f + 5;
				break;
			}
		}
	}

	/**
	 * 根据棋盘位置获取该格子的像素点坐标
	 * @return	第一个元素代表横向坐标值，第二个元素代表纵向坐标值
	 */
	static float[] boardToPixel(int i, int j) {
		// i is the row and j the column of the rotated view, and each arm has its own origin and
		// gap: (16, 6) gives (367, 19) and (11, 10) gives (367 + 4 * 60, 19 + 5 * 43) = (607,
		// 234). Cells outside all five cases, such as the centre cell (7, 7), return (0, 0).
		int fromX = 0, fromY = 0;
		if (j >= 6 && j <= 10 && i >= 11 && i <= 16) {//地方棋子落点区域
			fromX = 367 + (j - 6) * (cellWidth + 9);
			fromY = 19 + (16 - i) * (cellHeight + 12);
		} else if (j >= 11 && j <= 16 && i >= 6 && i <= 10) {//左边
			fromX = 665 + (j - 11) * (cellWidth + 5);
			fromY = 276 + (10 - i) * (cellHeight + 15);
		} else if (j >= 6 && j <= 10 && i >= 0 && i <= 5) {//上边
			fromX = 367 + (j - 6) * (cellWidth + 9);
			fromY = 508 + (5 - i) * (cellHeight + 12);
		} else if (j >= 0 && j <= 5 && i >= 6 && i <= 10) {//右边
			fromX = 25 + (cellWidth + 5) * j;
			fromY = 276 + (10 - i) * (cellHeight + 15);
		} else if ((i == 6 || i == 8 || i == 10) && (j == 6 || j == 8 || j == 10)) {
			fromX = 367 + (j - 6) * (cellWidth + 9);
			fromY = 276 + (10 - i) * (cellHeight + 15);
		}
		return new float[] { (float) fromX, (float) fromY };
	}

	/**
	 * Zooms in (direction 1) or out one step, 1.0 to 1.5 to 2.0, and keeps the camera inside the
	 * board as the drag in touchDragged does.
	 */
	final void changeZoom(int direction) {
		// The current centre is truncated to whole pixels; at zoom 1.0 the view equals the screen,
		// so the clamps below pin the camera to (512, 384).
		int camX = (int) camera.position.x, camY = (int) camera.position.y;
		if (direction == 1) {
			if (zoom == 2.0f) return;
			zoom = zoom == 1.0f ? 1.5f : 2.0f;
		} else {
			if (zoom == 1.0f) return;
			zoom = zoom == 2.0f ? 1.5f : 1.0f;
		}
		viewWidth = screenWidth / zoom;
		viewHeight = screenHeight / zoom;
		camera.viewportWidth = viewWidth;
		camera.viewportHeight = viewHeight;
		cameraX = Math.max(viewWidth / 2, Math.min(camX, screenWidth - viewWidth / 2));
		// At 2.0 the view is 512x384, so cameraX stays within [256, 768] and the top limit is 768
		// + 70 - 192 = 646, letting a zoomed view reach 70 px above the board's top edge.
		float top = zoom == 1.0f ? screenHeight - viewHeight / 2 : screenHeight + 70 - viewHeight / 2;
		cameraY = Math.max(viewHeight / 2, Math.min(camY, top));
		camera.position.set(cameraX, cameraY, 0);
	}

	/**
	 * Check if player has pieces left
	 * @param team Team to check
	 * @return bool Returns true if team has pieces left, otherwise false
	 */
	private static boolean hasPiecesLeft(int team) {
		// Team 2 covers values 24 to 35; 25, 35 and any piece on a headquarters cell are skipped,
		// so a team left with only those counts as having none. The scan returns on the first
		// other piece.
		int startColor = team * 12;
		int extremeValue = startColor + 12;
		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 17; j++) {
				if (Board.grid[i][j] >= startColor && Board.grid[i][j] < extremeValue) {
					//棋值为+1和+11的棋子及角落格子里的棋子不计入
					if (Board.grid[i][j] != startColor + 1 && Board.grid[i][j] != startColor + 11
							&& !Rules.isHeadquarters(i, j)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 获取当前胜利的阵营
	 * @return 0 if the opposing sides are both out, 1 if own side and partner are both out, otherwise -1
	 */
	private int getWinnerTeam(int currentTeam) {
		// Partners sit two seats apart modulo the player count, e.g. with four players seat 1
		// pairs with seat 3. The own-side check runs first, so if all four seats are over the
		// result is 1.
		int maxPlayers = GameApp.getClient().playerList.size();
		//判断双方
		if (GameApp.getClient().getTGPlayer(currentTeam).isGameOver
				&& GameApp.getClient().getTGPlayer((currentTeam + 2) % maxPlayers).isGameOver) {
			return 1;
		}
		if (GameApp.getClient().getTGPlayer((currentTeam + 1) % maxPlayers).isGameOver
				&& GameApp.getClient().getTGPlayer((currentTeam + 3) % maxPlayers).isGameOver) {
			return 0;
		}
		return -1;
	}

	private void setupUserNames() {
		// roomData maps each user id, as text, to a seat number as text; this copies the seat
		// under the user's name. A user without an id entry makes Integer.parseInt throw
		// NumberFormatException.
		List userList = room.getUserList();
		for (Iterator it = userList.iterator(); it.hasNext();) {
			User user = (User) it.next();
			String playerNoText = roomData.getUtfString(String.valueOf(user.getId()));
			int playerNo = Integer.parseInt(playerNoText);
			roomData.putUtfString(user.getName(), String.valueOf(playerNo));
		}
	}

	/**
	 * 布局放置玩家
	 */
	private void layoutPlayers() {
		// Two passes over the room's users, skipping blank userName variables: the first places
		// each user's own panel, the second a partner panel at seat + 2, each with a name label
		// and a hidden turn marker.
		List userList = room.getUserList();
		for (Iterator it = userList.iterator(); it.hasNext();) {
			User user = (User) it.next();
			String userName = user.getVariable("userName").getStringValue();
			if (userName == null || userName.trim().equals("")) {
				continue;
			}
			int playerNo;
			Image player;
			// The local user sits at the bottom, left of the centre column; its marker shares the
			// spot above the panel with the ready button.
			if (user.isItMe()) {//地方（自己）
				player = new Image(Assets.sides[myPlayerNo]);
				player.x = 340 - player.width - 10;
				player.y = 10;
				pieceStage.addActor(player);
				//准备按钮
				TextButton readyButton = new TextButton(Color.YELLOW,
						new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(Assets.buttons, 12, 14, 12, 15),
						"准 备");
				readyButton.x = player.x + (player.width - readyButton.width) * 0.5f;
				readyButton.y = player.y + player.height + 10;
				Icon marker = new Icon(Assets.chessTimer);
				marker.x = player.x + (player.width - marker.width) * 0.5f;
				marker.y = player.y + player.height + 10;
				marker.visible = false;
				marker.playerIndex = myPlayerNo;
				turnMarkers.add(marker);
				pieceStage.addActor(marker);
				readyButton.setClickListener(new ScapClickListener(this));
				pieceStage.addActor(readyButton);
			} else {//他人
				// Other users are placed by seat difference: 1 or -3 on the right side high up, 2
				// or -2 at the top, 3 or -1 on the left side low down; seat 0 seen from seat 1
				// gives -1, the left.
				playerNo = Integer.parseInt(roomData.getUtfString(String.valueOf(user.getId())));
				player = new Image(Assets.sides[playerNo]);
				int index = playerNo - myPlayerNo;
				//计算是哪个角度的player
				Icon marker = new Icon(Assets.chessTimer);
				marker.playerIndex = playerNo;
				if (index == 1 || index == -3) {
					player.x = screenWidth - player.width - 10;
					player.y = screenHeight - 256 + 10;
					marker.x = player.x + (player.width - marker.width) * 0.5f;
					marker.y = player.y + player.height + 10;
				} else if (index == 2 || index == -2) {
					player.x = screenWidth - 340 + 10;
					player.y = screenHeight - player.height - 10;
					marker.x = player.x + (player.width - marker.width) * 0.5f;
					marker.y = player.y - marker.height - 10;
				} else if (index == 3 || index == -1) {
					player.x = 10;
					player.y = 256 - player.height - 10;
					marker.x = player.x + (player.width - marker.width) * 0.5f;
					marker.y = player.y - marker.height - 10;
				}
				marker.visible = false;
				marker.playerIndex = playerNo;
				turnMarkers.add(marker);
				pieceStage.addActor(marker);
				pieceStage.addActor(player);
			}
			Label nameLabel = new Label(userName, new Label.LabelStyle(Assets.createFont(userName, 30), Color.YELLOW));
			nameLabel.x = player.x + (player.width - nameLabel.width) * 0.5f;
			nameLabel.y = player.y + (player.height - nameLabel.height) * 0.5f;
			pieceStage.addActor(nameLabel);
		}
		//各玩家的同伴（编号+2）
		for (Iterator it = userList.iterator(); it.hasNext();) {
			User user = (User) it.next();
			String userName = user.getVariable("userName").getStringValue();
			if (userName == null || userName.trim().equals("")) {
				continue;
			}
			String playerNoText = roomData.getUtfString(String.valueOf(user.getId()));
			// The partner seat is the stored seat plus 2 without wrapping, positioned by the same
			// seat-difference rules as the first pass.
			int playerNo = Integer.parseInt(playerNoText) + 2;
			Image playerImage = new Image(Assets.sides[playerNo]);
			int index = playerNo - myPlayerNo;
			Icon marker = new Icon(Assets.chessTimer);
			marker.playerIndex = playerNo;
			if (index == 1 || index == -3) {
				playerImage.x = screenWidth - playerImage.width - 10;
				playerImage.y = screenHeight - 256 + 10;
				marker.x = playerImage.x + (playerImage.width - marker.width) * 0.5f;
				marker.y = playerImage.y + playerImage.height + 10;
			} else if (index == 2 || index == -2) {
				playerImage.x = screenWidth - 340 + 10;
				playerImage.y = screenHeight - playerImage.height - 10;
				marker.x = playerImage.x + (playerImage.width - marker.width) * 0.5f;
				marker.y = playerImage.y - marker.height - 10;
			} else if (index == 3 || index == -1) {
				playerImage.x = 10;
				playerImage.y = 256 - playerImage.height - 10;
				marker.x = playerImage.x + (playerImage.width - marker.width) * 0.5f;
				marker.y = playerImage.y - marker.height - 10;
			}
			marker.visible = false;
			marker.playerIndex = playerNo;
			turnMarkers.add(marker);
			pieceStage.addActor(marker);
			pieceStage.addActor(playerImage);
			Label nameLabel = new Label(userName, new Label.LabelStyle(Assets.createFont(userName, 30), Color.YELLOW));
			nameLabel.x = playerImage.x + (playerImage.width - nameLabel.width) * 0.5f;
			nameLabel.y = playerImage.y + (playerImage.height - nameLabel.height) * 0.5f;
			pieceStage.addActor(nameLabel);
		}
	}

	/**
	 * 锁定房间，不再允许玩家进入
	 */
	final void lockRoomIfHost() {
		// NetUtil.getServerUser picks one user from the list; only when that user is the local one
		// does it ask the server extension to set the global room variable "open" to "NO".
		List userList = room.getUserList();
		User me = NetUtil.getServerUser(userList);
		if (me.isItMe()) {
			ISFSObject roomVariables = SFSObject.newInstance();
			roomVariables.putUtfString("name", "open");
			roomVariables.putUtfString("value", "NO");
			GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", roomVariables));
		}
	}

	/**
	 * 刷新棋盘
	 */
	final void drawBoard() {
		// Rebuilds every board actor from scratch; this also drops any tempActors overlay sitting
		// on boardStage, such as the layout prompt.
		boardStage.clear();
		// The board is drawn in a rotated view so your own side is at the bottom. Any piece with
		// an index stored in the model must go through Board.toBoardPosition to get back to model
		// coordinates.
		int cells[][] = Board.rotateForSide(Board.grid, myPlayerNo);
		// i and j index the rotated view; toBoardPosition maps a view cell back to grid
		// coordinates.
		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 17; j++) {
				int state = cells[i][j];
				if (state == -1) {
					continue;
				}
				float[] xy = boardToPixel(i, j);
				// Kind of the piece within its team: for team 2, 30 % 24 = 6, the same as 30 % 12.
				int stateTeam = state / 12;
				int shape;
				if (stateTeam == 0) {
					shape = state;
				} else {
					shape = state % (stateTeam * 12);
				}
				//是自己的兵棋？
				if (stateTeam == myPlayerNo || stateTeam == myPlayerNo + 2) {
					// Own and partner pieces become clickable ItemSlots holding both the view cell
					// (setInfo) and the grid cell (setCell).
					ItemSlot itemSlot = new ItemSlot(stateTeam, shape);
					itemSlot.x = xy[0];
					itemSlot.y = xy[1];
					itemSlot.setInfo(i, j, state);
					int mappedCell[] = Board.toBoardPosition(i, j, myPlayerNo);
					itemSlot.setCell(mappedCell[0], mappedCell[1], state);
					if (selectedPiece != null && selectedPiece.isSameCell(itemSlot)) {
						selectedPiece = itemSlot;
						selectedPiece.icon.setRegion(Assets.blackPiece);
					}
					itemSlot.setClickListener(new PieceClickListener2(this));
					boardStage.addActor(itemSlot);
					continue;
				}
				//是对方的堡垒吗？
				if (shape == 11) {
					// An opponent's fortress shows face down while Rules.hasCommander reports true
					// for that team, and face up with its name otherwise.
					if (Rules.hasCommander(stateTeam)) {
						Image bottom = new Image(Assets.pieceBacks[stateTeam]);
						bottom.x = xy[0];
						bottom.y = xy[1];
						boardStage.addActor(bottom);
					} else {
						Image bottom = new Image(Assets.pieces[stateTeam]);
						bottom.x = xy[0];
						bottom.y = xy[1];
						boardStage.addActor(bottom);
						Label label = new Label(Board.pieceNames[shape], new Label.LabelStyle(Assets.titleFont,
								Color.BLACK));
						label.x = bottom.x + (bottom.width - label.width) * 0.5f;
						label.y = bottom.y + (bottom.height - label.height) * 0.5f;
						boardStage.addActor(label);
					}
					continue;
				}
				//显示对方阵营背面
				int mappedCell[] = Board.toBoardPosition(i, j, myPlayerNo);
				// Other opponent pieces are drawn face down and named by grid cell, row * 17 +
				// column, which is how playRemoteMoveAnimation finds them.
				int num = mappedCell[0] * 17 + mappedCell[1];
				Image image = new Image(Assets.pieceBacks[stateTeam], Scaling.stretch, 1, String.valueOf(num));
				image.x = xy[0];
				image.y = xy[1];
				boardStage.addActor(image);
			}
		}
	}

	private boolean checkGameOver() {
		// Outcomes are posted to the render thread: 0 posts the win task and 1 the continue task,
		// and true tells handleEvent to skip the move animation.
		if (getWinnerTeam(myPlayerNo) == 0) {
			Gdx.app.postRunnable(new ShowWinResultTask(this));
			return true;
		}
		if (getWinnerTeam(myPlayerNo) == 1) {
			Gdx.app.postRunnable(new ShowContinueResultTask(this));
			return true;
		}
		return false;
	}

	/**
	 * 播放移动动画
	 */
	private void playMoveAnimation() {
		// Same path stepping as playRemoteMoveAnimation, but on selectedPiece, which must be set;
		// ShowChipAnimTask receives the piece's state and ClearPendingActionTask runs at the end.
		effectStage.clear();
		List movePath = Rules.getPath();
		int size = movePath.size();
		Delay chessDelay[] = new Delay[size - 1];
		for (int step = 0; step < size && step + 1 < size; step++) {
			int[] from = Board.toBoardPosition(((Point) movePath.get(step)).y, ((Point) movePath.get(step)).x,
					myPlayerNo);
			int[] to = Board.toBoardPosition(((Point) movePath.get(step + 1)).y, ((Point) movePath.get(step + 1)).x,
					myPlayerNo);
			chessDelay[step] = Delay.$(MoveBy.$((to[0] - from[0]) * 60.2f,
					(Board.convertRow(to[1]) - Board.convertRow(from[1])) * 45.2f, 0.05f), 0.05f);
			//回调显示棋子动画
			chessDelay[step].setCompletionListener(new ShowChipAnimTask(this, from[1], from[0], selectedPiece.state));
		}
		Sequence seq = Sequence.$(chessDelay);
		seq.setCompletionListener(new ClearPendingActionTask(this));
		selectedPiece.action(seq);
	}

	final void confirmQuit() {
		clearDialogs();
		// Dialog 250 high; "确定" goes to QuitConfirmClickListener and "继续" to
		// QuitCancelClickListener.
		MessageDialog dialog = new MessageDialog("确定强制离开游戏吗？", 40, 250);
		dialog.x = (screenWidth - dialog.width) * 0.5f;
		dialog.y = (screenHeight - dialog.height) * 0.5f;
		//添加按钮
		dialog.addWideButtons("确定", "继续");
		dialog.setClickListeners(new QuitConfirmClickListener(this), new QuitCancelClickListener(this));
		dialogStage.addActor(dialog);
		tempActors.add(dialog);
	}

	public final void clearDialogs() {
		// Removes only from dialogStage; overlays on boardStage need clearBoardActors.
		for (Iterator it = tempActors.iterator(); it.hasNext();) {
			Actor actor = (Actor) it.next();
			dialogStage.removeActor(actor);
		}
	}

	public final void showDialog(String message, int fontSize) {
		clearDialogs();
		clearBoardActors();
		// No buttons and 150 high; all tracked overlays are removed first.
		MessageDialog dialog = new MessageDialog(message, fontSize, 150);
		dialog.x = (screenWidth - dialog.width) * 0.5f;
		dialog.y = (screenHeight - dialog.height) * 0.5f;
		dialogStage.addActor(dialog);
		tempActors.add(dialog);
	}

	public final void handleEvent(final BaseEvent event) {
		// A departure stores the user's name for render's grace-period handling and posts
		// ReconnectMessageRunnable for that user.
		if (NetUtil.isEvent(event, "userExitRoom")) {
			final User leaveUser = (User) event.getArguments().get("user");
			leavingUserName = leaveUser.getName();
			Gdx.app.postRunnable(new ReconnectMessageRunnable(this, leaveUser));
		} else if (NetUtil.isEvent(event, "objectMessage")) {
			ISFSObject message = (SFSObject) event.getArguments().get("message");
			// A missing type reads as "", which matches no branch.
			String eventType = message.getUtfString("type") == null ? "" : message.getUtfString("type");
			if (eventType.equals("scapChess")) {
				scapCount++;
				// userType gives the team's base number, and the three arrays give column, row and
				// level for each piece.
				int teamBeginNumber = message.getLong("userType").intValue();
				Board.placeRemotePieces((List) message.getLongArray("scapXArray"),
						(List) message.getLongArray("scapYArray"),
						(List) message.getLongArray("scapLevelArray"),
						teamBeginNumber);
				// The grid changes here, but drawing is posted to the render thread.
				Gdx.app.postRunnable(this::drawBoard);
				if (scapCount == 4) {
					Assets.playSound(Assets.beginSound);
					//收到四方布局后开始对局
					if (!GameApp.getClient().isInit()) {
						// On the fourth layout the turn order is set up once, myTurn is set only
						// to true in this branch, the timers are refreshed and lockRoomIfHost
						// runs.
						GameApp.getClient().initTwo(room.getUserList(), roomData, myPlayerNo);
					}
					if (GameApp.getClient().isMyTurn()) {
						myTurn = true;
					}
					Gdx.app.postRunnable(new RefreshTurnTask(this));
					lockRoomIfHost();
				}
			} else if (eventType.equals("moveChess")) {
				// The x and y keys are read swapped, and the row passes through Board.convertRow. This
				// mirrors how sendMoveChess writes them.
				int y1 = Integer.parseInt(message.getUtfString("x1"));
				// After the swap, x1 and x2 are rows and y1 and y2 are columns, matching
				// grid[row][column] below.
				int x1 = Board.convertRow(Integer.parseInt(message.getUtfString("y1")));
				int y2 = Integer.parseInt(message.getUtfString("x2"));
				int x2 = Board.convertRow(Integer.parseInt(message.getUtfString("y2")));
				//移动规则
				if (Rules.canMove(new int[] { x1, y1 }, new int[] { x2, y2 }, Board.grid)) {
					// A move that Rules.canMove rejects is dropped without any reply.
					int from = Board.grid[x1][y1];
					int to = Board.grid[x2][y2];
					if (to == -1) {
						Board.grid[x2][y2] = from;
						Board.grid[x1][y1] = -1;
						Assets.playSound(Assets.moveSound);
					} else {//吃子
						int fromPos[] = new int[] { x1, y1, from };
						int toPos[] = new int[] { x2, y2, to };
						//兵团吃对方堡垒,判断输赢的关键
						if (resolveCapture(fromPos, toPos)) {
							// A taken fortress removes the defending team's pieces; otherwise
							// Rules.applyDirectMove settles the clash, and either team left
							// without countable pieces is marked over and removed.
							Board.removePlayer(toPos[2] / 12);
						} else {
							Rules.applyDirectMove(fromPos, toPos);
							//执行移动棋子操作
							int myTeam = from / 12;
							int opTeam = to / 12;
							if (!hasPiecesLeft(myTeam)) {
								GameApp.getClient().getTGPlayer(myTeam).isGameOver = true;
								Board.removePlayer(myTeam);
							}
							if (!hasPiecesLeft(opTeam)) {
								GameApp.getClient().getTGPlayer(opTeam).isGameOver = true;
								Board.removePlayer(opTeam);
							}
						}
						//核对是否影响结束游戏的情形
						if (checkGameOver()) {
							// Returning here skips ApplyMoveTask, so the final move is not
							// animated.
							return;
						}
					}
					// ApplyMoveTask gets the origin cell and the moving value, both read before
					// the grid changed.
					Gdx.app.postRunnable(new ApplyMoveTask(this, x1, y1, from));
				}
			} else if (eventType.equals("restart")) {
				// Resets the client's turn state, then rebuilds the screen on the render thread.
				GameApp.getClient().restart();
				Gdx.app.postRunnable(new ReloadScreenTask(this));
			}
		} else if (NetUtil.isEvent(event, "userCountChange")) {
			Room r = (Room) event.getArguments().get("room");
			int userCount = r.getUserCount();
			// Once the room holds at least as many users as the client counts online, the board is
			// reset on the render thread.
			if (userCount >= GameApp.getClient().onlineCount()) {
				Gdx.app.postRunnable(new ResetBoardTask(this));
			}
		}
	}

	public final void clearBoardActors() {
		for (Iterator it = tempActors.iterator(); it.hasNext();) {
			Actor actor = (Actor) it.next();
			boardStage.removeActor(actor);
		}
	}

	public final void pauseTimer() {
		// Freezes the turn countdown and restarts the 10 s grace period.
		timerPaused = true;
		pauseSeconds = 10;
	}

	public final void resumeTimer() {
		timerPaused = false;
	}

	@Override
	public final void dispose() {
		super.dispose();
		boardStage.dispose();
		pieceStage.dispose();
		effectStage.dispose();
		dialogStage.dispose();
	}

	@Override
	public final void hide() {
		super.hide();
		// Removes the same listener instances the constructor added, then disposes the stages, so
		// a hidden screen is finished.
		GameApp.getClient().removeUserListener(eventListener);
		GameApp.getClient().removeMessageListener(eventListener);
		GameApp.getClient().removeConnectAndLoginEventListener(roomListener);
		GameApp.getClient().removeRoomListener(roomListener);
		dispose();
	}

	@Override
	public final boolean keyDown(int keycode) {
		// Back-key catching is enabled in show(), so the back key reaches this handler and opens
		// the quit confirmation.
		if (keycode == Keys.BACK) {
			confirmQuit();
		}
		return super.keyDown(keycode);
	}

	@Override
	public final void render(float delta) {
		// Stages draw back to front: pieceStage (board image and player panels), then the pieces,
		// then effects, then dialogs on top.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		pieceStage.act(delta);
		pieceStage.draw();
		boardStage.act(delta);
		boardStage.draw();
		effectStage.act(delta);
		effectStage.draw();
		dialogStage.act(delta);
		dialogStage.draw();
		// The countdown runs only while the label shows; during a pause turnSeconds holds still
		// and the grace period runs instead.
		if (timerLabel != null && timerLabel.visible) {
			if (!timerPaused) {
				turnSeconds -= delta;
			} else {
				pauseSeconds -= delta;
				if (pauseSeconds < 0) {
					timerPaused = false;
					// When the grace period ends, the leaving seat comes from roomData by name,
					// the client marks that user offline, and the partner at (seat + 2) % 4 is
					// marked over and offline.
					int leavingPlayerNo = Integer.parseInt(roomData.getUtfString(leavingUserName));
					//离线等待超时：标记离线玩家及其同伴出局，并移除双方棋子
					GameApp.getClient().setOffline(leavingUserName);
					SymezaGamePlayer partner = GameApp.getClient().getTGPlayer((leavingPlayerNo + 2) % 4);
					partner.isGameOver = true;
					partner.isOnline = false;
					// If the leaving seat held the turn, the turn moves on before its pieces are
					// removed.
					if (GameApp.getClient().curPlayNo == leavingPlayerNo) {
						hideTurnTimer(GameApp.getClient().curPlayNo);
						GameApp.getClient().turnToNextPlayer();
						if (GameApp.getClient().isMyTurn()) {
							myTurn = true;
						}
						updateTurnTimer(GameApp.getClient().curPlayNo);
					}
					// Both seats' pieces leave the grid, all overlays are cleared and the board is
					// redrawn before the game-over check.
					Board.removePlayer(leavingPlayerNo);
					leavingPlayerNo = (leavingPlayerNo + 2) % 4;
					Board.removePlayer(leavingPlayerNo);
					clearDialogs();
					clearBoardActors();
					drawBoard();
					checkGameOver();
				}
			}
			// A countdown below zero sends a move with every coordinate 0, which also hides the
			// timer and advances the turn, then restarts the count at 30.
			if (turnSeconds < 0) {
				//倒计时结束，代为走棋
				sendMoveChess(0, 0, 0, 0);
				turnSeconds = 30;
			} else {
				// Two digits: 7.8 s shows "07" and 12.3 s shows "12".
				String timer = String.valueOf((int) turnSeconds);
				if (turnSeconds < 10) {
					timer = "0" + timer;
				}
				timerLabel.setText(timer);
			}
		}
	}

	@Override
	public final void show() {
		// The first processor that handles an event stops it, so piece slots on boardStage see
		// touches before pieceStage's buttons, then dialogStage, this screen's key and touch
		// handlers, and last the gesture detector that calls tap.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(boardStage);
		multiplexer.addProcessor(pieceStage);
		multiplexer.addProcessor(dialogStage);
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public final boolean tap(int x, int y, int count) {
		// Taps move a piece only on the local turn with a piece selected; every path returns
		// false, so the gesture is never consumed.
		if (!myTurn) {
			return false;
		}
		if (selectedPiece == null) {
			return false;
		}
		// Scales the real screen position into the 1024x768 space with y up, then into world space
		// as virtual / zoom + camera - view / 2; at zoom 2 with the camera at (400, 300), a tap at
		// (512, 384) lands on (400, 300).
		x = (int) (x * Assets.scaleX);
		y = (int) (screenHeight - y * Assets.scaleY);
		int px = (int) (x / zoom + camera.position.x - viewWidth / 2);
		int py = (int) (y / zoom + camera.position.y - viewHeight / 2);
		System.out.println("px=" + px + ";py=" + py);
		int i = 0, j = 0;
		// Hit regions mirror boardToPixel: in the bottom arm px 400, py 30 gives i = 16 - 11 / 43
		// = 16 and j = 33 / 60 + 6 = 6, the cell drawn at (367, 19). Regions are tested in order,
		// and a point outside all of them stays at (0, 0).
		if (px >= 367 && px <= 667 && py >= 19 && py <= 277) {//地方（自己）
			py -= 19;
			i = 16 - py / (cellHeight + 12);
			px -= 367;
			j = px / (cellWidth + 9) + 6;
		} else if (px >= 665 && px <= 1001 && py >= 276 && py <= 506) {//左边
			py -= 276;
			i = 10 - py / (cellHeight + 15);
			px -= 665;
			j = px / (cellWidth + 5) + 11;
		} else if (px >= 367 && px <= 667 && py >= 508 && py <= 766) {//上边
			py -= 508;
			i = 5 - py / (cellHeight + 12);
			px -= 367;
			j = px / (cellWidth + 9) + 6;
		} else if (px >= 25 && px <= 361 && py >= 276 && py <= 506) {//右边
			py -= 276;
			i = 10 - py / (cellHeight + 15);
			px -= 25;
			j = px / (cellWidth + 5);
		} else if (px >= 367 && px <= 667 && py >= 276 && py <= 506) {//中心主图
			py -= 276;
			i = 10 - py / (cellHeight + 15);
			px -= 367;
			j = px / (cellWidth + 9) + 6;
		}
		System.out.println("i=" + i + ";j=" + j);
		// The view cell becomes a grid cell; off-board cells, occupied stations and cells holding
		// own or partner pieces are refused below.
		int[] mappedCell = Board.toBoardPosition(i, j, myPlayerNo);
		//不能选取特殊的格子
		if (!Rules.isOnBoard(mappedCell[0], mappedCell[1])) {
			return false;
		}
		if (!(Board.grid[mappedCell[0]][mappedCell[1]] == -1)
				&& Rules.isStation(mappedCell[0], mappedCell[1])) {
			return false;
		}
		//不能选择自己的子
		if (!(Board.grid[mappedCell[0]][mappedCell[1]] == -1)) {
			int team = Board.grid[mappedCell[0]][mappedCell[1]] / 12;
			if (Math.abs(team - myPlayerNo) == 2 || Math.abs(team - myPlayerNo) == 0)
				return false;
		}
		// selectedPiece.row and column give the origin; sendMoveChess reads them again after the
		// grid has changed.
		if (Rules.canMove(new int[] { selectedPiece.row, selectedPiece.column }, mappedCell, Board.grid)) {
			int from = selectedPiece.getState();
			int to = Board.grid[mappedCell[0]][mappedCell[1]];
			if (to == -1) {
				Board.grid[mappedCell[0]][mappedCell[1]] = from;
				Board.grid[selectedPiece.row][selectedPiece.column] = -1;
				Assets.playSound(Assets.moveSound);
			} else {
				// Captures follow the same order as remote moves in handleEvent: fortress check
				// first, then Rules.applyDirectMove and the pieces-left checks for both teams.
				int fromPos[] = new int[] { selectedPiece.row, selectedPiece.column, from };
				int toPos[] = new int[] { mappedCell[0], mappedCell[1], to };
				//吃子逻辑
				if (resolveCapture(fromPos, toPos)) {
					Board.removePlayer(toPos[2] / 12);
				} else {
					Rules.applyDirectMove(fromPos, toPos);
					//执行移动棋子操作
					int myTeam = from / 12;
					int opTeam = to / 12;
					if (!hasPiecesLeft(myTeam)) {
						GameApp.getClient().getTGPlayer(myTeam).isGameOver = true;
						Board.removePlayer(myTeam);
					}
					if (!hasPiecesLeft(opTeam)) {
						GameApp.getClient().getTGPlayer(opTeam).isGameOver = true;
						Board.removePlayer(opTeam);
					}
				}
				//核对是否影响结束游戏的情形
				if (getWinnerTeam(myPlayerNo) == 0) {
					// The result dialog opens at once, yet the move is still animated and sent
					// below.
					Assets.playSound(Assets.winSound);
					showChoiceDialog("恭喜胜利");
				} else if (getWinnerTeam(myPlayerNo) == 1) {
					Assets.playSound(Assets.loseSound);
					showChoiceDialog("继续努力");
				}
			}
			// Animate first, then send: sendMoveChess advances the turn and moves the timer.
			playMoveAnimation();
			sendMoveChess(selectedPiece.row, selectedPiece.column, mappedCell[0], mappedCell[1]);
		}
		return false;
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer) {
		// Dragging works only at zoom 1.5 or more; at 1.0 the view already shows the whole board.
		if (zoom < 1.5) {
			return false;
		}
		touchDownX = (int) (x * Assets.scaleX);
		touchDownY = screenHeight - (int) (y * Assets.scaleY);
		return super.touchDown(x, y, pointer);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		if (zoom < 1.5) {
			return false;
		}
		x = (int) (x * Assets.scaleX);
		y = screenHeight - (int) (y * Assets.scaleY);
		// The camera moves opposite to the finger, scaled by zoom: at 2.0 a 100 px drag to the
		// right from cameraX 400 gives 350.
		dragX = cameraX - (x - touchDownX) / zoom;
		dragY = cameraY - (y - touchDownY) / zoom;
		// Moves under 15 world units on both axes are ignored as jitter.
		if (dragX - cameraX < 15 && dragX - cameraX > -15 && dragY - cameraY < 15 && dragY - cameraY > -15) {
			return false;
		}
		//横向区域限制
		if (dragX >= screenWidth - viewWidth / 2) {
			// The clamps keep the view over the board horizontally and allow 70 px past the top
			// edge vertically, the same bounds changeZoom uses above 1.0.
			dragX = screenWidth - viewWidth / 2;
		} else if (dragX <= viewWidth / 2) {
			dragX = viewWidth / 2;
		}
		if (dragY >= screenHeight + 70 - viewHeight / 2) {
			dragY = screenHeight + 70 - viewHeight / 2;
		} else if (dragY <= viewHeight / 2) {
			dragY = viewHeight / 2;
		}
		camera.position.set(dragX, dragY, 0);
		return super.touchDragged(x, y, pointer);
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		if (zoom < 1.5) {
			return false;
		}
		touchDownX = 0;
		touchDownY = 0;
		// Where the camera stands becomes the base for the next drag.
		cameraX = camera.position.x;
		cameraY = camera.position.y;
		return super.touchUp(x, y, pointer, button);
	}

}
