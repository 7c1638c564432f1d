/*
 * Shows the networked room list and reacts to lobby events. The constructor lays out the
 * background, the scrolling room list and three buttons on mainStage. It registers one listener on
 * the client, and hide removes it before disposing. handleEvent maps events to runnables posted
 * with Gdx.app.postRunnable, which refresh the list, show errors or switch screens.
 * refreshRoomList rebuilds the list in three passes, and every dialog goes into dialogs so
 * closeDialogs can take it off the stage.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.ui.IndexedButton;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.SimpleDialog;
import com.symeza.siguo.ui.TextButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LeaveRoomRequest;

public final class RoomListScreen2 extends BaseScreen {
	/**
	 * Room list last read from the SmartFox client in refreshRoomList. It is raw, so elements are
	 * cast to Room, and it is null until the first refresh.
	 */
	List rooms;
	/**
	 * Windows put on stage by the dialog helpers and the logout panel; closeDialogs takes each one
	 * off the stage.
	 */
	List dialogs = new ArrayList();
	/**
	 * Virtual size used for every stage and to centre dialogs, e.g. a 400-wide dialog gets x =
	 * (1024 - 400) * 0.5 = 312.
	 */
	int width = 1024;
	int height = 768;
	/**
	 * Dialog layer: drawn after mainStage in render and first in the input chain in show, so
	 * dialogs sit on top and get touches first.
	 */
	Stage stage = new Stage(width, height, true);
	/**
	 * Shares stage's SpriteBatch, as does effectStage, so all three stages draw with one batch.
	 */
	private Stage mainStage = new Stage(width, height, true, stage.getSpriteBatch());
	private Stage effectStage = new Stage(width, height, true, stage.getSpriteBatch());
	private Group roomGroup;
	private ScrollPane scrollPane;
	private IEventListener eventListener;

	public RoomListScreen2(GameApp game) {
		super(game);

		mainStage.addActor(new Image(Assets.netBackground));
		this.roomGroup = new Group("User List");
		// The pane wraps roomGroup; refreshRoomList sets the group's height from the row count,
		// which is what the pane scrolls through.
		this.scrollPane = new ScrollPane(this.roomGroup, new ScrollPaneStyle(new NinePatch(Assets.room, 30, 30, 30, 30),
				new NinePatch(Assets.list, 15, 15, 45, 45), new NinePatch(Assets.nickList, 15, 15, 15, 15),
				new NinePatch(Assets.list, 15, 15, 25, 25), new NinePatch(Assets.nickList, 15, 15, 15, 15)));
		this.scrollPane.width = 640.0F;
		this.scrollPane.height = 700.0F;
		this.scrollPane.x = 20.0F;
		this.scrollPane.y = 70.0F;
		this.mainStage.addActor(scrollPane);
		final TextButton logoutButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15),
				new NinePatch(Assets.buttons, 15, 15, 15, 15), "注销");
		logoutButton.width = 140.0F;
		logoutButton.height = 70.0F;
		// Buttons are placed from the right edge: logout at 1024 - 140 - 30 = 854, return at 854 -
		// 140 - 30 = 684. With roomGroup.y still 0, the y is 0 + 20 + 96 = 116.
		logoutButton.x = this.width - logoutButton.width - 30.0F;
		logoutButton.y = this.roomGroup.y + 20.0F + 48.0F * 2.0F;
		logoutButton.setClickListener(new LogoutClickListener2(this));
		this.mainStage.addActor(logoutButton);
		final TextButton returnButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15),
				new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");
		returnButton.width = 140.0F;
		returnButton.height = 70.0F;
		returnButton.x = logoutButton.x - returnButton.width - 30.0F;
		returnButton.y = logoutButton.y;
		returnButton.setClickListener(new LeaveRoomClickListener(this));
		this.mainStage.addActor(returnButton);

		final TextButton createButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15),
				new NinePatch(Assets.buttons, 15, 15, 15, 15), "创建房间");
		createButton.width = 310.0F;
		createButton.height = 70.0F;
		createButton.x = returnButton.x;
		// Sits 50 below the pane's top edge: 70 + 700 - 70 - 50 = 650, and spans from x 684 to
		// 994.
		createButton.y = this.scrollPane.y + this.scrollPane.height - createButton.height - 50.0F;
		createButton.setClickListener(new CreateRoomClickListener(this));
		this.mainStage.addActor(createButton);
		// One listener takes all four kinds of client events; hide removes it from each before the
		// stages are disposed.
		this.eventListener = new LobbyEventListener(this);

		GameApp.getClient().addConnectAndLoginEventListener(this.eventListener);
		GameApp.getClient().addUserListener(this.eventListener);
		GameApp.getClient().addRoomListener(this.eventListener);
		GameApp.getClient().addMessageListener(this.eventListener);

	}

	/**
	 * Rebuilds roomGroup from the client's current rooms. The three passes never list a room
	 * twice: the first takes rooms holding the local user and skips them with continue. The second
	 * needs exactly one user and the third needs zero users and excludes the local user's rooms.
	 */
	final void refreshRoomList() {
		this.closeDialogs();

		final SimpleDialog waitingDialog = new SimpleDialog("刷新中...");
		waitingDialog.x = (this.width - waitingDialog.width) * 0.5F;
		waitingDialog.y = (this.height - waitingDialog.height) * 0.5F;
		this.stage.addActor(waitingDialog);
		this.dialogs.add(waitingDialog);
		// clear removes every actor from the dialog stage, the waiting dialog added just above
		// included. roomGroup then loses the previous rows.
		this.stage.clear();
		this.roomGroup.clear();
		if (this.rooms != null) {
			this.rooms.clear();
		}

		this.rooms = GameApp.getSmartFox().getRoomList();
		// The user's own room first; the others keep the server's order.
		this.rooms.sort((a, b) -> Boolean.compare(!containsLocalUser((Room) a), !containsLocalUser((Room) b)));
		this.closeDialogs();

		// The count must be known before any row is placed, because each row's y is measured down
		// from the group's top.
		int openRoomCount = 0;
		int index;
		for (index = 0; index < this.rooms.size(); ++index) {
			// Every room listed below counts: the local user's own, and two-seat rooms with a free
			// seat that are games or not empty.
			if (containsLocalUser((Room) this.rooms.get(index))
					|| ((Room) this.rooms.get(index)).getUserCount() < ((Room) this.rooms.get(index)).getMaxUsers()
					&& (((Room) this.rooms.get(index)).isGame() || ((Room) this.rooms.get(index)).getUserCount() != 0)
					&& ((Room) this.rooms.get(index)).getMaxUsers() == 2) {
				++openRoomCount;
			}
		}

		// Each row takes 75 plus 20 spare overall, e.g. 3 listed rooms give 3 * 75 + 20 = 245.
		this.roomGroup.height = openRoomCount * 75 + 20;
		// row is shared by all placement loops, so later passes continue below the earlier rows.
		int row = 0;

		boolean open;
		String roomName;
		IndexedButton chairButton;
		Label label;
		// rooms the local user is in and half-full rooms, in server order
		for (index = 0; index < this.rooms.size(); ++index) {
			// First pass: rooms holding the local user get IdleClickListener. An open one shows
			// the selected chair image, a locked one the large chair.
			if (containsLocalUser((Room) this.rooms.get(index))) {
				// a room counts as locked when its "open" variable is NO and someone is inside
				if (((Room) this.rooms.get(index)).getVariable("open") == null
						|| !((Room) this.rooms.get(index)).getVariable("open").getStringValue().equals("NO")
						|| ((Room) this.rooms.get(index)).getUserCount() == 0) {
					open = true;
				} else {
					open = false;
				}
				if (!open) {
					chairButton = new IndexedButton(Assets.netChairLarge);
					chairButton.setIndex(-1);
				} else {
					chairButton = new IndexedButton(Assets.netChairSelected);
				}
				chairButton.setClickListener(new IdleClickListener(this));
				chairButton.x = 25.0F;
				// Row 0 sits at the top because scene2d y grows upward, e.g. with height 245 and a
				// 60-high chair, row 1 sits at 245 - 60 - 75 = 110.
				chairButton.y = this.roomGroup.height - chairButton.height - row * 75;
				chairButton.setIndex(((Room) this.rooms.get(index)).getId());
				this.roomGroup.addActor(chairButton);
				roomName = NetUtil.decodeRoomName(((Room) this.rooms.get(index)).getName());
				// The caption is the decoded name plus occupancy, such as name(1/2); the same text
				// and 30 go to Assets.createFont, and the label is centred on the chair.
				label = new Label(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
						new LabelStyle(Assets.createFont(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
								30), null));
				label.x = chairButton.x + (chairButton.width - label.width) * 0.5F;
				label.y = chairButton.y + (chairButton.height - label.height) * 0.5F;
				this.roomGroup.addActor(label);
				++row;
				continue;
			}
			// Second pass: other rooms are listed only when a two-seat room holds one user; empty,
			// full and other-sized rooms are skipped.
			if (((Room) this.rooms.get(index)).getUserCount() == 0 || ((Room) this.rooms.get(index)).getUserCount() == 2
					|| ((Room) this.rooms.get(index)).getMaxUsers() != 2) {
				continue;
			}
			if (((Room) this.rooms.get(index)).getVariable("open") == null
					|| !((Room) this.rooms.get(index)).getVariable("open").getStringValue().equals("NO")
					|| ((Room) this.rooms.get(index)).getUserCount() == 0) {
				open = true;
			} else {
				open = false;
			}
			// Locked one-user rooms show the large chair and are marked, open ones the plain
			// chair; both get RoomJoinClickListener.
			if (!open) {
				chairButton = new IndexedButton(Assets.netChairLarge);
				chairButton.setIndex(-1);
				chairButton.mark();
			} else {
				chairButton = new IndexedButton(Assets.netChair);
			}
			chairButton.setClickListener(new RoomJoinClickListener(this));
			chairButton.x = 25.0F;
			chairButton.y = this.roomGroup.height - chairButton.height - row * 75;
			chairButton.setIndex(((Room) this.rooms.get(index)).getId());
			this.roomGroup.addActor(chairButton);
			roomName = NetUtil.decodeRoomName(((Room) this.rooms.get(index)).getName());
			label = new Label(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
					new LabelStyle(Assets.createFont(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
							30), null));
			label.x = chairButton.x + (chairButton.width - label.width) * 0.5F;
			label.y = chairButton.y + (chairButton.height - label.height) * 0.5F;
			this.roomGroup.addActor(label);
			++row;
		}

		// Third pass: empty two-seat game rooms the local user is not in, each with
		// RoomItemClickListener.
		for (index = 0; index < this.rooms.size(); ++index) {
			if (!((Room) this.rooms.get(index)).isGame() || ((Room) this.rooms.get(index)).getMaxUsers() != 2
					|| ((Room) this.rooms.get(index)).getUserCount() != 0 || containsLocalUser((Room) this.rooms.get(index))) {
				continue;
			}
			if (((Room) this.rooms.get(index)).getVariable("open") == null
					|| !((Room) this.rooms.get(index)).getVariable("open").getStringValue().equals("NO")
					|| ((Room) this.rooms.get(index)).getUserCount() == 0) {
				open = true;
			} else {
				open = false;
			}
			if (!open) {
				chairButton = new IndexedButton(Assets.netChairLarge);
				chairButton.mark();
			} else {
				chairButton = new IndexedButton(Assets.netChair);
			}
			chairButton.setClickListener(new RoomItemClickListener(this));
			chairButton.x = 25.0F;
			chairButton.y = this.roomGroup.height - chairButton.height - row * 75;
			chairButton.setIndex(((Room) this.rooms.get(index)).getId());
			this.roomGroup.addActor(chairButton);
			roomName = NetUtil.decodeRoomName(((Room) this.rooms.get(index)).getName());
			label = new Label(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
					new LabelStyle(Assets.createFont(roomName + "(" + ((Room) this.rooms.get(index)).getUserCount() + "/2)",
							30), null));
			label.x = chairButton.x + (chairButton.width - label.width) * 0.5F;
			label.y = chairButton.y + (chairButton.height - label.height) * 0.5F;
			this.roomGroup.addActor(label);
			++row;
		}

	}

	/**
	 * Replaces any open dialogs with a centred message box whose one button, labelled buttonText,
	 * uses CloseDialogsClickListener.
	 */
	static void showAlert(RoomListScreen2 screen, String title, String buttonText) {
		screen.closeDialogs();
		MessageDialog dialog = new MessageDialog(title);
		dialog.x = (screen.width - dialog.width) * 0.5F;
		dialog.y = (screen.height - dialog.height) * 0.5F;
		dialog.addButtons(buttonText);
		dialog.setClickListeners(new CloseDialogsClickListener(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}

	/**
	 * Scans the user list for the entry whose isItMe is true; an empty list gives false.
	 */
	private static boolean containsLocalUser(Room room) {
		boolean found = false;

		for (int index = 0; index < room.getUserList().size(); ++index) {
			User user = room.getUserList().get(index);
			if (user.isItMe()) {
				found = true;
				break;
			}
		}

		return found;
	}

	/**
	 * Takes each tracked window off stage; the dialogs list keeps its entries.
	 */
	final void closeDialogs() {
		Iterator iterator = this.dialogs.iterator();

		while (iterator.hasNext()) {
			Window dialog = (Window) iterator.next();
			this.stage.removeActor(dialog);
		}

	}

	/**
	 * Works like showAlert, except the button's listener is NoopClickListener2.
	 */
	static void showAlertDialog(RoomListScreen2 screen, String title, String buttonText) {
		screen.closeDialogs();
		MessageDialog dialog = new MessageDialog(title);
		dialog.x = (screen.width - dialog.width) * 0.5F;
		dialog.y = (screen.height - dialog.height) * 0.5F;
		dialog.addButtons(buttonText);
		dialog.setClickListeners(new NoopClickListener2(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}

	/**
	 * Gdx.app.postRunnable queues each runnable to run on the render thread before the next frame,
	 * so no actor is changed here directly. Events not named below are ignored.
	 */
	public final void handleEvent(BaseEvent event) {
			if (NetUtil.isEvent(event, "logout")) {
				Gdx.app.postRunnable(new DisconnectRunnable2(this));
			} else if (NetUtil.isEvent(event, "userCountChange")) {
				Room room = (Room) event.getArguments().get("room");
				// When a room drops or rises to one user, the server extension is asked through
				// setGlobalRoomVariable to set "open" to YES, the variable refreshRoomList reads
				// to mark rooms locked.
				if (room.getUserCount() == 1) {
					ISFSObject params = SFSObject.newInstance();
					params.putUtfString("name", "open");
					params.putUtfString("value", "YES");
					GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", params));
				}

				// The game starts only when the changed room is the last joined one and now holds
				// two users. NetUtil.getServerUser of its users must also be the local user;
				// otherwise the list is refreshed. The null check keeps getId from being called on
				// a null room.
				if (GameApp.getSmartFox().getLastJoinedRoom() != null
						&& room.getId() == GameApp.getSmartFox().getLastJoinedRoom().getId()
						&& room.getUserCount() == 2
						&& NetUtil.getServerUser(room.getUserList()).isItMe()) {
					// The local seat is stored under the user's own id as a string, e.g. id 7 is
					// read from key "7".
					ISFSObject readyData = GameApp.getClient().sendCMDReady(room.getUserList());
					String seat = readyData.getUtfString(
							String.valueOf(GameApp.getSmartFox().getMySelf().getId()));
					Gdx.app.postRunnable(new EnterGameRunnable(this, seat, readyData));
				} else {
					Gdx.app.postRunnable(new RefreshRoomsRunnable(this));
				}
			} else if (NetUtil.isEvent(event, "objectMessage")) {
				ISFSObject message = (SFSObject) event.getArguments().get("message");
				String cmd = message.getUtfString("cmd");
				// The seat is keyed by the local user's id as a string.
				String seat = message.getUtfString(
						String.valueOf(GameApp.getSmartFox().getMySelf().getId()));
				// Enum.valueOf throws IllegalArgumentException when cmd names no ChessAction
				// constant, and NullPointerException when it is null. Only ready leads to further
				// work.
				switch (ChessAction.valueOf(cmd)) {
				case ready:
					Gdx.app.postRunnable(new GameEnterTask(this, seat, message));
					break;
				default:
					break;
				}
			} else if (NetUtil.isEvent(event, "roomRemove")) {
				Gdx.app.postRunnable(new LobbyRefreshTask(this));
			} else if (NetUtil.isEvent(event, "roomAdd")) {
				Gdx.app.postRunnable(new LobbyReloadTask(this));
			} else if (NetUtil.isEvent(event, "roomJoinError")) {
				Gdx.app.postRunnable(new JoinRoomErrorTask(this));
			} else if (NetUtil.isEvent(event, "roomCreationError")) {
				Gdx.app.postRunnable(new CreateRoomErrorTask(this));
			} else if (NetUtil.isEvent(event, "connectionLost")) {
				Gdx.app.postRunnable(new DisconnectTask(this));
			}

	}

	@Override
	public void dispose() {
		super.dispose();
		this.stage.dispose();
		this.mainStage.dispose();
		this.effectStage.dispose();
	}

	@Override
	public final void hide() {
		super.hide();
		GameApp.getClient().removeConnectAndLoginEventListener(this.eventListener);
		GameApp.getClient().removeUserListener(this.eventListener);
		GameApp.getClient().removeRoomListener(this.eventListener);
		GameApp.getClient().removeMessageListener(this.eventListener);
		dispose();
	}

	@Override
	public final boolean keyDown(int keycode) {
		// show's setCatchBackKey(true) makes Android deliver the back key here instead of closing
		// the app; it leaves the server room and goes to LobbyScreen.
		if (keycode == Keys.BACK) {
			GameApp.getSmartFox().send(new LeaveRoomRequest());
			this.game.setScreen(new LobbyScreen(this.game));
		}

		return super.keyDown(keycode);
	}

	@Override
	public final void render(float delta) {
		// Draw order sets the layering: main content, then dialogs, then effects on top.
		super.render(delta);
		this.mainStage.act(delta);
		this.mainStage.draw();
		this.stage.act(delta);
		this.stage.draw();
		this.effectStage.act(delta);
		this.effectStage.draw();
	}

	@Override
	public final void show() {
		InputMultiplexer multiplexer = new InputMultiplexer();
		// The multiplexer tries processors in this order, passing on unhandled input, so dialogs
		// come before the list and buttons, and the screen's keyDown comes last.
		multiplexer.addProcessor(this.stage);
		multiplexer.addProcessor(this.mainStage);
		multiplexer.addProcessor(this.effectStage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
		this.refreshRoomList();
		GameApp.getClient().reset();
		super.show();
	}

}
