/*
 * Builds the entry screen on a 1024x768 stage and drives the online entry flow. The online and
 * four-player handlers set nextScreen and call enterGame, which advances one step per call:
 * connect, then login, then switching screens once the client version is 1.
 * ConnectionEventListener, registered in show, feeds connection and login events back into login
 * and the version callbacks. showDialog keeps a single centred message dialog on the stage. Hiding
 * removes that listener and disposes the stage.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.auth.bean.User;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.login.BaseScreen;
import com.symeza.siguo.ui.MessageDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sfs2x.client.core.IEventListener;

/**
 * Entry screen with four buttons. The online and four-player buttons store a target in nextScreen,
 * show a loading dialog, then step through auth, connect, login and version check.
 */
public final class LobbyScreen extends BaseScreen {
	/**
	 * Design size in virtual units. Button and dialog positions are computed from these and match
	 * the stage's 1024x768 size.
	 */
	private int designWidth = 1024;
	private int designHeight = 768;
	private Stage stage = new Stage(1024.0F, 768.0F, true);
	private ImageButton onlineButton;
	private ImageButton fourPlayerButton;
	private ImageButton rulesButton;
	private ImageButton offlineButton;
	/**
	 * An untyped list of MessageDialog actors added by showDialog. clearDialogs removes each one
	 * from the stage.
	 */
	List dialogs = new ArrayList();
	/**
	 * Set by the online and four-player clicks before enterGame. It is shown only after connect,
	 * login and the version check pass.
	 */
	BaseScreen nextScreen;
	/**
	 * Created and registered in show, and removed in hide. enterGame registers it again when it
	 * builds a new connection.
	 */
	private IEventListener connectListener;
	public LobbyScreen(GameApp game) {
		super(game);
		
		stage.addActor(new Image(Assets.defaultBackground));
		
		onlineButton = new ImageButton(Assets.vsIcon, Assets.vsIconSelected);
		// Centres the button horizontally as (1024 - width) * 0.5; the other three buttons copy
		// this x.
		onlineButton.x = (designWidth - onlineButton.width)*0.5f;
		// Buttons stack by fractions of 768: offline 0.6 (460.8), online 0.45 (345.6), four-player
		// 0.3 (230.4), rules 0.15 (115.2).
		onlineButton.y = designHeight*0.45f;
		stage.addActor(onlineButton);

		fourPlayerButton = new ImageButton(Assets.siguoLogo, Assets.siguoLogoSelected);
		fourPlayerButton.x = onlineButton.x;
		fourPlayerButton.y = designHeight*0.3f;
		stage.addActor(fourPlayerButton);

		rulesButton = new ImageButton(Assets.rules, Assets.rulesSelected);
		rulesButton.x = onlineButton.x;
		rulesButton.y = designHeight*0.15f;
		stage.addActor(rulesButton);
		
		offlineButton = new ImageButton(Assets.humanIcon, Assets.humanIconSelected);
		offlineButton.x = rulesButton.x;
		offlineButton.y = designHeight*0.6f;
		offlineButton.setClickListener(new OfflineClickListener(this));
		stage.addActor(offlineButton);
		
		onlineButton.setClickListener(new OnlineClickListener(this));
		fourPlayerButton.setClickListener(new FourPlayerClickListener(this));
		rulesButton.setClickListener(new RulesClickListener(this));
	}
	final void showDialog(String desc, String text) {
		// Takes earlier dialogs off the stage first, so an error message replaces the loading
		// dialog instead of stacking on it.
		clearDialogs();
		MessageDialog dialog = new MessageDialog(desc);
		// Centres the dialog on both axes; for example, a dialog 400 wide sits at x = (1024 - 400)
		// * 0.5 = 312.
		dialog.x = (designWidth - dialog.width)*0.5f;
		dialog.y = (designHeight - dialog.height)*0.5f;
		dialog.addButtons(text);
		dialog.setClickListeners(new MenuButtonListener(this));
		stage.addActor(dialog);
		dialogs.add(dialog);
	}
	
	final void clearDialogs() {
		for (Iterator it = dialogs.iterator(); it.hasNext(); ) {
			stage.removeActor((MessageDialog) it.next());
		}
	}
	
	/**
	 * Logs in with the auth user. The username is the id, a dot and the numeric auth type, so id
	 * 42 with type 1 gives "42.1". The nickname is passed as the second argument, and the same
	 * details go in the param object.
	 */
	public final void login() {
		User user = game.getAuth().getUser();

		ISFSObject param = SFSObject.newInstance();
		param.putUtfString("authId", user.getId());
		param.putInt("authType", game.getAuth().authType2Int(user.getType()));
		param.putUtfString("nickName", user.getName());
		param.putUtfString("game", "MilitaryChess");
		param.putUtfString("version", "1");

		game.getClient().login(String.valueOf(user.getId()) + "." + game.getAuth().authType2Int(user.getType()), user.getName(), "MilitaryChess4", param);
	}
	
	/**
	 * Moves one step per call, based on client state. When connected and logged in, it switches to
	 * nextScreen if the version is 1 and shows a version error otherwise. When only connected, it
	 * logs in. Otherwise it connects, and ConnectionEventListener continues from the connection
	 * event.
	 */
	public final void enterGame() {
		if (game.getClient().isConnected()) {
			if (game.getClient().isLogined()) {
				if (game.getClient().getVersion() == 1) {
					game.setScreen(nextScreen);
				} else {
					showVersionError();
				}
			} else {
				login();
			}
		} else {
			// While a connect attempt is still pending, it creates a new connection and registers
			// connectListener on it again before connecting.
			if (game.getSmartFox().isConnecting()) {
				game.getClient().newConnection();
				game.getClient().addConnectAndLoginEventListener(connectListener);
			}
			game.getClient().connect("game-server.example", 9923);
		}
	}
	
	

	public final void showVersionError() {
		showDialog("版本错误", "确定");
	}
	
	
	@Override
	public final void dispose() {
		super.dispose();
		stage.dispose();
	}
	
	@Override
	public final void hide() {
		super.hide();
		// Removes the listener before dispose so that later connection events no longer reach this
		// screen. The lobby disposes its own stage whenever another screen replaces it.
		game.getClient().removeConnectAndLoginEventListener(connectListener);
		dispose();
	}
	@Override
	public final void render(float delta) {
		super.render(delta);
		stage.act(delta);
		stage.draw();
	}
	@Override
	public final void show() {
		// Puts the stage first in the multiplexer, so buttons and dialogs get input before the
		// screen's own handlers.
		InputMultiplexer input = new InputMultiplexer();
		input.addProcessor(stage);
		input.addProcessor(this);
		Gdx.input.setInputProcessor(input);
    	Gdx.input.setCatchBackKey(false);
    	// Creates a new listener on each show, which hide removes, so only the visible lobby
    	// receives connection and login events.
    	connectListener = new ConnectionEventListener(this);
    	game.getClient().addConnectAndLoginEventListener(connectListener);
    	super.show();
	}
}
