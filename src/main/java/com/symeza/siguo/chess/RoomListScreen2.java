/*
 * Lobby for two-seat rooms. It reads the SmartFox room list and shows each room as a chair button
 * with a name and count label, and it enters GameScreen once a joined room holds two players.
 * handleEvent turns SmartFox events into runnables posted to the render thread. Those runnables
 * rebuild the rows through refreshRoomList or show dialogs that are tracked in dialogs. changeZoom
 * steps the shared camera's zoom, and at zoom 1.5 or 2 touch drags pan that camera. Listeners
 * registered in the constructor are removed in hide.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.ui.IndexedButton;
import com.symeza.siguo.ui.SimpleDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LeaveRoomRequest;

/**
 * Room lobby screen: buttonStage holds the fixed background and buttons, stage holds the room rows
 * and dialogs, bottomStage holds the zoom images; the first two share one zoomable camera.
 */
public final class RoomListScreen2 extends BaseScreen {

	/**
	 * Raw room list fetched from SmartFox in refreshRoomList; it stays null until the first
	 * refresh.
	 */
	List rooms;
	/** 缩放比率 */
	float zoom = 1;

	/**
	 * Windows placed on stage as dialogs; clearDialogs removes each of them from stage.
	 */
	List                             dialogs      = new ArrayList();
	private Image                    header;
	int                              screenWidth  = 1024;
	int                              screenHeight = 768;
	/**
	 * Holds the room rows, labels and dialogs; the other two stages reuse its SpriteBatch.
	 */
	Stage                            stage        = new Stage(screenWidth, screenHeight, true);
	float                            viewWidth    = screenWidth;
	float                            viewHeight   = screenHeight;
	private Stage                    buttonStage  = new Stage(screenWidth, screenHeight, true, stage.getSpriteBatch());
	/**
	 * Never given the zoom camera, so the zoom images stay fixed on screen while the other two
	 * stages zoom and pan.
	 */
	private Stage                    bottomStage  = new Stage(screenWidth, screenHeight, true, stage.getSpriteBatch());
	/**
	 * Starts with a viewport of the full 1024x768 virtual screen, which is zoom 1.
	 */
	OrthographicCamera               camera       = new OrthographicCamera(viewWidth, viewHeight);
	private IEventListener           eventListener;
	/**
	 * Drag origin in virtual coordinates with y growing upward, set in touchDown and reset to 0 in
	 * touchUp.
	 */
	int                              touchStartX;
	int                              touchStartY;
	/**
	 * Pan target computed during a drag; the camera moves to it, but it becomes cameraX/cameraY
	 * only in touchUp.
	 */
	float                            cameraTargetX;
	float                            cameraTargetY;
	/** 相机中心X坐标 */
	float                            cameraX      = viewWidth / 2;
	/** 相机中心Y坐标 */
	float                            cameraY      = viewHeight / 2;

	public RoomListScreen2(GameApp game) {
		super(game);
		// Centring the camera at (512, 384) shows the whole virtual screen at zoom 1.
		camera.position.set(cameraX, cameraY, 0);
		stage.setCamera(camera);
		buttonStage.setCamera(camera);
		Image background = new Image(Assets.netBackground);
		buttonStage.addActor(background);
		// ----------房间列表----------
		header = new Image(Assets.room);
		header.x = 20;
		header.y = 0;
		buttonStage.addActor(header);

		// -------注销按钮--------
		TextButton logoutButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "注销");
		logoutButton.width = 140;
		logoutButton.height = 70;
		// With a screen width of 1024, logout sits at x 854, back at 854 - 140 - 30 = 684, and
		// create spans 684 to 994, so its right edge lines up with logout's.
		logoutButton.x = screenWidth - logoutButton.width - 30;
		logoutButton.y = header.y + 20 + 96;
		logoutButton.setClickListener(new LogoutButtonListener(this));
		buttonStage.addActor(logoutButton);

		// -------返回按钮--------
		TextButton backButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");
		backButton.width = 140;
		backButton.height = 70;
		backButton.x = logoutButton.x - backButton.width - 30;
		backButton.y = logoutButton.y;
		backButton.setClickListener(new BackToHallListener(this));
		buttonStage.addActor(backButton);

		// -----------创建房间 按钮-----
		TextButton createButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "创建房间");
		createButton.width = 310;
		createButton.height = 70;
		createButton.x = backButton.x;
		// Placed 50 units below the header's top edge, that is header top minus 70 minus 50.
		createButton.y = header.y + header.height - createButton.height - 50;
		createButton.setClickListener(new CreateRoomClickListener2(this));
		buttonStage.addActor(createButton);

		Image zoomOutImage = new Image(Assets.zoomOut);
		zoomOutImage.x = screenWidth - zoomOutImage.width - 20;
		zoomOutImage.y = 10;
		zoomOutImage.setClickListener(new TwoSeatZoomOutClickListener(this));
		bottomStage.addActor(zoomOutImage);

		Image zoomInImage = new Image(Assets.zoomIn);
		zoomInImage.x = zoomOutImage.x - zoomInImage.width - 50;
		zoomInImage.y = zoomOutImage.y;
		zoomInImage.setClickListener(new TwoSeatZoomInClickListener(this));
		bottomStage.addActor(zoomInImage);

		// One listener covers four event groups; hide removes it from each of them.
		eventListener = new TwoSeatEventListener(this);
		GameApp.getClient().addConnectAndLoginEventListener(eventListener);
		GameApp.getClient().addUserListener(eventListener);
		GameApp.getClient().addRoomListener(eventListener);
		GameApp.getClient().addMessageListener(eventListener);
	}

	/**
	 * 刷新房间列表
	 */
	final void refreshRoomList() {
		clearDialogs();
		SimpleDialog dialog = new SimpleDialog("刷新中...");
		dialog.x = (screenWidth - dialog.width) * 0.5f;
		dialog.y = (screenHeight - dialog.height) * 0.5f;
		stage.addActor(dialog);
		dialogs.add(dialog);
		// Clears every actor on stage, including the old rows and labels, so the rows are rebuilt
		// from scratch.
		stage.clear();
		if (rooms != null) rooms.clear();
		this.rooms = GameApp.getSmartFox().getRoomList();
		clearDialogs();
		int row = 0;
		// The first pass lists only rooms this user is in, so they sit on the top rows; row counts
		// rows across both passes.
		for (Object e : rooms) {
			Room room = (Room) e;
			// This first pass places only rooms the user is already in, on the top rows.
			if (!isInRoom(room)) continue;

			// A room counts as closed only when its "open" variable is "NO" and it has at least
			// one user. A missing variable, any other value, or an empty room counts as open.
			boolean open = true;
			if (room.getVariable("open") == null) open = true;
			else {
				if (room.getVariable("open").getStringValue().equals("NO")) {
					if (room.getUserCount() == 0) open = true;
					else open = false;
				} else open = true;

			}

			IndexedButton roomButton = null;
			if (!open) {
				roomButton = new IndexedButton(Assets.netChairLarge);
				roomButton.setIndex(-1);
			} else {
				roomButton = new IndexedButton(Assets.netChairSelected);
			}
			// The user's own rooms get NoopScreenClickListener, while other rooms get
			// JoinRoomClickListener.
			roomButton.setClickListener(new NoopScreenClickListener(this));
			roomButton.x = header.x + 25;
			// For example, row 0 sits 35 units below the header top, and row 2 sits 150 units
			// lower than that.
			roomButton.y = header.y + header.height - roomButton.height - row * 75 - 35;
			roomButton.setIndex(room.getId());
			stage.addActor(roomButton);
			String roomName = NetUtil.decodeRoomName(room.getName());
			Label nameLabel = new Label(roomName + "(" + room.getUserCount() + "/2)", new LabelStyle(Assets.createFont(roomName + "(" + room.getUserCount() + "/2)", 30), null));
			nameLabel.x = roomButton.x + (roomButton.width - nameLabel.width) * 0.5f;
			nameLabel.y = roomButton.y + (roomButton.height - nameLabel.height) * 0.5f;
			stage.addActor(nameLabel);
			row++;
		}

		for (Object e : rooms) {
			Room room = (Room) e;
			// Caps the list at 18 rows, counting the rows already placed in the first pass.
			if (row >= 18) break;
			// Skips rooms that are full, are not game rooms, do not hold exactly two users, or
			// already hold this user.
			if (room.getUserCount() >= room.getMaxUsers() || !room.isGame()) continue;
			if (room.getMaxUsers() != 2) continue;
			if (isInRoom(room)) continue;
			boolean open = true;
			if (room.getVariable("open") == null) open = true;
			else {
				if (room.getVariable("open").getStringValue().equals("NO")) {
					if (room.getUserCount() == 0) open = true;
					else open = false;
				} else open = true;
			}

			IndexedButton roomButton = null;
			if (!open) {
				roomButton = new IndexedButton(Assets.netChairLarge);
				roomButton.mark();
			} else {
				roomButton = new IndexedButton(Assets.netChair);
			}
			// The button's index carries the room id, so its click handler can tell which room was
			// chosen.
			roomButton.setClickListener(new JoinRoomClickListener(this));
			roomButton.x = header.x + 25;
			roomButton.y = header.y + header.height - roomButton.height - row * 75 - 35;
			roomButton.setIndex(room.getId());
			stage.addActor(roomButton);
			String roomName = NetUtil.decodeRoomName(room.getName());
			Label nameLabel = new Label(roomName + "(" + room.getUserCount() + "/2)", new LabelStyle(Assets.createFont(roomName + "(" + room.getUserCount() + "/2)", 30), null));
			nameLabel.x = roomButton.x + (roomButton.width - nameLabel.width) * 0.5f;
			nameLabel.y = roomButton.y + (roomButton.height - nameLabel.height) * 0.5f;
			stage.addActor(nameLabel);
			row++;
		}
	}

	/**
	 * 切换缩放比率(1为放大,其他为缩小),并将相机限制在界面范围内
	 */
	final void changeZoom(int direction) {
		// The current centre is truncated to int before clamping.
		int x = (int) camera.position.x;
		int y = (int) camera.position.y;
		// Zoom steps 1 → 1.5 → 2 when direction is 1 and back down otherwise. At either end the
		// method returns and leaves the camera unchanged.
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
		// For example, zoom 1.5 gives a view of about 682.7 x 512, and zoom 2 gives 512 x 384.
		viewWidth = screenWidth / zoom;
		viewHeight = screenHeight / zoom;
		camera.viewportWidth = viewWidth;
		camera.viewportHeight = viewHeight;
		// Keeps the view inside the 1024x768 screen. At zoom 2 the centre x is held between 256
		// and 768, and y between 192 and 576.
		if (x >= screenWidth - viewWidth / 2) {
			cameraX = screenWidth - viewWidth / 2;
		} else if (x <= viewWidth / 2) {
			cameraX = viewWidth / 2;
		} else {
			cameraX = x;
		}
		if (y >= screenHeight - viewHeight / 2) {
			cameraY = screenHeight - viewHeight / 2;
		} else if (y <= viewHeight / 2) {
			cameraY = viewHeight / 2;
		} else {
			cameraY = y;
		}
		camera.position.set(cameraX, cameraY, 0);
	}

	public final void handleEvent(BaseEvent event) {
		if (NetUtil.isEvent(event, "connectionLost")) {
			// 断线事件在此不处理
		} else if (NetUtil.isEvent(event, "logout")) {
			// Events are handed to Gdx.app.postRunnable, so the dialog and stage changes run on
			// the render thread.
			Gdx.app.postRunnable(new DisconnectRunnable2(this));
		}

		else if (NetUtil.isEvent(event, "userCountChange")) {
			Room room = (Room) event.getArguments().get("room");
			// 房间有1人,则设置房间状态为开放
			if (room.getUserCount() == 1) {
				ISFSObject params = SFSObject.newInstance();
				params.putUtfString("name", "open");
				params.putUtfString("value", "YES");
				GameApp.getSmartFox().send(
						new ExtensionRequest("setGlobalRoomVariable", params));
			}

			// Only the player that NetUtil.getServerUser picks sends the ready command, and only
			// once the joined room has two users. The other player enters through the ready
			// objectMessage.
			if (GameApp.getSmartFox().getLastJoinedRoom() != null
					&& room.getId() == GameApp.getSmartFox().getLastJoinedRoom().getId() && room.getUserCount() == 2) {
				User serverUser = NetUtil.getServerUser(room.getUserList());
				if (serverUser.isItMe()) {
					ISFSObject params = GameApp.getClient().sendCMDReady(room.getUserList());
					// The seat is looked up under this user's id written as a string.
					String seat = params.getUtfString(String.valueOf(GameApp.getSmartFox().getMySelf().getId()));
					Gdx.app.postRunnable(new EnterGameRunnable2(this, seat, params));
					// Returning here skips the list refresh because the screen is about to be
					// replaced.
					return;
				}
			}
			Gdx.app.postRunnable(new RefreshRoomsRunnable2(this));
		} else if (NetUtil.isEvent(event, "objectMessage")) {
			ISFSObject params = (SFSObject) event.getArguments().get("message");
			String cmd = params.getUtfString("cmd");
			String seat = params.getUtfString(String.valueOf(GameApp.getSmartFox().getMySelf().getId()));

			// Enum.valueOf throws IllegalArgumentException for an unknown cmd and
			// NullPointerException for a missing one.
			switch (GameAction2.valueOf(cmd)) {
				case ready: {
					Gdx.app.postRunnable(new RoomEnterTask(this, seat, params));
				}
					break;

				default:
					break;
			}

		} else if (NetUtil.isEvent(event, "roomRemove")) {
			Gdx.app.postRunnable(new RoomRemoveRunnable(this));
		} else if (NetUtil.isEvent(event, "roomAdd")) {
			Gdx.app.postRunnable(new RoomAddRunnable(this));
		} else if (NetUtil.isEvent(event, "roomJoinError")) {
			Gdx.app.postRunnable(new JoinRoomErrorRunnable(this));
		} else if (NetUtil.isEvent(event, "roomCreationError")) {
			Gdx.app.postRunnable(new CreateRoomErrorRunnable(this));
		} else if (NetUtil.isEvent(event, "connectionLost")) {
			Gdx.app.postRunnable(new ConnectionLostRunnable(this));
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
		stage.dispose();
		buttonStage.dispose();
		bottomStage.dispose();
	}

	/**
	 * Returns true when any user in the room's list reports isItMe.
	 */
	private static boolean isInRoom(Room room) {
		boolean found = false;
		for (int i = 0; i < room.getUserList().size(); i++) {
			User user = (User) room.getUserList().get(i);
			if (user.isItMe()) {
				found = true;
				break;
			}
		}
		return found;
	}

	@Override
	public final void hide() {
		super.hide();
		// Unregistering here stops SmartFox events from reaching this screen once it is hidden and
		// disposed.
		GameApp.getClient().removeConnectAndLoginEventListener(eventListener);
		GameApp.getClient().removeUserListener(eventListener);
		GameApp.getClient().removeRoomListener(eventListener);
		GameApp.getClient().removeMessageListener(eventListener);
		dispose();
	}

	@Override
	public final boolean keyDown(int keycode) {
		// BACK behaves like the back button: it leaves the room and returns to the main menu.
		if (keycode == Keys.BACK) {
			GameApp.getSmartFox().send(new LeaveRoomRequest());
			this.game.setScreen(new MainMenuScreen(this.game));
		}
		return super.keyDown(keycode);
	}

	@Override
	public final void render(float delta) {
		// buttonStage draws first because it holds the background, then the room rows, then the
		// fixed zoom images on top.
		super.render(delta);

		buttonStage.act(delta);
		buttonStage.draw();

		stage.act(delta);
		stage.draw();

		bottomStage.act(delta);
		bottomStage.draw();
	}

	@Override
	public final void show() {
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// InputMultiplexer offers each event to its processors in this order and stops at the
		// first one that handles it. Room rows and dialogs therefore get touches before the fixed
		// buttons, and panning only sees what the stages leave unhandled.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(buttonStage);
		inputMultiplexer.addProcessor(bottomStage);
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(new GestureDetector(this));
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Catching the back key lets keyDown receive BACK instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
		refreshRoomList();
		GameApp.getClient().reset();
		super.show();
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer) {
		// No panning happens at zoom 1, because the view already covers the whole screen.
		if (zoom < 1.5) {
			return false;
		}
		touchStartX = (int) (x * Assets.scaleX);
		// Device coordinates are scaled by Assets.scaleX/scaleY, and y is flipped so it grows
		// upward like the camera's.
		touchStartY = screenHeight - (int) (y * Assets.scaleY);
		return super.touchDown(x, y, pointer);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		if (zoom < 1.5) {
			return false;
		}
		int currentX;
		int currentY;
		currentX = (int) (x * Assets.scaleX);
		currentY = screenHeight - (int) (y * Assets.scaleY);
		// The finger's offset is divided by zoom, so at zoom 2 a 40-unit drag to the right moves
		// the target 20 units left.
		cameraTargetX = cameraX - (currentX - touchStartX) / zoom;
		cameraTargetY = cameraY - (currentY - touchStartY) / zoom;
		// This is a 15-unit dead zone. When the target is within 15 of the committed centre on
		// both axes, the camera does not move.
		if ((cameraTargetX - cameraX < 15f && cameraTargetX - cameraX > -15f) && (cameraTargetY - cameraY < 15f && cameraTargetY - cameraY > -15f)) {
			return false;
		}
		// The same clamping as in changeZoom keeps the panned view inside the screen.
		if (cameraTargetX >= screenWidth - viewWidth / 2) {
			cameraTargetX = screenWidth - viewWidth / 2;
		} else if (cameraTargetX <= viewWidth / 2) {
			cameraTargetX = viewWidth / 2;
		}
		if (cameraTargetY >= screenHeight - viewHeight / 2) {
			cameraTargetY = screenHeight - viewHeight / 2;
		} else if (cameraTargetY <= viewHeight / 2) {
			cameraTargetY = viewHeight / 2;
		}
		camera.position.set(cameraTargetX, cameraTargetY, 0);
		return super.touchDragged(currentX, currentY, pointer);
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		if (zoom < 1.5) {
			return false;
		}
		touchStartX = 0;
		touchStartY = 0;
		// Where the camera stands becomes the origin for the next drag.
		cameraX = camera.position.x;
		cameraY = camera.position.y;
		return super.touchUp(x, y, pointer, button);
	}

	/**
	 * 清除对话框
	 */
	final void clearDialogs() {
		// Each tracked window is removed from stage.
		for (Iterator iter = dialogs.iterator(); iter.hasNext();) {
			Window element = (Window) iter.next();
			stage.removeActor(element);
		}
	}
}
