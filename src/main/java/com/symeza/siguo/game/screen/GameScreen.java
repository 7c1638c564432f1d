/*
 * Runs the in-game screen of a four-seat networked board game on libGDX and SmartFox. It draws a
 * 17 by 17 grid from Board.grid, lets the local player pick a layout and move pieces by tapping,
 * and replays opponents' moves that arrive as object messages. Four stages share one sprite batch
 * and are drawn in the order ui, board, animation, dialog; the first three follow a zoomable
 * camera that touch drags can pan. Local taps and remote moveChess messages go through the same
 * steps: the Rules.canMove check, then a plain move or a battle through captureFlag and
 * Rules.applyDirectMove, then elimination through hasPiecesLeft, then checkWinner, with the turn
 * timer handed over by sendMove, showTimer and hideMarker. Setup messages are counted in
 * handleEvent and the game starts on the fourth one; hide removes the network listeners and
 * disposes the stages, so the screen is not used again afterwards.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.login.LobbyListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.model.Point;
import com.symeza.siguo.ui.Icon;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.ObjectMessageRequest;

public final class GameScreen extends BaseScreen {

	/**
	 * Seat of the local player, 0 to 3; it picks the Board.applyLayout variant, the rotation in
	 * refreshBoard, and the side image and timer placement in buildPlayerPanels.
	 */
	int playerSide = 3;
	boolean layoutFinished = false;
	boolean myTurn = false;
	/**
	 * Timer icons, one per shown player, each tagged with its seat; showTimer and hideMarker look
	 * a seat up here and act on the first match.
	 */
	private List<Icon> playerMarkers = new ArrayList<Icon>();
	Room room;
	/**
	 * Seat table keyed by user id string and, after mapUserSeats, also by user name; its values
	 * are seat numbers held as strings.
	 */
	ISFSObject seatData;

	Stage boardStage;
	private Stage uiStage;
	Stage animStage;
	Stage dialogStage;

	/**
	 * Base cell spacing in stage units. Horizontal steps are 60 on the top, bottom and centre
	 * columns and 56 on the side arms; vertical steps are 43 on the top and bottom arms and 46 on
	 * the side arms and the centre rows.
	 */
	private static int cellStepX = 51, cellStepY = 31;

	/**
	 * Visible part of the 1024 by 768 stage at the current zoom; zoom divides the stage size by
	 * zoomScale.
	 */
	float viewWidth, viewHeight;

	public GameScreen(GameApp game, int side, int roomId, ISFSObject seatData) {
		super(game);
		playerSide = side;
		this.roomId = roomId;
		this.room = GameApp.getSmartFox().getRoomById(roomId);
		this.seatData = seatData;

		screenWidth = 1024;
		screenHeight = 768;
		// The board stage creates the sprite batch, and the other three stages draw with it.
		boardStage = new Stage(screenWidth, screenHeight, true);
		uiStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
		animStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());
		dialogStage = new Stage(screenWidth, screenHeight, true, boardStage.getSpriteBatch());

		//set camera
		viewWidth = screenWidth;
		viewHeight = screenHeight;
		camera = new OrthographicCamera(viewWidth, viewHeight);
		cameraX = viewWidth / 2;
		cameraY = viewHeight / 2;
		camera.position.set(cameraX, cameraY, 0);
		// dialogStage keeps its own default camera, so dialogs and the zoom buttons stay fixed on
		// screen while the other stages zoom and pan.
		uiStage.setCamera(camera);
		animStage.setCamera(camera);
		boardStage.setCamera(camera);

		// Must run before any reconnect is handled, because it adds the name-to-seat entries that
		// remapUserSeats reads.
		mapUserSeats();

		//background board and design panels
		uiStage.addActor(new Image(Assets.board));
		Image logo = new Image(Assets.siguoPiece);
		logo.x = 0;
		logo.y = screenHeight - logo.height;

		ImageButton backButton = new HomeButton(this, new NinePatch(Assets.netHome, 12, 12, 12, 12),
			new NinePatch(Assets.netHomeSelected, 12, 12, 12, 12));
		backButton.width = 80;
		backButton.height = 40;
		backButton.x = 5;
		backButton.y = screenHeight - backButton.height - 5;
		backButton.setClickListener(new BackClickListener(this));
		uiStage.addActor(logo);
		uiStage.addActor(backButton);

		buildPlayerPanels();

		// The grid is reset and then filled with the default layout from Rules.createBoard, placed
		// for the local seat; a seat outside 0 to 3 leaves the reset grid as it is.
		Board.resetGrid(Board.grid, Board.initialGrid);
		switch (playerSide) {
			case 0:
				Board.applyLayoutFirst(Rules.createBoard());
				break;
			case 1:
				Board.applyLayoutSecond(Rules.createBoard());
				break;
			case 2:
				Board.applyLayoutThird(Rules.createBoard());
				break;
			case 3:
				Board.applyLayoutFourth(Rules.createBoard());
				break;
		}

		// Five layout buttons are stacked 40 units apart at x 40, from y 0 up to y 160; each
		// listener gets this screen, and hideLayoutButtons hides all five.
		layoutButton1 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), 
			new NinePatch(Assets.buttons, 12, 12, 12, 12), "\u5e03\u5c405");
		layoutButton1.width = 100;
		layoutButton1.height = 40;
		layoutButton1.x = 40;
		layoutButton1.y = 0;
		layoutButton1.setClickListener(new Layout5Listener(this));

		layoutButton2 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), 
			new NinePatch(Assets.buttons, 12, 12, 12, 12), "\u5e03\u5c404");
		layoutButton2.width = 100;
		layoutButton2.height = 40;
		layoutButton2.x = layoutButton1.x;
		layoutButton2.y = layoutButton1.y + layoutButton1.height;
		layoutButton2.setClickListener(new Layout4Listener(this));

		layoutButton3 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), 
			new NinePatch(Assets.buttons, 12, 12, 12, 12), "\u5e03\u5c403");
		layoutButton3.width = 100;
		layoutButton3.height = 40;
		layoutButton3.x = layoutButton1.x;
		layoutButton3.y = layoutButton2.y + layoutButton2.height;
		layoutButton3.setClickListener(new Layout3Listener(this));

		layoutButton4 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), 
			new NinePatch(Assets.buttons, 12, 12, 12, 12), "\u5e03\u5c402");
		layoutButton4.width = 100;
		layoutButton4.height = 40;
		layoutButton4.x = layoutButton1.x;
		layoutButton4.y = layoutButton3.y + layoutButton3.height;
		layoutButton4.setClickListener(new Layout2Listener(this));

		layoutButton5 = new TextButton(30, new NinePatch(Assets.button, 12, 12, 12, 12), 
			new NinePatch(Assets.buttons, 12, 12, 12, 12), "\u5e03\u5c401");
		layoutButton5.width = 100;
		layoutButton5.height = 40;
		layoutButton5.x = layoutButton1.x;
		layoutButton5.y = layoutButton4.y + layoutButton5.height;
		layoutButton5.setClickListener(new Layout1Listener(this));

		uiStage.addActor(layoutButton1);
		uiStage.addActor(layoutButton2);
		uiStage.addActor(layoutButton3);
		uiStage.addActor(layoutButton4);
		uiStage.addActor(layoutButton5);

		// Called before the layout mask and dialog are added to boardStage; a later refreshBoard
		// clears boardStage and removes those popups with everything else.
		refreshBoard();

		//zoom buttons		
		Image minusButton = new Image(Assets.zoomOut);
		minusButton.x = screenWidth - minusButton.width - 20;
		minusButton.y = 30;
		minusButton.setClickListener(new FourPlayerZoomOutListener(this));
		dialogStage.addActor(minusButton);
		Image plusButton = new Image(Assets.zoomIn);
		plusButton.x = minusButton.x - plusButton.width - 50;
		plusButton.y = minusButton.y;
		plusButton.setClickListener(new FourPlayerZoomInListener(this));
		dialogStage.addActor(plusButton);

		//layout dialogs
		if (!layoutFinished) {
			// Full-screen mask on boardStage, recorded in popups so that clearBoardPopups can
			// remove it.
			Image mask = new Image(new NinePatch(Assets.mainColor));
			mask.width = screenWidth;
			mask.height = screenHeight;
			boardStage.addActor(mask);
			popups.add(mask);

			Window.WindowStyle windowStyle = new Window.WindowStyle(Assets.defaultFont, 
			new Color(), new NinePatch(Assets.chessDialog, 0, 0, 0, 0));
			Window dialogWindow = new Window("", windowStyle);
			dialogWindow.width = 379;
			dialogWindow.height = 226;
			dialogWindow.x = (screenWidth - dialogWindow.width) * 0.5f;
			dialogWindow.y = (screenHeight - dialogWindow.height) * 0.5f;
			dialogWindow.setModal(true);
			boardStage.addActor(dialogWindow);
			popups.add(dialogWindow);

			Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.createFont("\u5e03\u5c40\u63d0\u793a", 40), Color.BLACK);
			Label notice = new Label("\u5e03\u5c40\u63d0\u793a", labelStyle);
			notice.x = (dialogWindow.width - notice.width) * 0.5f;
			notice.y = (dialogWindow.height - notice.height) * 0.95f;
			dialogWindow.addActor(notice);

			labelStyle = new Label.LabelStyle(Assets.createFont("\u5e03\u5c40\u5b8c\u6210\u540e\u70b9\u51fb[\u51c6\u5907]\n\u7b49\u5f85\u4e0b\u68cb", 35), Color.WHITE);
			Label message = new Label("\u5e03\u5c40\u5b8c\u6210\u540e\u70b9\u51fb[\u51c6\u5907]\n\u7b49\u5f85\u4e0b\u68cb", labelStyle);
			message.setWrap(false);
			message.x = 20;
			message.y = notice.y - message.height;
			dialogWindow.addActor(message);

			TextButton startButton = new TextButton(Color.YELLOW, 
				new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(Assets.buttons, 12, 14, 12, 15), "\u5f00\u59cb\u5e03\u5c40");
			startButton.width = 160;
			startButton.height = 60;
			startButton.x = (dialogWindow.width - startButton.width) * 0.5f;
			startButton.y = 10;
			startButton.setClickListener(new StartLayoutListener(this));
			dialogWindow.addActor(startButton);
		}

		// Listeners are registered last, after the board and the UI that their callbacks touch
		// exist; hide removes the same four.
		netListener = new NetEventListener(this);
		roomListener = new LobbyListener(this.game, this, roomId);
		GameApp.getClient().addUserListener(netListener);
		GameApp.getClient().addMessageListener(netListener);
		GameApp.getClient().addConnectAndLoginEventListener(roomListener);
		GameApp.getClient().addRoomListener(roomListener);
	}

	/**
	 * Ends the visible countdown: hides the shared timer label, resets the turn time to 30 seconds
	 * and hides the first marker of that seat. Does nothing before showTimer has created the
	 * label.
	 */
	void hideMarker(int side) {
		if (timerLabel == null)
			return;
		timerLabel.visible = false;
		turnSeconds = 30f;
		for (Icon marker : playerMarkers) {
			if (marker.getPlayerIndex() == side) {
				marker.visible = false;
				return;
			}
		}
	}

	/**
	 * Sends the local move to the room, then advances the turn on the client, refreshes myTurn and
	 * shows the timer of the next player. The marker is hidden before the send, so it uses the
	 * current player number as it stood before turnToNextPlayer.
	 */
	private void sendMove(int fromRow, int fromColumn, int toRow, int toColumn) {
		hideMarker(GameApp.getClient().curPlayNo);
		ISFSObject data = SFSObject.newInstance();
		data.putUtfString("_MessageType", "Action");
		data.putUtfString("type", "moveChess");
		// The y keys carry the converted row and the x keys carry the column. The receiver in
		// handleEvent reads x1 as the column and converts y1 back, so both sides must keep the
		// convertRow call.
		data.putUtfString("y1", String.valueOf(Board.convertRow(fromRow)));
		data.putUtfString("x1", String.valueOf(fromColumn));
		data.putUtfString("y2", String.valueOf(Board.convertRow(toRow)));
		data.putUtfString("x2", String.valueOf(toColumn));
		GameApp.getSmartFox().send(new ObjectMessageRequest(data));
		GameApp.getClient().turnToNextPlayer();
		myTurn = GameApp.getClient().isMyTurn();
		showTimer(GameApp.getClient().curPlayNo);
	}

	/**
	 * Clears both dialog and board popups, then centres a one-button message dialog on dialogStage
	 * and records it in popups so that the next clear removes it.
	 */
	void showNotice(String message, String buttonText) {
		clearOverlay();
		clearBoardPopups();
		final MessageDialog noticeDialog = new MessageDialog(message, 35);
		noticeDialog.x = (screenWidth - noticeDialog.width) * 0.5f;
		noticeDialog.y = (screenHeight - noticeDialog.height) * 0.5f;
		noticeDialog.addButtons(buttonText);
		noticeDialog.setClickListeners(new DialogListener(this));

		dialogStage.addActor(noticeDialog);
		popups.add(noticeDialog);
	}

	// replays an opponent's move along the path found by the rules
	void animateRemoteMove(int[] move) {
		animStage.clear();
		// The piece is looked up by the name refreshBoard gives opponent placeholders: first
		// coordinate * 17 + second. For example, position (3, 8) is named 59.
		Actor piece = boardStage.findActor(String.valueOf(move[0] * 17 + move[1]));
		List<Point> path = Rules.getPath();
		int pathLen = path.size();
		// A path of n points gives n - 1 steps; an empty path makes the array size -1, and the
		// allocation throws.
		Delay[] moves = new Delay[pathLen - 1];
		for (int i = 0; i < pathLen; i++) {
			if (i + 1 >= pathLen) {
				break;
			}
			int[] fromPos = Board.toBoardPosition(path.get(i).y, path.get(i).x, playerSide);
			int[] toPos = Board.toBoardPosition(path.get(i + 1).y, path.get(i + 1).x, playerSide);
			int dx = toPos[0] - fromPos[0];
			int dy = Board.convertRow(toPos[1]) - Board.convertRow(fromPos[1]);
			// Each step waits 0.05 s, then slides by the cell difference times 60.2 horizontally
			// and 45.2 vertically over 0.05 s.
			MoveBy moveBy = MoveBy.$(dx * 60.2f, dy * 45.2f, 0.05f);
			Delay delay = Delay.$(moveBy, 0.05f);
			// Direction code by the signs of dx and dy: dx > 0 gives 5, 7 or 3 for dy > 0, dy < 0
			// or dy = 0; dx < 0 gives 4, 6 or 2; dx = 0 gives 0 for dy > 0 and 1 for dy < 0, and
			// no movement also gives 0. For example, dx = -1 with dy = 1 gives 4.
			int moveDirection = dx > 0 ? (dy > 0 ? 5 : (dy < 0 ? 7 : 3))
				: dx < 0 ? (dy > 0 ? 4 : (dy < 0 ? 6 : 2))
				: (dy > 0 ? 0 : (dy < 0 ? 1 : 0));
			delay.setCompletionListener(new StepEndListener(this, fromPos[1], fromPos[0], move[2], moveDirection));
			moves[i] = delay;
		}
		Sequence sequence = Sequence.$(moves);
		// The whole sequence runs on the found actor, and SequenceEndListener is called after the
		// last step.
		sequence.setCompletionListener(new SequenceEndListener(this));
		piece.action(sequence);
	}

	/**
	 * Writes a chosen layout for the local seat into the board and redraws it. The selection is
	 * cleared first so that refreshBoard does not highlight a slot again at the old cell.
	 */
	void applyLayout(int[][] layout) {
		switch (playerSide) {
			case 0:
				Board.applyLayoutFirst(layout);
				break;
			case 1:
				Board.applyLayoutSecond(layout);
				break;
			case 2:
				Board.applyLayoutThird(layout);
				break;
			case 3:
				Board.applyLayoutFourth(layout);
				break;
		}
		selectedPiece = null;
		refreshBoard();
	}

	private boolean captureFlag(int[] from, int[] to) {
		// Piece values pack owner and type: owner = value / 12 and type = value % 12. For example,
		// 35 is owner 2, type 11. A capture only counts as taking the flag when the mover's type
		// is not 0 and the target's type is 11, the flag. The mover then replaces the flag, its old
		// cell is emptied and the flag's owner is marked game over.
		int owner = to[2] / 12;
		int moverType = from[2] % 12;
		int targetType = to[2] % 12;
		if (moverType != 0 && targetType == 11) {
			Board.grid[to[0]][to[1]] = from[2];
			Board.grid[from[0]][from[1]] = -1;
			GameApp.getClient().getTGPlayer(owner).isGameOver = true;
			return true;
		}
		return false;
	}

	/**
	 * Creates the shared timer label on first use, hidden and zero-padded: 30.0 shows "30" and 9.4
	 * shows "09". It then shows the first marker of that seat and centres the label on it, 5 units
	 * higher; if no marker has that seat, nothing is shown.
	 */
	void showTimer(int side) {
		if (timerLabel == null) {
			String text = String.valueOf((int)turnSeconds);
			if (turnSeconds < 10)
				text = "0" + text;
			timerLabel = new Label(text, new Label.LabelStyle(Assets.numberFont, null));
			timerLabel.visible = false;
			uiStage.addActor(timerLabel);
		}
		for (Icon marker : playerMarkers) {
			if (marker.getPlayerIndex() != side)
				continue;
			marker.visible = true;
			timerLabel.visible = true;
			timerLabel.x = marker.x + (marker.width - timerLabel.width) * 0.5f;
			timerLabel.y = marker.y + (marker.height - timerLabel.height) * 0.5f + 5;
			return;
		}
	}

	// steps the zoom level up (1) or down (any other value) and keeps the camera inside the stage
	void zoom(int direction) {
		int centerX = (int) camera.position.x;
		int centerY = (int) camera.position.y;
		// Zoom levels step only through 1.0, 1.5 and 2.0; pressing past either end returns without
		// touching the camera.
		if (direction == 1) {
			if (zoomScale == 1.0f) {
				zoomScale = 1.5f;
			} else if (zoomScale == 1.5f) {
				zoomScale = 2.0f;
			} else if (zoomScale == 2.0f) {
				return;
			}
		} else if (zoomScale == 2.0f) {
			zoomScale = 1.5f;
		} else if (zoomScale == 1.5f) {
			zoomScale = 1.0f;
		} else if (zoomScale == 1.0f) {
			return;
		}
		// Example: zooming in from 1.0 gives 1.5 and a view of about 682.7 by 512. A camera centre
		// of (512, 384) lies inside the allowed range of 341.3 to 682.7 by 256 to 512, so it stays
		// put. A centre beyond an edge is pulled back so the view never leaves the stage.
		viewWidth = screenWidth / zoomScale;
		viewHeight = screenHeight / zoomScale;
		camera.viewportWidth = viewWidth;
		camera.viewportHeight = viewHeight;
		if (centerX >= screenWidth - viewWidth / 2) {
			cameraX = screenWidth - viewWidth / 2;
		} else if (centerX <= viewWidth / 2) {
			cameraX = viewWidth / 2;
		} else {
			cameraX = centerX;
		}
		if (centerY >= screenHeight - viewHeight / 2) {
			if (zoomScale == 1.0f) {
				cameraY = screenHeight - viewHeight / 2;
			} else {
				cameraY = screenHeight - viewHeight / 2;
			}
		} else if (centerY <= viewHeight / 2) {
			cameraY = viewHeight / 2;
		} else {
			cameraY = centerY;
		}
		camera.position.set(cameraX, cameraY, 0);
	}

	// maps a board cell (row y, column x) to stage coordinates on one of the four arms or the centre
	static float[] boardToScreen(int y, int x) {
		float screenX = 0, screenY = 0;
		// Example: row 16, column 6 on the bottom arm gives (367, 19), and row 11, column 10 gives
		// (607, 234). The centre holds only cells whose row and column are both 6, 8 or 10, and
		// any cell outside every region maps to (0, 0).
		if (x >= 6 && x <= 10 && y >= 11 && y <= 16) {
			screenX = (x - 6) * (cellStepX + 9) + 367;
			screenY = (16 - y) * (cellStepY + 12) + 19;
		} else if (x >= 11 && x <= 16 && y >= 6 && y <= 10) {
			screenX = (x - 11) * (cellStepX + 5) + 665;
			screenY = (10 - y) * (cellStepY + 15) + 276;
		} else if (x >= 6 && x <= 10 && y >= 0 && y <= 5) {
			screenX = (x - 6) * (cellStepX + 9) + 367;
			screenY = (5 - y) * (cellStepY + 12) + 508;
		} else if (x >= 0 && x <= 5 && y >= 6 && y <= 10) {
			screenX = (cellStepX + 5) * x + 25;
			screenY = (10 - y) * (cellStepY + 15) + 276;
		} else if ((y == 6 || y == 8 || y == 10) && (x == 6 || x == 8 || x == 10)) {
			screenX = (x - 6) * (cellStepX + 9) + 367;
			screenY = (10 - y) * (cellStepY + 15) + 276;
		}
		return new float[]{screenX, screenY};
	}

	void hideLayoutButtons() {
		layoutButton1.visible = false;
		layoutButton2.visible = false;
		layoutButton3.visible = false;
		layoutButton4.visible = false;
		layoutButton5.visible = false;
	}

	/**
	 * True when the owner still has a piece that counts: a value from owner * 12 to owner * 12 +
	 * 11, other than types 1 and 11, standing outside a headquarters cell. For owner 2 the range
	 * is 24 to 35, with 25 and 35 skipped. Scans the full grid and stops at the first match.
	 */
	private static boolean hasPiecesLeft(int owner) {
		int start = owner * 12, end = (owner + 1) * 12;

		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 17; j++) {
				if (Board.grid[i][j] >= start 
					&& Board.grid[i][j] < end
					&& Board.grid[i][j] != start + 1 
					&& Board.grid[i][j] != start + 11 
					&& !Rules.isHeadquarters(i, j)) {
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * Seats side and side + 2 form one team, and side + 1 and side + 3 the other, taken modulo the
	 * player count. Returns 1 when both members of the given side's team are out, 0 when both
	 * opponents are out, and -1 otherwise; the own team is checked first. With four players and
	 * side 1, seats 1 and 3 out gives 1, and seats 2 and 0 out gives 0.
	 */
	private int checkWinner(int side) {
		int winner = -1;
		int seats = GameApp.getClient().playerList.size();

		if (GameApp.getClient().getTGPlayer(side).isGameOver
			&& GameApp.getClient().getTGPlayer((side + 2) % seats).isGameOver) {
			winner = 1;
		} else if (GameApp.getClient().getTGPlayer((side + 1) % seats).isGameOver
			&& GameApp.getClient().getTGPlayer((side + 3) % seats).isGameOver) {
			winner = 0;
		}

		return winner;
	}

	/**
	 * Adds a name-to-seat entry for each room user next to the id entry. Every user id must
	 * already be in seatData: a missing one reaches Integer.parseInt as null, which throws
	 * NumberFormatException.
	 */
	private void mapUserSeats() {
		for (User user : room.getUserList()) {
			int seat = Integer.parseInt(seatData.getUtfString(String.valueOf(user.getId())));
			seatData.putUtfString(user.getName(), String.valueOf(seat));		
		}
	}

	/** A user back from a reconnect has a new id: his seat is taken again from his name. */
	void remapUserSeats() {
		for (User user : GameApp.getSmartFox().getRoomById(roomId).getUserList())
			seatData.putUtfString(String.valueOf(user.getId()), seatData.getUtfString(user.getName()));
	}

	/**
	 * Builds one panel for each user with a non-blank userName variable. The local player gets the
	 * bottom-left panel, a ready button and a timer. Other players are placed by diff = seat -
	 * playerSide: ±2 goes near the top edge at x 694, 1 or -3 goes against the right edge, and 3
	 * or -1 goes against the left edge. For example, local seat 3 and seat 0 give diff -3, the
	 * right edge.
	 */
	private void buildPlayerPanels() {
		for (User user : room.getUserList()) {
			String nickName = user.getVariable("userName").getStringValue();
			if (nickName == null || nickName.trim().equals(""))
				continue;
			Image side;
			if (user.isItMe()) {
				side = new Image(Assets.sides[playerSide]);
				side.x = 340 - side.width - 10;
				side.y = 10;
				uiStage.addActor(side);

				//add a ready button
				TextButton readyButton = new TextButton(Color.YELLOW, 
					new NinePatch(Assets.button, 12, 14, 12, 15), 
					new NinePatch(Assets.buttons, 12, 14, 12, 15), "\u51c6 \u5907");
				readyButton.x = side.x + (side.width - readyButton.width) * 0.5f;
				readyButton.y = side.y + side.height + 10;

				// The timer is centred at the same spot above the side image as the ready button
				// and starts hidden.
				Icon timer = new Icon(Assets.chessTimer);
				timer.x = side.x + (side.width - timer.width) * 0.5f;
				timer.y = side.y + side.height + 10;
				timer.visible = false;
				timer.playerIndex = playerSide;
				playerMarkers.add(timer);
				uiStage.addActor(timer);

				readyButton.setClickListener(new ReadyListener(this));
				uiStage.addActor(readyButton);
			} else {
				final int seat = Integer.parseInt(seatData.getUtfString(String.valueOf(user.getId())));
				side = new Image(Assets.sides[seat]);
				final int diff = seat - playerSide;
				Icon timer = new Icon(Assets.chessTimer);
				timer.playerIndex = seat;
				if (diff == 2 || diff == -2) {
					side.x = screenWidth - 340 + 10;
					side.y = screenHeight - side.height - 10;
					timer.x = side.x + (side.width - timer.width) * 0.5f;
					timer.y = side.y - timer.height - 10;
				} else if (diff == 1 || diff == -3) {
					side.x = screenWidth - side.width - 10;
					side.y = screenHeight - 256 + 10;
					timer.x = side.x + (side.width - timer.width) * 0.5f;
					timer.y = side.y + side.height + 10;
				} else if (diff == 3 || diff == -1) {
					side.x = 10;
					side.y = 256 - side.height - 10;
					timer.x = side.x + (side.width - timer.width) * 0.5f;
					timer.y = side.y - timer.height - 10;
				}
				timer.visible = false;
				timer.playerIndex = seat;
				playerMarkers.add(timer);
				uiStage.addActor(timer);
				uiStage.addActor(side);
			}
			Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.createFont(nickName, 30), Color.YELLOW);
			Label nameLabel = new Label(nickName, labelStyle);
			nameLabel.x = side.x + (side.width - nameLabel.width) * 0.5f;
			nameLabel.y = side.y + (side.height - nameLabel.height) * 0.5f;
			uiStage.addActor(nameLabel);
		}
	}

	/**
	 * Only the user that NetUtil.getServerUser picks from the room list sends the request that
	 * sets the room variable open to NO, so just one client sends it.
	 */
	void lockRoom() {
		User owner = NetUtil.getServerUser(room.getUserList());
		if (owner.isItMe()) {
			ISFSObject variable = SFSObject.newInstance();
			variable.putUtfString("name", "open");
			variable.putUtfString("value", "NO");
			GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", variable));
		}
	}

	void refreshBoard() {
		// Rebuilds the whole board stage from Board.grid rotated for the local seat; empty cells
		// hold -1 and are skipped.
		boardStage.clear();
		int[][] map = Board.rotateForSide(Board.grid, playerSide);

		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 17; j++) {
				int s = map[i][j];
				if (s == -1)
					continue;
				float[] info = boardToScreen(i, j);
				// each player owns 12 consecutive piece values: owner * 12 + type
				int owner = s / 12;
				// For owner > 0, s % (owner * 12) equals s % 12 inside that owner's range; for
				// example, s = 35 gives owner 2 and 35 % 24 = 11.
				int type = s;
				if (owner != 0)
					type = s % (owner * 12);
				if (owner == playerSide) {
					final ItemSlot slot = new ItemSlot(playerSide, type);
					slot.x = info[0];
					slot.y = info[1];
					slot.setInfo(i, j, s);
					// setCell gets the board position from Board.toBoardPosition, the same
					// conversion that tap applies to a touched cell.
					int[] curPos = Board.toBoardPosition(i, j, playerSide);
					slot.setCell(curPos[0], curPos[1], s);
					// A previous selection survives the rebuild: the new slot at the same cell
					// becomes selectedPiece and gets the highlighted region.
					if (selectedPiece != null && 
						selectedPiece.isSameCell(slot)) {
						selectedPiece = slot;
						selectedPiece.icon.setRegion(Assets.blackPiece);
					}
					slot.setClickListener(new PieceClickListener(this));
					boardStage.addActor(slot);
				} else {
					// A type 11 piece of another owner is shown face up with its name only when
					// Rules.hasCommander(owner) is false; otherwise it shows as a back.
					if (type == 11) {
						if (!Rules.hasCommander(owner)) {
							final Image piece = new Image(Assets.pieces[owner]);
							piece.x = info[0];
							piece.y = info[1];
							boardStage.addActor(piece);
							Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.titleFont, Color.BLACK);
							Label label = new Label(Board.pieceNames[type], labelStyle);
							label.x = piece.x + (piece.width - label.width) * 0.5f;
							label.y = piece.y + (piece.height - label.height) * 0.5f;
							boardStage.addActor(label);
						} else {
							final Image cover = new Image(Assets.pieceBacks[owner]);
							cover.x = info[0];
							cover.y = info[1];
							boardStage.addActor(cover);
						}
					} else {
						// Other hidden pieces get a back image named first * 17 + second by board
						// position, the name that animateRemoteMove searches for.
						int[] curPos = Board.toBoardPosition(i, j, playerSide);
						final String name = String.valueOf(curPos[0] * 17 + curPos[1]);
						final Image placeHolder = new Image(Assets.pieceBacks[owner], Scaling.stretch, 1, name);
						placeHolder.x = info[0];
						placeHolder.y = info[1];
						boardStage.addActor(placeHolder);
					}
				}
			}
		}
	}

	/**
	 * Posts the win or lose runnable to the render thread and returns true when checkWinner
	 * reports an end, false otherwise. checkWinner runs a second time when the first result is not
	 * 0.
	 */
	private boolean handleGameEnd() {
		boolean over = true;
		if (checkWinner(playerSide) == 0) {
			Gdx.app.postRunnable(new WinRunnable(this));
		} else if (checkWinner(playerSide) == 1) {
			Gdx.app.postRunnable(new LoseRunnable(this));
		} else {
			over = false;
		}
		return over;
	}

	/**
	 * Animates the selected piece along Rules.getPath with the same step timing and direction
	 * codes as animateRemoteMove. selectedPiece must be set; each step listener gets its state,
	 * and the end of the sequence goes to MoveSequenceListener.
	 */
	private void animateMoves() {
		animStage.clear();
		List<Point> path = Rules.getPath();
		int pathLen = path.size();
		Delay[] moves = new Delay[pathLen - 1];
		for (int i = 0; i < pathLen; i++) {
			if (i + 1 >= pathLen) {
				break;
			}
			int[] fromPos = Board.toBoardPosition(path.get(i).y, path.get(i).x, playerSide);
			int[] toPos = Board.toBoardPosition(path.get(i + 1).y, path.get(i + 1).x, playerSide);
			int dx = toPos[0] - fromPos[0];
			int dy = Board.convertRow(toPos[1]) - Board.convertRow(fromPos[1]);
			MoveBy move = MoveBy.$(dx * 60.2f, dy * 45.2f, 0.05f);
			Delay delay = Delay.$(move, 0.05f);
			int moveDirection = dx > 0 ? (dy > 0 ? 5 : (dy < 0 ? 7 : 3))
				: dx < 0 ? (dy > 0 ? 4 : (dy < 0 ? 6 : 2))
				: (dy > 0 ? 0 : (dy < 0 ? 1 : 0));
			delay.setCompletionListener(new MoveStepListener(this, fromPos[1], fromPos[0], selectedPiece.state, moveDirection));
			moves[i] = delay;
		}
		Sequence sequence = Sequence.$(moves);
		sequence.setCompletionListener(new MoveSequenceListener(this));
		selectedPiece.action(sequence);
	}

	/**
	 * Two-button exit confirmation; only the dialogStage popups are cleared first, and board
	 * popups stay.
	 */
	void showExitDialog() {
		clearOverlay();
		final MessageDialog exitDialog = new MessageDialog("\u786e\u5b9a\u5f3a\u5236\u79bb\u5f00\u6e38\u620f\u5417\uff1f", 40, 250);
		exitDialog.x = (screenWidth - exitDialog.width) * 0.5f;
		exitDialog.y = (screenHeight - exitDialog.height) * 0.5f;
		exitDialog.addWideButtons("\u786e\u5b9a", "\u7ee7\u7eed");
		exitDialog.setClickListeners(new ConfirmExitListener(this), new CancelExitListener(this));

		dialogStage.addActor(exitDialog);
		popups.add(exitDialog);
	}

	/**
	 * Removes every recorded popup from dialogStage; popups on boardStage are left for
	 * clearBoardPopups.
	 */
	public void clearOverlay() {
		for (Actor actor : popups) {
			dialogStage.removeActor(actor);
		}
	}

	/**
	 * Replaces any dialog popup with a centred result dialog whose two buttons go to
	 * ContinueListener and LeaveListener.
	 */
	void showResultDialog(String message) {
		clearOverlay();
		final MessageDialog resultDialog = new MessageDialog(message, 40);
		resultDialog.x = (screenWidth - resultDialog.width) * 0.5f;
		resultDialog.y = (screenHeight - resultDialog.height) * 0.5f;
		resultDialog.addWideButtons("\u7ee7\u7eed", "\u79bb\u5f00");
		resultDialog.setClickListeners(new ContinueListener(this), new LeaveListener(this));

		dialogStage.addActor(resultDialog);
		popups.add(resultDialog);
	}

	/**
	 * Clears both popup sets first, like showNotice, but adds no buttons, so the dialog stays
	 * until the next clear.
	 */
	public void showMessage(String message, int yPos) {
		clearOverlay();
		clearBoardPopups();
		final MessageDialog messageDialog = new MessageDialog(message, yPos, 150);
		messageDialog.x = (screenWidth - messageDialog.width) * 0.5f;
		messageDialog.y = (screenHeight - messageDialog.height) * 0.5f;

		dialogStage.addActor(messageDialog);
		popups.add(messageDialog);
	}

	/**
	 * Board changes from moveChess happen here directly, while drawing work is posted with
	 * Gdx.app.postRunnable, which runs it on the render thread.
	 */
	public void handleEvent(BaseEvent event) {
		if (NetUtil.isEvent(event, SFSEvent.USER_EXIT_ROOM)) {
			final User user = (User) event.getArguments().get("user");
			exitUserName = user.getName();
			Gdx.app.postRunnable(new UserExitRunnable(this, user));
		} else if (NetUtil.isEvent(event, SFSEvent.OBJECT_MESSAGE)) {
			ISFSObject data = (SFSObject) event.getArguments().get("message");
			String messageType = data.getUtfString("type") == null ? "" : data.getUtfString("type");
			// Each scapChess message places one player's setup on the board. The fourth one starts
			// the game: it sets up the client once, sets myTurn if the client says it is this
			// seat's turn, and locks the room.
			if (messageType.equals("scapChess")) {
				scapCount++;
				int side = data.getLong("userType").intValue();
				Board.placeRemotePieces((List) data.getLongArray("scapXArray"), (List) data.getLongArray("scapYArray"), (List) data.getLongArray("scapLevelArray"), side);
				Gdx.app.postRunnable(this::refreshBoard);

				if (scapCount == 4) {
					Assets.playSound(Assets.beginSound);
					if (!GameApp.getClient().isInit()) 
						GameApp.getClient().init(room.getUserList(), seatData, playerSide);

					if (GameApp.getClient().isMyTurn()) 
						myTurn = true;

					Gdx.app.postRunnable(new StartGameRunnable(this));
					lockRoom();
				}
			} else if (messageType.equals("moveChess")) {
				int x1 = Integer.parseInt(data.getUtfString("x1"));
				int y1 = Board.convertRow(Integer.parseInt(data.getUtfString("y1")));
				int x2 = Integer.parseInt(data.getUtfString("x2"));
				int y2 = Board.convertRow(Integer.parseInt(data.getUtfString("y2")));

				// An incoming move is replayed only if Rules.canMove accepts it on the local grid;
				// otherwise the message is dropped.
				if (Rules.canMove(new int[]{y1, x1}, new int[]{y2, x2}, Board.grid)) {
					int s = Board.grid[y1][x1];
					int dest_s = Board.grid[y2][x2];
					if (dest_s == -1) {
						Board.grid[y2][x2] = s;
						Board.grid[y1][x1] = -1;
						Assets.playSound(Assets.moveSound);
					} else {
						int[] from = new int[]{y1, x1, s};
						int[] to = new int[]{y2, x2, dest_s};
						// Taking the flag removes the flag's owner from the board straight away.
						if (captureFlag(from, to)) {
							Board.removePlayer(to[2] / 12);
						} else {
							Rules.applyDirectMove(from, to);
							int currentType = s / 12;
							int enemyType = dest_s / 12;

							if (!hasPiecesLeft(currentType)) {
								GameApp.getClient().getTGPlayer(currentType).isGameOver = true;
								Board.removePlayer(currentType);
							}
							if (!hasPiecesLeft(enemyType)) {
								GameApp.getClient().getTGPlayer(enemyType).isGameOver = true;
								Board.removePlayer(enemyType);
							}
						}
						// When a battle ends the game, the method returns before MoveRunnable is
						// posted, so that last move is not animated.
						if (handleGameEnd()) {
							return;
						}
					}
					// MoveRunnable gets the start cell and the moving piece value read before the
					// grid changed.
					Gdx.app.postRunnable(new MoveRunnable(this, y1, x1, s));
				}
			} else if (messageType.equals("restart")) {
				GameApp.getClient().restart();
				Gdx.app.postRunnable(new RestartRunnable(this));
			}
		} else if (NetUtil.isEvent(event, SFSEvent.USER_COUNT_CHANGE)) {
			final Room theRoom = (Room) event.getArguments().get("room");
			int latestPlayerCount = theRoom.getUserCount();
			// Once the room count reaches the client's online count again, OnlineCountRunnable
			// runs.
			if (latestPlayerCount >= GameApp.getClient().onlineCount()) {
				Gdx.app.postRunnable(new OnlineCountRunnable(this));
			}
		}
	}

	public void clearBoardPopups() {
		for (Actor actor : popups) {
			boardStage.removeActor(actor);
		}
	}

	// starts the wait after which the user who left is set offline
	public void startOfflineCountdown() {
		// While paused, render counts pauseSeconds down instead of turnSeconds; exitUserName must
		// already be set, as handleEvent does on a room exit, before the wait ends.
		paused = true;
		pauseSeconds = 10f;
	}

	public void cancelOfflineCountdown() {
		// render resumes the turn timer from where it stood.
		paused = false;
	}

	@Override
	public void dispose() {
		super.dispose();
		boardStage.dispose();
		uiStage.dispose();
		animStage.dispose();
		dialogStage.dispose();
	}

	@Override
	public void hide() {
		// Unregisters the same four listeners the constructor added, so no network event reaches a
		// disposed screen, then hides the banner and disposes everything.
		super.hide();
		GameApp.getClient().removeUserListener(netListener);
		GameApp.getClient().removeMessageListener(netListener);
		GameApp.getClient().removeConnectAndLoginEventListener(roomListener);
		GameApp.getClient().removeRoomListener(roomListener);
		game.getHost().hideBanner();
		dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// This works only because show enables catching the back key; the event still goes on to
		// the base screen.
		if (keycode == Input.Keys.BACK) {
			showExitDialog();
		}
		return super.keyDown(keycode);
	}

	@Override
	public void render(float delta) {
		// Stages are drawn ui, board, animation, dialog, so later ones appear on top and the board
		// covers the background image on uiStage.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		uiStage.act(delta);
		uiStage.draw();
		boardStage.act(delta);
		boardStage.draw();
		animStage.act(delta);
		animStage.draw();
		dialogStage.act(delta);
		dialogStage.draw();

		// The countdowns run only while a timer label is visible, that is, after showTimer has
		// found a marker.
		if (timerLabel != null && timerLabel.visible) {
			if (paused) {
				pauseSeconds -= delta;
				// When the offline wait ends, the user is marked offline, the turn moves on if it
				// was theirs, their pieces are removed, and the board is redrawn before the game
				// end is checked.
				if (pauseSeconds < 0) {
					paused = false;
					int exitSide = Integer.parseInt(seatData.getUtfString(exitUserName));
					GameApp.getClient().setOffline(exitUserName);
					if (GameApp.getClient().curPlayNo == exitSide) {
						hideMarker(GameApp.getClient().curPlayNo);
						GameApp.getClient().turnToNextPlayer();
						if (GameApp.getClient().isMyTurn()) 
							myTurn = true;
						showTimer(GameApp.getClient().curPlayNo);
					}

					Board.removePlayer(exitSide);

					clearOverlay();
					clearBoardPopups();
					refreshBoard();
					handleGameEnd();
				}
			} else {
				turnSeconds -= delta;
			}
			// When the turn time runs out, sendMove is called with zero coordinates, which also
			// hides the marker, hands the turn on and shows the next timer; the selection is then
			// dropped and the time reset to 30 seconds.
			if (turnSeconds < 0) {
				sendMove(0, 0, 0, 0);
				selectedPiece = null;
				refreshBoard();
				turnSeconds = 30f;
			} else {
				// Whole seconds, padded to two digits: 7.8 shows as "07".
				String text = String.valueOf((int)turnSeconds);
				if (turnSeconds < 10)
					text = "0" + text;
				timerLabel.setText(text);
			}
		}
	}

	@Override
	public void show() {	
		InputMultiplexer multiplexer = new InputMultiplexer();
		// Input goes to the dialogs first, then the board, so piece clicks are seen before ui
		// buttons. This screen and the gesture detector only get events that no stage handled.
		multiplexer.addProcessor(dialogStage);
		multiplexer.addProcessor(boardStage);
		multiplexer.addProcessor(uiStage);
		multiplexer.addProcessor(this);
		multiplexer.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		game.getHost().showBanner();
		game.getHost().requestFullScreenAd();
	}

	@Override
	public boolean tap(int x, int y, int points) {
		// Taps act only on this seat's turn with a piece already selected; the tap picks the
		// target cell.
		if (myTurn) {
			if (selectedPiece == null) {
				return false;
			}
			// Screen pixels are scaled to stage units with y flipped, then mapped through the zoom
			// and camera. Example: at zoom 2, view width 512 and camera x 512, stage x 256 gives
			// 256 / 2 + 512 - 256 = 384.
			int screenX = (int) (x * Assets.scaleX);
			int screenY = (int) (screenHeight - y * Assets.scaleY);
			int gameX = (int) (screenX / zoomScale + camera.position.x - viewWidth / 2);
			int gameY = (int) (screenY / zoomScale + camera.position.y - viewHeight / 2);
			// convert the touched stage point back to a board cell (row i, column j)
			int i = 0, j = 0;
			// Regions are tried in order (bottom arm, right arm, top arm, left arm, centre), the
			// inverse of boardToScreen; for example, (400, 60) gives row 16 - 41 / 43 = 16 and
			// column 33 / 60 + 6 = 6. A point in no region leaves row and column at 0.
			if (gameX >= 367 && gameX <= 667 && gameY >= 19 && gameY <= 277) {
				gameY -= 19;
				i = 16 - gameY / (cellStepY + 12);
				gameX -= 367;
				j = gameX / (cellStepX + 9) + 6;
			} else if (gameX >= 665 && gameX <= 1001 && gameY >= 276 && gameY <= 506) {
				gameY -= 276;
				i = 10 - gameY / (cellStepY + 15);
				gameX -= 665;
				j = gameX / (cellStepX + 5) + 11;
			} else if (gameX >= 367 && gameX <= 667 && gameY >= 508 && gameY <= 766) {
				gameY -= 508;
				i = 5 - gameY / (cellStepY + 12);
				gameX -= 367;
				j = gameX / (cellStepX + 9) + 6;
			} else if (gameX >= 25 && gameX <= 361 && gameY >= 276 && gameY <= 506) {
				gameY -= 276;
				i = 10 - gameY / (cellStepY + 15);
				gameX -= 25;
				j = gameX / (cellStepX + 5);
			} else if (gameX >= 367 && gameX <= 667 && gameY >= 276 && gameY <= 506) {
				gameY -= 276;
				i = 10 - gameY / (cellStepY + 15);
				gameX -= 367;
				j = gameX / (cellStepX + 9) + 6;
			}
			System.out.println("i=" + i + ";j=" + j);
			int[] changed = Board.toBoardPosition(i, j, playerSide);
			if (Rules.isOnBoard(changed[0], changed[1])) {
				// The target must be on the board and either empty or not a station, so an
				// occupied station cannot be attacked.
				if (Board.grid[changed[0]][changed[1]] == -1 || !Rules.isStation(changed[0], changed[1])) {
					if (Board.grid[changed[0]][changed[1]] != -1) {
						int head = Board.grid[changed[0]][changed[1]] / 12;
						// Own pieces and those of the seat two away, the partner in checkWinner,
						// cannot be targeted.
						if (Math.abs(head - playerSide) == 2 || Math.abs(head - playerSide) == 0) {
							return false;
						}
					}
					if (Rules.canMove(new int[]{selectedPiece.row, selectedPiece.column}, changed, Board.grid)) {
						int s = selectedPiece.getState();
						int dest_s = Board.grid[changed[0]][changed[1]];
						// An empty target is a plain move; anything else is a battle resolved as
						// in handleEvent.
						if (dest_s == -1) {
							Board.grid[changed[0]][changed[1]] = s;
							Board.grid[selectedPiece.row][selectedPiece.column] = -1;
							Assets.playSound(Assets.moveSound);
						} else {
							int[] from = new int[]{selectedPiece.row, selectedPiece.column, s};
							int[] to = new int[]{changed[0], changed[1], dest_s};
							// As in handleEvent, the battle is resolved only when no flag is taken.
							if (captureFlag(from, to)) {
								Board.removePlayer(to[2] / 12);
							} else {
								Rules.applyDirectMove(from, to);
								int currentType = s / 12;
								int enemyType = dest_s / 12;

								if (!hasPiecesLeft(currentType)) {
									GameApp.getClient().getTGPlayer(currentType).isGameOver = true;
									Board.removePlayer(currentType);
								}
								if (!hasPiecesLeft(enemyType)) {
									GameApp.getClient().getTGPlayer(enemyType).isGameOver = true;
									Board.removePlayer(enemyType);
								}
							}
							// Unlike handleEvent, the result dialog is shown directly here, and
							// the move is still animated and sent afterwards.
							if (checkWinner(playerSide) == 0) {
								Assets.playSound(Assets.winSound);
								showResultDialog("\u606d\u559c\u80dc\u5229");
							} else if (checkWinner(playerSide) == 1) {
								Assets.playSound(Assets.loseSound);
								showResultDialog("\u7ee7\u7eed\u52aa\u529b");
							}
						}
						// selectedPiece still holds the start cell here, and both the animation
						// and the sent move use it.
						animateMoves();
						sendMove(selectedPiece.row, selectedPiece.column, changed[0], changed[1]);
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer) {
		// Below zoom 1.5 the whole stage is visible, so there is nothing to pan and the touch is
		// left to other processors.
		if (zoomScale < 1.5) {
			return false;
		} else {
			touchDownX = (int) (x * Assets.scaleX);
			touchDownY = screenHeight - (int) (y * Assets.scaleY);
		}
		return super.touchDown(x, y, pointer);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (zoomScale < 1.5) {
			return false;
		} else {
			int screenX = (int) (x * Assets.scaleX);
			int screenY = screenHeight - (int) (y * Assets.scaleY);
			// The camera moves opposite to the finger, scaled by zoom, from the base saved at
			// touchUp. Example: at zoom 2 with base x 512, a finger moved 100 to the right gives
			// 462. Moves within 15 units of the base on both axes are ignored, and the result is
			// clamped so the view stays inside the stage, 256 to 768 in x at zoom 2.
			dragCameraX = cameraX - (screenX - touchDownX) / zoomScale;
			dragCameraY = cameraY - (screenY - touchDownY) / zoomScale;
			if (!(dragCameraX - cameraX < 15f 
				&& dragCameraX - cameraX > -15f
				&& dragCameraY - cameraY < 15f
				&& dragCameraY - cameraY > -15f)) {
				if (dragCameraX >= screenWidth - viewWidth / 2) {
					dragCameraX = screenWidth - viewWidth / 2;
				} else if (dragCameraX <= viewWidth / 2) {
					dragCameraX = viewWidth / 2;
				}
				if (dragCameraY >= screenHeight - viewHeight / 2) {
					dragCameraY = screenHeight - viewHeight / 2;
				} else if (dragCameraY <= viewHeight / 2) {
					dragCameraY = viewHeight / 2;
				}
				camera.position.set(dragCameraX, dragCameraY, 0);
				return super.touchDragged(screenX, screenY, pointer);
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (zoomScale < 1.5) {
			return false;
		} else {
			touchDownX = 0;
			touchDownY = 0;
			// Where the camera stands becomes the new base for the next drag and zoom.
			cameraX = camera.position.x;
			cameraY = camera.position.y;
		}
		return super.touchUp(x, y, pointer, button);
	}

	/**
	 * Camera position during a drag, and the stage point where the touch began.
	 */
	float dragCameraX, dragCameraY;

	int touchDownX, touchDownY;

	private int roomId;
	int screenWidth, screenHeight;
	OrthographicCamera camera;
	float cameraX, cameraY;
	TextButton layoutButton1, layoutButton2, layoutButton3, layoutButton4, layoutButton5;

	private LobbyListener roomListener;
	private IEventListener netListener;
	/**
	 * Created lazily by showTimer; it is null until then, which hideMarker and render check.
	 */
	Label timerLabel;
	ItemSlot selectedPiece;

	String exitUserName;
	/**
	 * Dialogs and masks added by the constructor and the show methods, removed from their stages
	 * by clearOverlay and clearBoardPopups.
	 */
	List<Actor> popups = new ArrayList<Actor>();

	/**
	 * Zoom level, 1.0, 1.5 or 2.0; panning is on only from 1.5.
	 */
	float zoomScale = 1;
	/**
	 * Number of scapChess setups received; the game starts at 4.
	 */
	int scapCount = 0;

	/**
	 * Seconds left in the current turn, counted down in render and reset to 30 by hideMarker.
	 */
	float turnSeconds = 30f; //in seconds
	boolean paused = false;
	/**
	 * Seconds left before a user who left is set offline, used while paused is true.
	 */
	float pauseSeconds = 10f;
}
