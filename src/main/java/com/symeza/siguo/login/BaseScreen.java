package com.symeza.siguo.login;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.symeza.siguo.app.GameApp;

/**
 * The base of every screen: holds the game, clears the frame for the screens that call
 * super.render, and answers the touch, key and gesture calls a screen does not handle with false.
 */
public abstract class BaseScreen implements Screen, InputProcessor, GestureListener {
	public final GameApp game;

	public BaseScreen(GameApp game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared; a subclass that overrides render without calling
		// super gets no clear.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Every input method here returns false, meaning unhandled, so the event passes on to the next
	 * processor.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	/**
	 * This three-argument touchDown belongs to GestureListener, and the four-argument one above
	 * belongs to InputProcessor.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean tap(int x, int y, int count) {
		return false;
	}
}
