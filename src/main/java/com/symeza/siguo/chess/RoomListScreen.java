/*
 * Lobby screen for four-player rooms. It lists rooms from the SmartFox client as chair buttons
 * with occupancy labels, and offers logout, back and create buttons plus zoom and drag of the
 * view. roomStage and uiStage share one camera, so the background, buttons and room list zoom and
 * pan together. dialogStage is not given that camera, and it holds the zoom icons. Server events
 * reach onEvent, which posts small tasks to the render thread; these call back into
 * refreshRoomList, clearDialogs or a screen change. Listeners are added in the constructor and
 * removed in hide.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.IndexedButton;
import com.symeza.siguo.ui.SimpleDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LeaveRoomRequest;

public final class RoomListScreen
  extends BaseScreen
{
  /**
   * Candidate camera centre during a drag, before it is clamped and applied.
   */
  float cameraTargetX;
  float cameraTargetY;
  /**
   * Windows put on roomStage as dialogs, kept so clearDialogs can take them off the stage.
   */
  List dialogs = new ArrayList();
  /**
   * Visible world size at the current zoom, equal to screen size divided by zoom; for example 1024
   * / 1.5 ≈ 682.7 wide.
   */
  float viewHeight;
  float viewWidth;
  private Stage dialogStage;
  private IEventListener eventListener;
  /**
   * Rooms fetched by the last refreshRoomList call.
   */
  List rooms;
  /**
   * Fixed world size; every layout position and camera clamp is measured against 1024×768.
   */
  int screenHeight = 768;
  int screenWidth = 1024;
  /**
   * roomStage owns the sprite batch that uiStage and dialogStage reuse, so it must exist before
   * either of them.
   */
  Stage roomStage = new Stage(this.screenWidth, this.screenHeight, true);
  private Image titleImage;
  private Stage uiStage = new Stage(this.screenWidth, this.screenHeight, true, this.roomStage.getSpriteBatch());
  /**
   * Touch-down point in world units with y flipped, used as the origin for drag offsets.
   */
  int touchStartX;
  int touchStartY;
  /**
   * changeZoom only ever sets 1, 1.5 or 2, and touch panning works only at 1.5 or above.
   */
  float zoom = 1.0F;
  OrthographicCamera camera;
  /**
   * Camera centre at rest; drags are measured from it and touchUp stores the new one.
   */
  float cameraX;
  float cameraY;
  
  public RoomListScreen(GameApp app)
  {
    super(app);
    this.dialogStage = new Stage(this.screenWidth, this.screenHeight, true, this.roomStage.getSpriteBatch());
    this.viewWidth = this.screenWidth;
    this.viewHeight = this.screenHeight;
    // The camera starts centred at zoom 1, so the whole 1024×768 area is in view.
    this.camera = new OrthographicCamera(this.viewWidth, this.viewHeight);
    this.cameraX = (this.viewWidth / 2.0F);
    this.cameraY = (this.viewHeight / 2.0F);
    this.camera.position.set(this.cameraX, this.cameraY, 0.0F);
    // Both stages get this camera so the background and the room list move together.
    this.roomStage.setCamera(this.camera);
    this.uiStage.setCamera(this.camera);
    Image back = new Image(Assets.netBackground);
    this.uiStage.addActor(back);
    
    this.titleImage = new Image(Assets.room);
    this.titleImage.x = 20.0F;
    this.titleImage.y = 0.0F;
    this.uiStage.addActor(this.titleImage);
    TextButton logoutButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "注销");
    
    logoutButton.width = 140.0F;
    logoutButton.height = 70.0F;
    // Logout sits 30 units from the right edge: 1024 − 140 − 30 = 854.
    logoutButton.x = (this.screenWidth - logoutButton.width - 30.0F);
    logoutButton.y = (this.titleImage.y + 20.0F + 96.0F);
    logoutButton.setClickListener(new LogoutClickListener(this));
    this.uiStage.addActor(logoutButton);
    
    TextButton backButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "返回");
    
    backButton.width = 140.0F;
    backButton.height = 70.0F;
    // Back goes left of logout with the same 30-unit gap: 854 − 140 − 30 = 684.
    backButton.x = (logoutButton.x - backButton.width - 30.0F);
    backButton.y = logoutButton.y;
    backButton.setClickListener(new BackToMenuClickListener(this));
    this.uiStage.addActor(backButton);
    
    TextButton createButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "创建房间");
    
    createButton.width = 310.0F;
    createButton.height = 70.0F;
    createButton.x = backButton.x;
    // Placed from the title image's top edge: its own height plus 50 units lower.
    createButton.y = (this.titleImage.y + this.titleImage.height - createButton.height - 50.0F);
    createButton.setClickListener(new CreateRoomClickListener(this));
    this.uiStage.addActor(createButton);
    
    Image zoomOutImage = new Image(Assets.zoomOut);
    zoomOutImage.x = (this.screenWidth - zoomOutImage.width - 20.0F);
    zoomOutImage.y = 10.0F;
    zoomOutImage.setClickListener(new FourSeatZoomOutClickListener(this));
    // The zoom icons go on dialogStage, which keeps its own camera, so they stay in place while
    // the room view zooms.
    this.dialogStage.addActor(zoomOutImage);
    Image zoomInImage = new Image(Assets.zoomIn);
    zoomInImage.x = (zoomOutImage.x - zoomInImage.width - 50.0F);
    zoomInImage.y = zoomOutImage.y;
    zoomInImage.setClickListener(new FourSeatZoomInClickListener(this));
    this.dialogStage.addActor(zoomInImage);
    // One listener object is registered for four event groups, and hide removes it from each of
    // the four.
    this.eventListener = new FourSeatEventListener(this);
    GameApp.getClient().addConnectAndLoginEventListener(this.eventListener);
    GameApp.getClient().addUserListener(this.eventListener);
    GameApp.getClient().addRoomListener(this.eventListener);
    GameApp.getClient().addMessageListener(this.eventListener);
  }
  


  /**
   * Rebuilds roomStage from the client's room list. Rooms that already contain the player come
   * first, then joinable four-seat game rooms. Buttons are stacked 75 units apart, going down from
   * the title image top. The row counter i is shared by both loops.
   */
  final void refreshRoomList()
  {
    clearDialogs();
    

    SimpleDialog loading = new SimpleDialog("刷新中...");
    loading.x = ((this.screenWidth - loading.width) * 0.5F);
    loading.y = ((this.screenHeight - loading.height) * 0.5F);
    this.roomStage.addActor(loading);
    this.dialogs.add(loading);
    

    // Removes every actor from roomStage before the buttons and labels are rebuilt.
    this.roomStage.clear();
    if (this.rooms != null) this.rooms.clear();
    this.rooms = GameApp.getSmartFox().getRoomList();
    
    clearDialogs();
    int i = 0;
    
    // rooms the player is already in are listed first
    for (Room room : (List<Room>) this.rooms) {
      if (containsMe(room)) {
        // A room counts as closed only if its open variable is NO and it has users; a missing
        // variable or an empty room counts as open.
        boolean open = !((room.getVariable("open") != null) && (room.getVariable("open").getStringValue().equals("NO")) && (room.getUserCount() != 0));
        
        IndexedButton button;
        if (open) {
          // The player's own rooms use the selected chair image when open and the large chair
          // image when closed.
          button = new IndexedButton(Assets.netChairSelected);
        } else button = new IndexedButton(Assets.netChairLarge);
        button.setClickListener(new NoOpClickListener2(this));
        button.x = (this.titleImage.x + 25.0F);
        // y = title top − button height − i × 75 − 35, so row 2 sits 150 units below row 0.
        button.y = (this.titleImage.y + this.titleImage.height - button.height - i * 75 - 35.0F);
        button.setIndex(room.getId());
        this.roomStage.addActor(button);
        String name = NetUtil.decodeRoomName(room.getName());
        // The label reads name plus occupancy out of 4, such as 3/4, and the same text is passed
        // to Assets.createFont at size 30.
        Label label = new Label(name + "(" + room.getUserCount() + "/4)", new Label.LabelStyle(Assets.createFont(name + "(" + room.getUserCount() + "/4)", 30), null));
        
        // Centres the label on its button on both axes.
        label.x = (button.x + (button.width - label.width) * 0.5F);
        label.y = (button.y + (button.height - label.height) * 0.5F);
        this.roomStage.addActor(label);
        i++;
      }
    }
    
    for (Room room : (List<Room>) this.rooms) {
      // Stops at 18 rows in total, counting the rows already placed by the first loop.
      if (i >= 18) break;
      // Only four-seat game rooms that have a free seat and do not already hold the player are
      // listed here.
      if ((room.getUserCount() < room.getMaxUsers()) && 
        (room.isGame()) && (room.getMaxUsers() == 4) && (!containsMe(room))) {
        boolean open = !((room.getVariable("open") != null) && (room.getVariable("open").getStringValue().equals("NO")) && (room.getUserCount() != 0));
        
        IndexedButton button;
        // A closed room gets the large chair image and is also marked on its button.
        if (!open) {
          button = new IndexedButton(Assets.netChairLarge);
          button.mark();
        } else {
          button = new IndexedButton(Assets.netChair);
        }
        
        button.setClickListener(new RoomSeatClickListener(this));
        button.x = (this.titleImage.x + 25.0F);
        button.y = (this.titleImage.y + this.titleImage.height - button.height - i * 75 - 35.0F);
        button.setIndex(room.getId());
        this.roomStage.addActor(button);
        String name = NetUtil.decodeRoomName(room.getName());
        Label label = new Label(name + "(" + room.getUserCount() + "/4)", new Label.LabelStyle(Assets.createFont(name + "(" + room.getUserCount() + "/4)", 30), null));
        
        label.x = (button.x + (button.width - label.width) * 0.5F);
        label.y = (button.y + (button.height - label.height) * 0.5F);
        this.roomStage.addActor(label);
        i++;
      }
    }
  }
  
  // direction 1 zooms in one step, any other value zooms out; the camera centre is kept inside the screen
  final void changeZoom(int direction) {
    // The old centre is read first, then clamped against the new half-size of the view.
    int centerX = (int)this.camera.position.x;
    int centerY = (int)this.camera.position.y;
    if (direction == 1) {
      // Zooming in steps 1 → 1.5 → 2; at 2 the method returns without changing anything.
      if (this.zoom == 1.0F) {
        this.zoom = 1.5F;
      } else if (this.zoom == 1.5F) {
        this.zoom = 2.0F;
      } else if (this.zoom == 2.0F) {
        return;
      }
    } else if (this.zoom == 2.0F) {
      this.zoom = 1.5F;
    } else if (this.zoom == 1.5F) {
      this.zoom = 1.0F;
    } else if (this.zoom == 1.0F) {
      return;
    }
    // Zoom 2 gives a 512×384 view, and zoom 1.5 gives about 682.7×512.
    this.viewWidth = this.screenWidth / this.zoom;
    this.viewHeight = this.screenHeight / this.zoom;
    this.camera.viewportWidth = this.viewWidth;
    this.camera.viewportHeight = this.viewHeight;
    // At zoom 2 the centre x must stay within 256..768, so a centre of 900 becomes 1024 − 256 =
    // 768.
    if (centerX >= this.screenWidth - this.viewWidth / 2.0F) {
      this.cameraX = this.screenWidth - this.viewWidth / 2.0F;
    } else if (centerX <= this.viewWidth / 2.0F) {
      this.cameraX = this.viewWidth / 2.0F;
    } else {
      this.cameraX = centerX;
    }
    // Same clamp vertically: at zoom 2 the centre y stays within 192..576.
    if (centerY >= this.screenHeight - this.viewHeight / 2.0F) {
      this.cameraY = this.screenHeight - this.viewHeight / 2.0F;
    } else if (centerY <= this.viewHeight / 2.0F) {
      this.cameraY = this.viewHeight / 2.0F;
    } else {
      this.cameraY = centerY;
    }
    this.camera.position.set(this.cameraX, this.cameraY, 0.0F);
  }
  
  /**
   * Replaces the shown dialogs with a centred one-button message on roomStage; its button uses
   * AlertCloseClickListener.
   */
  final void showAlert(String message, String buttonText) {
    clearDialogs();
    MessageDialog alert = new MessageDialog(message);
    alert.x = ((this.screenWidth - alert.width) * 0.5F);
    alert.y = ((this.screenHeight - alert.height) * 0.5F);
    alert.addButtons(buttonText);
    alert.setClickListeners(new AlertCloseClickListener(this));
    this.roomStage.addActor(alert);
    this.dialogs.add(alert);
  }
  
  /**
   * True when the client's own user is in the room's user list; an empty list gives false.
   */
  private static boolean containsMe(Room room) { boolean found = false;
    for (int i = 0; i < room.getUserList().size(); i++)
      if (((User)room.getUserList().get(i)).isItMe()) {
        found = true;
        break;
      }
    return found;
  }
  
  /**
   * Takes each tracked dialog off roomStage; the list itself is not emptied.
   */
  final void clearDialogs() {
    for (Window dialog : (List<Window>) this.dialogs) {
      this.roomStage.removeActor(dialog);
    }
  }
  
  /**
   * Same layout as showAlert, but the button gets NoOpClickListener.
   */
  final void showNotice(String message, String buttonText) {
    clearDialogs();
    MessageDialog alert = new MessageDialog(message);
    alert.x = ((this.screenWidth - alert.width) * 0.5F);
    alert.y = ((this.screenHeight - alert.height) * 0.5F);
    alert.addButtons(buttonText);
    alert.setClickListeners(new NoOpClickListener(this));
    this.roomStage.addActor(alert);
    this.dialogs.add(alert);
  }
  
  /**
   * UI work is not done here but posted with Gdx.app.postRunnable, so it runs on the render
   * thread.
   */
  public final void onEvent(BaseEvent event) {
    // connectionLost events are returned from at once and reach no later branch.
    if (NetUtil.isEvent(event, "connectionLost")) return;
    if (NetUtil.isEvent(event, "logout")) {
      Gdx.app.postRunnable(new DisconnectRunnable(this));
    } else if (NetUtil.isEvent(event, "userCountChange")) {
      Room room = (Room)event.getArguments().get("room");
      // When a room drops to one user, a server extension request sets its open variable back to
      // YES, so refreshRoomList treats it as open.
      if (room.getUserCount() == 1) {
        ISFSObject params = SFSObject.newInstance();
        params.putUtfString("name", "open");
        params.putUtfString("value", "YES");
        GameApp.getSmartFox().send(new ExtensionRequest("setGlobalRoomVariable", params));
      }
      

      if (GameApp.getSmartFox().getLastJoinedRoom() != null) {
        int roomId = room.getId();
        // When the joined room fills to 4 and this client is the server user that NetUtil picks,
        // it sends the ready command and starts the game itself.
        if ((roomId == GameApp.getSmartFox().getLastJoinedRoom().getId()) && (room.getUserCount() == 4)
            && (NetUtil.getServerUser(room.getUserList()).isItMe())) {
          ISFSObject readyData = GameApp.getClient().sendCMDReady(room.getUserList());
          // The ready data is keyed by each user id as a string, and its value is that user's seat
          // index.
          String mySeatIndex = readyData.getUtfString(String.valueOf(GameApp.getSmartFox().getMySelf().getId()));
          Gdx.app.postRunnable(new EnterGameRunnable(this, mySeatIndex, readyData));
          // Returning skips the list refresh, since the screen is about to be replaced.
          return;
        }
      }
      

      // Any other count change, or having no joined room, only rebuilds the list.
      Gdx.app.postRunnable(new RefreshRoomsRunnable(this));
    } else if (NetUtil.isEvent(event, "objectMessage"))
    {
      // Other clients get the ready command as an object message and look up their own seat under
      // their user id.
      ISFSObject message = (SFSObject)event.getArguments().get("message");
      String cmd = message.getUtfString("cmd");
      String mySeatIndex = message.getUtfString(String.valueOf(GameApp.getSmartFox().getMySelf().getId()));
      // GameAction.valueOf throws if cmd is not a GameAction name, and throws a
      // NullPointerException if cmd is missing.
      switch (GameAction.valueOf(cmd)) {
        case ready:
          Gdx.app.postRunnable(new EnterGameTask(this, mySeatIndex, message));
          break;
        default:
          break;
      }
    } else
    {

      // Room add, remove and the two error events each map to one posted task.
      if (NetUtil.isEvent(event, "roomRemove")) {
        Gdx.app.postRunnable(new RoomRemovedRunnable(this));
      } else if (NetUtil.isEvent(event, "roomAdd")) {
        Gdx.app.postRunnable(new RefreshRoomTask(this));
      } else if (NetUtil.isEvent(event, "roomJoinError")) {
        Gdx.app.postRunnable(new JoinRoomErrorTask(this));
      } else if (NetUtil.isEvent(event, "roomCreationError")) {
        Gdx.app.postRunnable(new CreateRoomErrorTask(this));
      } else if (NetUtil.isEvent(event, "connectionLost")) {
        Gdx.app.postRunnable(new DisconnectNoticeTask(this));
      }
    }
  }
  
  @Override
  public final void dispose()
  {
    // Disposes all three stages after the base screen's own cleanup.
    super.dispose();
    this.roomStage.dispose();
    this.uiStage.dispose();
    this.dialogStage.dispose();
  }
  
  @Override
  public final void hide()
  {
    super.hide();
    GameApp.getClient().removeConnectAndLoginEventListener(this.eventListener);
    GameApp.getClient().removeUserListener(this.eventListener);
    GameApp.getClient().removeRoomListener(this.eventListener);
    GameApp.getClient().removeMessageListener(this.eventListener);
    // Net listeners are removed here, so a hidden lobby stops reacting to events; dispose is
    // called in addition to super.hide.
    dispose();
  }
  
  @Override
  public final boolean keyDown(int keycode)
  {
    // The back key, caught in show, leaves the room and returns to the main menu.
    if (keycode == Keys.BACK) {
      GameApp.getSmartFox().send(new LeaveRoomRequest());
      this.game.setScreen(new MainMenuScreen(this.game));
    }
    return super.keyDown(keycode);
  }
  
  @Override
  public final void render(float delta)
  {
    // The draw order is background and buttons, then rooms and dialogs, then zoom icons, so later
    // stages appear on top.
    super.render(delta);
    
    this.uiStage.act(delta);
    this.uiStage.draw();
    this.roomStage.act(delta);
    this.roomStage.draw();
    this.dialogStage.act(delta);
    this.dialogStage.draw();
  }
  
  @Override
  public final void show()
  {
    // Each input goes to roomStage, uiStage, this screen, dialogStage and then the gesture
    // detector, moving on only while a processor returns false.
    InputMultiplexer inputs = new InputMultiplexer();
    inputs.addProcessor(this.roomStage);
    inputs.addProcessor(this.uiStage);
    inputs.addProcessor(this);
    inputs.addProcessor(this.dialogStage);
    inputs.addProcessor(new GestureDetector(this));
    Gdx.input.setInputProcessor(inputs);
    // Catching the back key routes it to keyDown instead of the system.
    Gdx.input.setCatchBackKey(true);
    // The room list is rebuilt every time the screen is shown.
    refreshRoomList();
    GameApp.getClient().reset();
    super.show();
  }
  
  @Override
  public final boolean touchDown(int x, int y, int pointer) {
    // Panning is active only at zoom 1.5 or 2; at zoom 1 the touch is passed on to later
    // processors.
    if (this.zoom < 1.5D) return false;
    // Screen pixels are scaled into the 1024×768 world, and y is flipped because touch y grows
    // downward.
    this.touchStartX = ((int)(x * Assets.scaleX));
    this.touchStartY = (this.screenHeight - (int)(y * Assets.scaleY));
    return super.touchDown(x, y, pointer);
  }
  
  @Override
  public final boolean touchDragged(int x, int y, int pointer) {
    if (this.zoom < 1.5D) return false;
    x = (int)(x * Assets.scaleX);
    y = this.screenHeight - (int)(y * Assets.scaleY);
    
    // The drag offset is divided by zoom, so a 60-unit drag right at zoom 1.5 moves the centre 40
    // units left.
    this.cameraTargetX = (this.cameraX - (x - this.touchStartX) / this.zoom);
    this.cameraTargetY = (this.cameraY - (y - this.touchStartY) / this.zoom);
    // A move of under 15 units on both axes is ignored, so small jitters do not pan the view.
    if ((this.cameraTargetX - this.cameraX < 15.0F) && (this.cameraTargetX - this.cameraX > -15.0F) && (this.cameraTargetY - this.cameraY < 15.0F) && (this.cameraTargetY - this.cameraY > -15.0F))
      return false;
    // Same clamp as changeZoom, keeping the view inside the 1024×768 world.
    if (this.cameraTargetX >= this.screenWidth - this.viewWidth / 2.0F) {
      this.cameraTargetX = (this.screenWidth - this.viewWidth / 2.0F);
    } else if (this.cameraTargetX <= this.viewWidth / 2.0F) {
      this.cameraTargetX = (this.viewWidth / 2.0F);
    }
    if (this.cameraTargetY >= this.screenHeight - this.viewHeight / 2.0F) {
      this.cameraTargetY = (this.screenHeight - this.viewHeight / 2.0F);
    } else if (this.cameraTargetY <= this.viewHeight / 2.0F) {
      this.cameraTargetY = (this.viewHeight / 2.0F);
    }
    this.camera.position.set(this.cameraTargetX, this.cameraTargetY, 0.0F);
    return super.touchDragged(x, y, pointer);
  }
  
  @Override
  public final boolean touchUp(int x, int y, int pointer, int button) {
    if (this.zoom < 1.5D) return false;
    // Clears the drag origin until the next touchDown sets a new one.
    this.touchStartX = 0;
    this.touchStartY = 0;
    // Where the camera stands becomes the new base position, so the next drag continues from here.
    this.cameraX = this.camera.position.x;
    this.cameraY = this.camera.position.y;
    return super.touchUp(x, y, pointer, button);
  }
}
