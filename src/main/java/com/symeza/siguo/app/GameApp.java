/*
 * Root libgdx Game: it keeps the ad host and auth object passed in by the launcher, and exposes
 * the shared SmartFox client through static getters. On create it loads the shared assets, opens
 * the music sound and starts on LobbyScreen. Later screens reach the host, auth and music through
 * this object.
 */
package com.symeza.siguo.app;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.symeza.auth.IAuth;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.game.screen.LobbyScreen;

import sfs2x.client.SmartFox;

public final class GameApp extends Game {
  private AdController host;

  private IAuth auth;

  private Sound music;

  public static SmartFoxClient getClient() {
    return SmartFoxClient.getInstance();
  }

  public static SmartFox getSmartFox() {
    return SmartFoxClient.getInstance().getSmartFox();
  }

  public GameApp(AdController host, IAuth auth) {
    this.host = host;
    this.auth = auth;
  }

  public final AdController getHost() {
    return this.host;
  }

  public final IAuth getAuth() {
    return this.auth;
  }

  /** The background music the offline game loops while it is shown. */
  public final Sound getMusic() {
    return this.music;
  }

  @Override
  public final void create() {
    Assets.loadAssets();
    this.music = Gdx.audio.newSound(Gdx.files.internal("sounds/Music.mp3"));

    setScreen(new LobbyScreen(this));
  }

  @Override
  public final void dispose() {
    super.dispose();
  }

  @Override
  public final void resize(int width, int height) {
    // Scale is refreshed before super.resize so the active screen's resize already sees the new
    // Assets scale.
    Assets.updateScale();
    super.resize(width, height);
  }
}
