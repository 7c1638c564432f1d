// Stand-in for libGDX (engine, not rebuilt here): the Android backend: an Activity running the ApplicationListener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Frames are posted to the main looper every 16 ms while the activity is resumed: the first one calls create() and
 * resize(), each one runs the posted runnables, then render(). Touches on the view and a caught BACK key reach
 * Gdx.input's processor at once, on the main thread.
 */
public class AndroidApplication extends Activity implements Application {
	public static final long FRAME_MILLIS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
	private ApplicationListener listener;
	private View view;
	private Graphics graphics;
	private Input input;
	private boolean created, running;
	private long lastFrame;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		graphics = new Graphics();
		input = new Input();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		graphics.width = metrics.widthPixels;
		graphics.height = metrics.heightPixels;
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new Files(getAssets());
		Gdx.audio = new Audio();
		// libGDX supplies real OpenGL ES here; this GL does nothing when called.
		Gdx.gl = mask -> {
		};
		view = new GameView(this);
		return view;
	}

	protected void onResume() {
		super.onResume();
		if (listener != null && !running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	/**
	 * libGDX's backend calls the listener's pause() and resume(); this listener has neither, so
	 * nothing is told of the pause.
	 */
	protected void onPause() {
		running = false;
		handler.removeCallbacks(frame);
		super.onPause();
	}

	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		if (created) listener.dispose();
		super.onDestroy();
	}

	/**
	 * libGDX renders continuously on a separate GL thread; here each frame runs on the main
	 * thread, posted every 16 ms.
	 */
	private void frame() {
		if (!running) return;
		long now = SystemClock.uptimeMillis();
		graphics.deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		int width = view.getWidth() > 0 ? view.getWidth() : graphics.width;
		int height = view.getHeight() > 0 ? view.getHeight() : graphics.height;
		if (!created) {
			created = true;
			graphics.width = width;
			graphics.height = height;
			listener.create();
			listener.resize(width, height);
		} else if (width != graphics.width || height != graphics.height) {
			graphics.width = width;
			graphics.height = height;
			listener.resize(width, height);
		}
		List<Runnable> due;
		synchronized (runnables) {
			due = new ArrayList<Runnable>(runnables);
			runnables.clear();
		}
		for (Runnable runnable : due)
			runnable.run();
		listener.render();
		if (running) handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	public Preferences getPreferences(String name) {
		Preferences prefs = preferences.get(name);
		if (prefs == null) {
			prefs = new Preferences(getSharedPreferences(name, Context.MODE_PRIVATE));
			preferences.put(name, prefs);
		}
		return prefs;
	}

	/** BACK goes to Gdx.input's processor as keyDown(4) when caught; otherwise on to the views and onKeyDown. */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && input != null && input.isCatchBackKey()) {
			InputProcessor processor = input.getInputProcessor();
			if (event.getAction() == KeyEvent.ACTION_DOWN && created && processor != null)
				processor.keyDown(Input.Keys.BACK);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private class GameView extends View {
		GameView(Context context) {
			super(context);
		}

		/** Pointer ids become libGDX pointers; x and y are view pixels, y down from the top. */
		public boolean onTouchEvent(MotionEvent event) {
			InputProcessor processor = input.getInputProcessor();
			if (!created || processor == null) return true;
			int action = event.getActionMasked();
			int index = event.getActionIndex();
			int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.touchDown(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++)
					processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				processor.touchUp(x, y, pointer, 0);
				break;
			}
			return true;
		}
	}
}
