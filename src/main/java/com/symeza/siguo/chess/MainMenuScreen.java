/*
 * Main menu screen built on a fixed 1024x768 stage with a background, three image buttons and an
 * offline text button, each wired to a listener that receives this screen. The two online buttons
 * store the lobby in nextScreen, show a loading dialog and call connect(), which steps through
 * connecting, login and version check. ConnectionEventListener and its posted tasks call back into
 * login(), showDialog() and showVersionError() as events arrive. show() registers that listener
 * and hide() removes it and disposes the screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.auth.bean.User;
import com.symeza.siguo.ui.MessageDialog;
import com.symeza.siguo.ui.TextButton;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.IEventListener;

public final class MainMenuScreen extends BaseScreen
{
  /**
   * Dialogs added by showDialog, walked by clearDialogs to take them off the stage.
   */
  List dialogs;
  /**
   * Null until show() creates it; hide() unregisters it and connect() adds it to a fresh
   * connection.
   */
  private IEventListener connectListener;
  private Stage stage;
  private int width;
  private int height;
  private ImageButton onlineButton;
  private ImageButton networkButton;
  private ImageButton rulesButton;
  /**
   * Lobby to open once login and version check pass; the online button listeners set it before
   * calling connect(), and connect() or EnterLobbyTask switches to it.
   */
  BaseScreen nextScreen;

  public MainMenuScreen(GameApp game)
  {
    super(game);
    this.dialogs = new ArrayList();
    this.width = 1024;
    this.height = 768;
    // All positions below are in this 1024x768 virtual space.
    this.stage = new Stage(this.width, this.height, true);
    Image background = new Image(Assets.defaultBackground);
    this.stage.addActor(background);
    this.onlineButton = new ImageButton(Assets.vsIcon, Assets.vsIconSelected);
    // Centres the button: for a width of 300, x = 0.5 * (1024 - 300) = 362. The other buttons
    // reuse this x and stack at 0.45, 0.3 and 0.15 of the height (345.6, 230.4, 115.2).
    this.onlineButton.x = (0.5F * (this.width - this.onlineButton.width));
    this.onlineButton.y = (0.45F * this.height);
    this.stage.addActor(this.onlineButton);
    this.networkButton = new ImageButton(Assets.siguoLogo, Assets.siguoLogoSelected);
    this.networkButton.x = this.onlineButton.x;
    this.networkButton.y = (0.3F * this.height);
    this.stage.addActor(this.networkButton);
    this.rulesButton = new ImageButton(Assets.rules, Assets.rulesSelected);
    this.rulesButton.x = this.onlineButton.x;
    this.rulesButton.y = (0.15F * this.height);
    this.stage.addActor(this.rulesButton);
    // Nine-patches with 15-pixel borders on each side let the button stretch to 323x85 without
    // distorting its corners; it sits highest, at y = 0.6 * 768 = 460.8.
    TextButton offlineButton = new TextButton(new NinePatch(Assets.button, 15, 15, 15, 15), new NinePatch(Assets.buttons, 15, 15, 15, 15), "单机电脑");
    offlineButton.width = 323.0F;
    offlineButton.height = 85.0F;
    offlineButton.x = rulesButton.x;
    offlineButton.y = (this.height * 0.6F);
    offlineButton.setClickListener(new OfflineModeClickListener(this));
    stage.addActor(offlineButton);
    this.onlineButton.setClickListener(new OnlineLoginClickListener(this));
    this.networkButton.setClickListener(new NetworkLoginClickListener(this));
    this.rulesButton.setClickListener(new RulesClickListener(this));
  }

  /**
   * Removes earlier dialogs first so only the new one shows, then centres it; a 400x200 dialog
   * lands at x = 0.5 * (1024 - 400) = 312 and y = 0.5 * (768 - 200) = 284.
   */
  final void showDialog(String message, String buttonText)
  {
    clearDialogs();
    MessageDialog dialog = new MessageDialog(message);
    dialog.x = (0.5F * (this.width - dialog.width));
    dialog.y = (0.5F * (this.height - dialog.height));
    dialog.addButtons(buttonText);
    // The dialog's button clears all dialogs, so the loading dialog's cancel button only hides it
    // and does not stop the connection.
    dialog.setClickListeners(new ClearDialogClickListener(this));
    this.stage.addActor(dialog);
    this.dialogs.add(dialog);
  }

  /**
   * Removes each recorded dialog from the stage; the list keeps its entries.
   */
  final void clearDialogs()
  {
    Iterator iterator = this.dialogs.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      this.stage.removeActor((MessageDialog)iterator.next());
    }
  }

  /**
   * Reads the authorized user, so it runs after authorization: from connect() when connected but
   * not logged in, and from ConnectionEventListener after a connection succeeds.
   */
  public final void login()
  {
    User user = this.game.getAuth().getUser();
    // Extension data sent with the login: auth id, numeric auth type, nickname, game name and
    // client version 1.
    ISFSObject loginData = SFSObject.newInstance();
    loginData.putUtfString("authId", user.getId());
    loginData.putInt("authType", this.game.getAuth().authType2Int(user.getType()));
    loginData.putUtfString("nickName", user.getName());
    loginData.putUtfString("game", "MilitaryChess");
    loginData.putInt("version", 1);
    // authType2Int is called again here, so the name and the parameters carry the same value.
    // server user name is "<authId>.<authType>"
    GameApp.getClient().login(user.getId() + "." + this.game.getAuth().authType2Int(user.getType()), user.getName(), "MilitaryChess4", loginData);
  }

  /**
   * Chooses the next step from the client state. Connected and logged in with version 1 opens
   * nextScreen; any other version shows the version error; connected but not logged in logs in.
   * Otherwise it connects, and login follows from the connection event.
   */
  public final void connect()
  {
    if (GameApp.getClient().isConnected())
    {
      if (GameApp.getClient().isLogined())
      {
        if (GameApp.getClient().getVersion() == 1)
        {
          this.game.setScreen(this.nextScreen);
          return;
        }
        showVersionError();
        return;
      }
      login();
      return;
    }
    // While an attempt is still under way, a new connection is made and the listener from show()
    // is added to it before connecting.
    if (GameApp.getSmartFox().isConnecting())
    {
      GameApp.getClient().newConnection();
      GameApp.getClient().addConnectAndLoginEventListener(this.connectListener);
    }
    GameApp.getClient().connect("game-server.example", 9923);
  }

  public final void showVersionError()
  {
    showDialog("版本错误", "确定");
  }

  public final void dispose()
  {
    super.dispose();
    this.stage.dispose();
  }

  /**
   * The listener is removed before disposing so later events do not reach this screen; since each
   * hide disposes it, returning to the menu takes a new MainMenuScreen, as the logout listener
   * does.
   */
  public final void hide()
  {
    super.hide();
    GameApp.getClient().removeConnectAndLoginEventListener(this.connectListener);
    dispose();
  }

  public final void render(float delta)
  {
    // Runs before the stage, so the stage draws over whatever the base screen renders.
    super.render(delta);
    this.stage.act(delta);
    this.stage.draw();
  }

  public final void show()
  {
    InputMultiplexer multiplexer = new InputMultiplexer();
    multiplexer.addProcessor(this.stage);
    // The stage comes first, so UI actors see input before the screen itself.
    multiplexer.addProcessor(this);
    Gdx.input.setInputProcessor(multiplexer);
    // The back key is not caught here and goes to the platform.
    Gdx.input.setCatchBackKey(false);
    this.connectListener = new ConnectionEventListener(this);
    GameApp.getClient().addConnectAndLoginEventListener(this.connectListener);
    super.show();
  }
}
