// Stand-in for libGDX (engine, not rebuilt here): a root group seen through a camera; screen touches are unprojected into stage coordinates (origin bottom left).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import java.util.List;

public class Stage implements InputProcessor {
	private final Group root = new Group();
	private final SpriteBatch batch;
	private OrthographicCamera camera;
	private final Vector3 point = new Vector3();

	public Stage(float width, float height, boolean stretch) {
		this(width, height, stretch, new SpriteBatch());
	}

	/**
	 * The stretch flag is ignored here; libGDX uses it to choose whether the viewport keeps the
	 * aspect ratio.
	 */
	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.batch = batch;
		root.width = width;
		root.height = height;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
	}

	public List<Actor> getActors() {
		return root.getActors();
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public SpriteBatch getSpriteBatch() {
		return batch;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public void clear() {
		root.clear();
	}

	public Actor findActor(String name) {
		return root.findActor(name);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		root.draw(batch, 1);
	}

	/**
	 * Does nothing here, whereas libGDX's stage disposes its sprite batch.
	 */
	public void dispose() {
	}

	/** Screen pixels (y down from the top) to stage coordinates through the camera. */
	private void toStageCoordinates(int x, int y) {
		camera.unproject(x, y, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), point);
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		toStageCoordinates(x, y);
		return root.touchDown(point.x, point.y, pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (!root.hasFocus(pointer)) return false;
		toStageCoordinates(x, y);
		root.touchDragged(point.x, point.y, pointer);
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!root.hasFocus(pointer)) return false;
		toStageCoordinates(x, y);
		root.touchUp(point.x, point.y, pointer);
		return true;
	}
}
