/*
 * Shows the rooms a player can join, reacts to SmartFox events, and moves to the lobby or a game
 * screen. Three stages share one sprite batch: backgroundStage holds the background, the scrolling
 * room rows and the buttons, stage holds dialogs tracked in overlays, and topStage is drawn last.
 * Events reach onEvent through a RoomEventListener registered in the constructor and removed in
 * hide, and UI work they cause is posted as Runnables that call back into refreshRoomList or
 * clearOverlays. The helper classes in this package read the package-private fields directly.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.ui.IndexedButton;
import com.symeza.siguo.ui.SimpleDialog;
import com.symeza.siguo.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LeaveRoomRequest;

public final class RoomListScreen extends BaseScreen {
    /**
     * Middle layer for dialogs; refreshRoomList clears it entirely.
     */
    Stage stage;
    /**
     * Rooms from the last refresh, a raw List of Room objects sorted with the user's own rooms
     * first.
     */
    List roomList;
    /**
     * Dialogs placed on stage; clearOverlays casts each entry to Window, so anything else added
     * here throws ClassCastException there.
     */
    List overlays;
    /**
     * Virtual screen size, 1024 by 768, used for every stage and for centring dialogs.
     */
    int width;
    int height;
    private Stage backgroundStage;
    private Stage topStage;

    private Group roomGroup;
    private ScrollPane scrollPane;
    /**
     * The same reference must be passed to the remove calls in hide to unregister it.
     */
    private IEventListener eventListener;

    public RoomListScreen(GameApp host) {
        super(host);
        overlays = new ArrayList();
        width = 1024;
        height = 768;
        stage = new Stage(width, height, true);
        // Both extra stages reuse stage's sprite batch, so the three layers draw with one batch.
        backgroundStage = new Stage(width, height, true, stage.getSpriteBatch());
        topStage = new Stage(width, height, true, stage.getSpriteBatch());
        backgroundStage.addActor(new Image(Assets.netBackground));
        roomGroup = new Group("User List");
        roomGroup.height = 1500;
        scrollPane = new ScrollPane(roomGroup,
                new ScrollPane.ScrollPaneStyle(
                        new NinePatch(Assets.room, 30, 30, 30, 30),
                        new NinePatch(Assets.list, 15, 15, 45, 45),
                        new NinePatch(Assets.nickList, 15, 15, 15, 15),
                        new NinePatch(Assets.list, 15, 15, 25, 25),
                        new NinePatch(Assets.nickList, 15, 15, 15, 15)));
        scrollPane.width = 640;
        scrollPane.height = 700;
        scrollPane.x = 20;
        scrollPane.y = 70;
        backgroundStage.addActor(scrollPane);
        TextButton cancelBtn = new TextButton(
                new NinePatch(Assets.button, 15, 15, 15, 15),
                new NinePatch(Assets.buttons, 15, 15, 15, 15), "注销");
        cancelBtn.width = 140;
        cancelBtn.height = 70;
        // Right-aligned with a 30 margin: 1024 - 140 - 30 = 854; y is 70 + 20 + 96 = 186.
        cancelBtn.x = width - cancelBtn.width - 30;
        cancelBtn.y = scrollPane.y + 20 + 96;
        cancelBtn.setClickListener(new CancelClickListener(this));
        backgroundStage.addActor(cancelBtn);
        TextButton backBtn = new TextButton(
                new NinePatch(Assets.button, 15, 15, 15, 15),
                new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");
        backBtn.width = 140;
        backBtn.height = 70;
        backBtn.x = cancelBtn.x - backBtn.width - 30;
        backBtn.y = cancelBtn.y;
        backBtn.setClickListener(new BackToMenuClickListener(this));
        backgroundStage.addActor(backBtn);
        TextButton createRoomBtn = new TextButton(
                new NinePatch(Assets.button, 15, 15, 15, 15),
                new NinePatch(Assets.buttons, 15, 15, 15, 15), "创建房间");
        // Width 310 covers both buttons below plus their 30 gap, so its right edge 684 + 310 = 994
        // lines up with the logout button's 854 + 140.
        createRoomBtn.width = 310;
        createRoomBtn.height = 70;
        createRoomBtn.x = backBtn.x;
        // Top of the scroll pane less the button height and a 50 margin: 70 + 700 - 70 - 50 = 650.
        createRoomBtn.y = scrollPane.y + scrollPane.height - createRoomBtn.height - 50;
        createRoomBtn.setClickListener(new CreateRoomListener(this));
        backgroundStage.addActor(createRoomBtn);

        eventListener = new RoomEventListener(this);

        game.getClient().addConnectAndLoginEventListener(eventListener);
        game.getClient().addUserListener(eventListener);
        game.getClient().addRoomListener(eventListener);
        game.getClient().addMessageListener(eventListener);

    }

    /**
     * Rebuilds every row from the client's current room list: own rooms first, then others with
     * one to three users, then empty game rooms, each row a chair button carrying the room id plus
     * a centred label.
     */
    final void refreshRoomList() {
        clearOverlays();

        SimpleDialog refreshingDialog = new SimpleDialog("刷新中...");
        refreshingDialog.x = (width - refreshingDialog.width) * 0.5f;
        refreshingDialog.y = (height - refreshingDialog.height) * 0.5f;
        stage.addActor(refreshingDialog);
        overlays.add(refreshingDialog);

        // Removes every actor on the middle layer, dialogs included.
        stage.clear();
        roomGroup.clear();
        if (roomList != null)
            roomList.clear();
        roomList = game.getSmartFox().getRoomList();
        // The user's own room first; the others keep the server's order.
        roomList.sort((a, b) -> Boolean.compare(!containsSelf((Room) a), !containsSelf((Room) b)));
        clearOverlays();
        // Every room listed below counts towards the content height: the player's own, and
        // four-seat rooms with a free seat that are games or not empty. For example, 3 such rooms
        // give 3 * 75 + 20 = 245.
        int rooms = 0;
        for (Object o : roomList) {
            Room room = (Room) o;
            if (!containsSelf(room) && (room.getUserCount() >= room.getMaxUsers() || (!room.isGame() && room.getUserCount() == 0) || room.getMaxUsers() != 4)) continue;
            rooms++;
        }
        roomGroup.height = rooms * 75 + 20;
        int row = 0;
        // rooms the player is in and partly filled rooms come first
        for (Object o : roomList) {
            Room room = (Room) o;
            if (containsSelf(room)) {
                boolean open = true;
                // A room is closed only when its open variable is the string NO and someone is in
                // it; a missing variable means open.
                if (room.getVariable("open") != null && room.getVariable("open").getStringValue().equals("NO") && room.getUserCount() != 0)
                    open = false;

                IndexedButton indexedButton;
                if (!open) {
                    indexedButton = new IndexedButton(Assets.netChairLarge);
                } else {
                    indexedButton = new IndexedButton(Assets.netChairSelected);
                }
                indexedButton.setClickListener(new JoinOpenRoomClickListener(this));
                indexedButton.x = 25;
                // Rows run downward from the top: with group height 245, row 0 has its top at 245
                // - 10 = 235 and each later row sits 75 lower.
                indexedButton.y = roomGroup.height - indexedButton.height - row * 75 - 10;
                indexedButton.setIndex(room.getId());
                roomGroup.addActor(indexedButton);
                String roomName = NetUtil.decodeRoomName(room.getName());
                // Text is the decoded name and user count out of a fixed 4, for example name(2/4)
                // for two users; the font is created for that same string at size 30.
                Label name = new Label(roomName + "(" + room.getUserCount() + "/4)",
                        new Label.LabelStyle(Assets.createFont(roomName + "(" + room.getUserCount() + "/4)", 30), null));
                // Centres the label: a 300-wide button at x 25 and a 100-wide label give x = 25 +
                // (300 - 100) * 0.5 = 125.
                name.x = indexedButton.x + (indexedButton.width - name.width) * 0.5f;
                name.y = indexedButton.y + (indexedButton.height - name.height) * 0.5f;
                roomGroup.addActor(name);
                row++;
            } else {
                // Other rooms need one to three users and exactly four seats; empty game rooms are
                // left for the next loop.
                if (room.getUserCount() == 0 || room.getUserCount() == 4 || room.getMaxUsers() != 4) continue;
                boolean open = true;
                if (room.getVariable("open") != null && room.getVariable("open").getStringValue().equals("NO") && room.getUserCount() != 0)
                    open = false;

                IndexedButton indexedButton;
                if (!open) {
                    indexedButton = new IndexedButton(Assets.netChairLarge);
                    indexedButton.mark();
                } else {
                    indexedButton = new IndexedButton(Assets.netChair);
                }
                indexedButton.setClickListener(new JoinRoomClickListener(this));
                indexedButton.x = 25;
                indexedButton.y = roomGroup.height - indexedButton.height - row * 75 - 10;
                indexedButton.setIndex(room.getId());
                roomGroup.addActor(indexedButton);
                String roomName = NetUtil.decodeRoomName(room.getName());
                Label name = new Label(roomName + "(" + room.getUserCount() + "/4)",
                        new Label.LabelStyle(Assets.createFont(roomName + "(" + room.getUserCount() + "/4)", 30), null));
                name.x = indexedButton.x + (indexedButton.width - name.width) * 0.5f;
                name.y = indexedButton.y + (indexedButton.height - name.height) * 0.5f;
                roomGroup.addActor(name);
                row++;
            }
        }
        // empty game rooms follow
        for (Object o : roomList) {
            Room room = (Room) o;
            // Only empty four-seat game rooms the user is not in; with the user count zero here,
            // open stays true and the plain chair is used.
            if (!room.isGame() || room.getMaxUsers() != 4 || room.getUserCount() != 0 || containsSelf(room))
                continue;
            boolean open = true;
            if (room.getVariable("open") != null && room.getVariable("open").getStringValue().equals("NO") && room.getUserCount() != 0)
                open = false;
            IndexedButton indexedButton;
            if (!open) {
                indexedButton = new IndexedButton(Assets.netChairLarge);
                indexedButton.mark();
            } else
                indexedButton = new IndexedButton(Assets.netChair);
            indexedButton.setClickListener(new JoinRoomTapListener(this));
            indexedButton.x = 25;
            indexedButton.y = roomGroup.height - indexedButton.height - row * 75 - 10;
            indexedButton.setIndex(room.getId());
            roomGroup.addActor(indexedButton);
            String roomName = NetUtil.decodeRoomName(room.getName());
            Label name = new Label(roomName + "(" + room.getUserCount() + "/4)",
                    new Label.LabelStyle(Assets.createFont(roomName + "(" + room.getUserCount() + "/4)", 30), null));
            name.x = indexedButton.x + (indexedButton.width - name.width) * 0.5f;
            name.y = indexedButton.y + (indexedButton.height - name.height) * 0.5f;
            roomGroup.addActor(name);
            row++;
        }
    }

    /**
     * True when any user in the room's user list is this client's own user; an empty list gives
     * false.
     */
    private static boolean containsSelf(Room room) {
        boolean result = false;
        for (int i = 0; i < room.getUserList().size(); i++)
            if (room.getUserList().get(i).isItMe()) {
                result = true;
                break;
            }

        return result;
    }


    /**
     * Takes each recorded dialog off the middle stage; the overlays list itself is not emptied, so
     * earlier dialogs are removed again on later calls.
     */
    final void clearOverlays() {
        for (Object o : overlays) {
            stage.removeActor((Window) o);
        }
    }

    /**
     * Dispatches client events by type; UI changes are wrapped in Runnables passed to
     * Gdx.app.postRunnable so they run on the render thread, and other event types are ignored.
     */
    public final void onEvent(BaseEvent e) {
        if (NetUtil.isEvent(e, SFSEvent.LOGOUT))
            Gdx.app.postRunnable(new DisconnectRunnable(this));
        else if (NetUtil.isEvent(e, SFSEvent.USER_COUNT_CHANGE)) {

            Room room = (Room) e.getArguments().get("room");
            // Whenever any room reports exactly one user, this client sends setGlobalRoomVariable
            // with name open and value YES, whether or not it is in that room.
            if (room.getUserCount() == 1) {
                final ISFSObject sfsObject = SFSObject.newInstance();
                sfsObject.putUtfString("name", "open");
                sfsObject.putUtfString("value", "YES");
                game.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable",
                        sfsObject));
            }
            if (game.getSmartFox().getLastJoinedRoom() != null) {
                if (room.getId() == game.getSmartFox().getLastJoinedRoom().getId()) {
                    if (room.getUserCount() == 4) {
                        User serverUser = NetUtil.getServerUser(room.getUserList());
                        // Only the client that NetUtil.getServerUser picks from the full room
                        // starts the game; it reads its own seat from the object sendCMDReady
                        // returns, keyed by its user id as a string, so id 7 gives key "7".
                        if (serverUser.isItMe()) {
                            ISFSObject sfsObject = game.getClient().sendCMDReady(room.getUserList());

                            String seat = sfsObject.getUtfString(String.valueOf(game.getSmartFox().getMySelf().getId()));
                            Gdx.app.postRunnable(new EnterRoomRunnable(this, seat, sfsObject));
                            return;
                        }
                    }
                }
            }
            Gdx.app.postRunnable(new RefreshRoomListRunnable(this));
        } else if (NetUtil.isEvent(e, SFSEvent.OBJECT_MESSAGE)) {
            final ISFSObject sfsObject = (SFSObject) e.getArguments().get("message");
            final String cmd = sfsObject.getUtfString("cmd");
            String seat = sfsObject.getUtfString(String.valueOf(game.getSmartFox().getMySelf().getId()));
            // cmd must name a CommandType constant: valueOf throws IllegalArgumentException for an
            // unknown name and NullPointerException for a missing one.
            switch (CommandType.valueOf(cmd)) {
                case ready:
                    Gdx.app.postRunnable(new EnterRoomByIdRunnable(this, seat, sfsObject));
                    break;
                default:
                    break;
            }
        } else if (NetUtil.isEvent(e, SFSEvent.ROOM_REMOVE)) {
            Gdx.app.postRunnable(new RoomRemovedRunnable(this));
        } else if (NetUtil.isEvent(e, SFSEvent.ROOM_ADD)) {
            Gdx.app.postRunnable(new RoomAddedRunnable(this));
        } else if (NetUtil.isEvent(e, SFSEvent.ROOM_JOIN_ERROR)) {
            Gdx.app.postRunnable(new JoinErrorRunnable(this));
        } else if (NetUtil.isEvent(e, SFSEvent.ROOM_CREATION_ERROR)) {
            Gdx.app.postRunnable(new CreateErrorRunnable(this));
        } else if (NetUtil.isEvent(e, SFSEvent.CONNECTION_LOST)) {
            Gdx.app.postRunnable(new ConnectionLostRunnable(this));
        }
    }

    /**
     * Releases the three stages after the base screen's resources; hide calls this too.
     */
    @Override
    public final void dispose() {
        super.dispose();
        stage.dispose();
        backgroundStage.dispose();
        topStage.dispose();
    }

    /**
     * Unregisters the listener from all four groups before disposing, so later events no longer
     * reach this screen.
     */
    @Override
    public final void hide() {
        super.hide();
        game.getClient().removeConnectAndLoginEventListener(eventListener);
        game.getClient().removeUserListener(eventListener);
        game.getClient().removeRoomListener(eventListener);
        game.getClient().removeMessageListener(eventListener);
        dispose();
    }

    @Override
    public final boolean keyDown(int keycode) {
        // The device back key does what the back button does, leave the room and open the lobby;
        // the key still goes on to the base handler.
        if (keycode == Input.Keys.BACK) {
            game.getSmartFox().send(new LeaveRoomRequest());
            game.setScreen(new LobbyScreen(game));
        }
        return super.keyDown(keycode);
    }

    @Override
    public final void render(float delta) {
        // Draw order sets layering: background rows and buttons first, dialogs over them, topStage
        // over both; each stage acts before it draws.
        super.render(delta);
        backgroundStage.act(delta);
        backgroundStage.draw();
        stage.act(delta);
        stage.draw();
        topStage.act(delta);
        topStage.draw();
    }

    @Override
    public final void show() {
        // InputMultiplexer offers input to processors in this order until one handles it, so
        // dialogs on stage get clicks before the buttons beneath, and keyDown sees keys neither
        // stage took.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(backgroundStage);
        inputMultiplexer.addProcessor(this);
        inputMultiplexer.addProcessor(topStage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Keeps the Android back key from leaving the app, so keyDown receives it.
        Gdx.input.setCatchBackKey(true);
        refreshRoomList();
        game.getClient().reset();
        super.show();
    }
}
