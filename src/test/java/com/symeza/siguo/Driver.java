package com.symeza.siguo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.smartfoxserver.v2.SmartFoxServer;
import com.symeza.net.client.SmartFoxClient;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Hosts MainActivity as Android does and plays the launcher's commands on it: a finger on the game view at stage
 * coordinates (1024x768, y up), the BACK key, a dialog's button, device time passing.
 */
final class Driver {
	static final int WIDTH = 1024, HEIGHT = 768;
	/** Where each seat's turn clock stands in a networked game, by its place after the player's own seat. */
	private static final String[] CLOCKS = {"Icon (205.0, 80.0,", "Icon (889.0, 592.0,", "Icon (769.0, 638.0,", "Icon (85.0, 126.0,"};
	MainActivity activity;
	private ActivityController<MainActivity> controller;

	/** The in-process game server and the app's shared client start afresh, then the app starts. */
	Driver start() {
		SmartFoxServer.reset();
		SmartFoxClient.getInstance().newConnection();
		// setup runs create, start and resume, as a launch does.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Lets the first frames run so the menu is up before any tap.
		waitMs(200);
		return this;
	}

	/** Closes the app as Android does when it is left for good: pause, stop, destroy. */
	void close() {
		controller.pause().stop().destroy();
	}

	/** The menu's button at height y (对垒 388, 四国 273) as a guest: the device login opens the room list. */
	Driver online(float y) {
		tap(512, y);
		press("游客登录");
		waitMs(300);
		return this;
	}

	/** Logs in as online does, then 创建房间; returns the id of the room the app made and joined. */
	int createRoom(float y) {
		online(y);
		// 创建房间 on the room list, in stage coordinates.
		tap(839, 685);
		waitMs(100);
		return SmartFoxClient.getInstance().getSmartFox().getLastJoinedRoom().getId();
	}

	/** Whose turn clock shows in a networked game, for a player at seat me. */
	int clock(int me) {
		String shown = show();
		for (int seat = 0; seat < 4; seat++)
			if (shown.contains(CLOCKS[(seat - me + 4) % 4])) return seat;
		return -1;
	}

	/** Runs one command line; returns what it shows, or null for quit. */
	String run(String line) {
		// Splits the command from its arguments; press keeps the rest whole, because labels such
		// as "准 备" hold spaces.
		String[] a = line.trim().split("\\s+", 2);
		String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
		switch (a[0]) {
		case "show": return show();
		// Missing or non-numeric arguments throw an exception instead of returning a message.
		case "tap": tap(f(n[0]), f(n[1])); return "";
		case "drag": drag(f(n[0]), f(n[1]), f(n[2]), f(n[3])); return "";
		case "back": back(); return "";
		case "press": return press(a[1]) ? "" : "no button " + a[1] + "\n";
		case "wait": waitMs(Long.parseLong(n[0])); return "";
		case "quit": return null;
		case "": return "";
		default: return "unknown command " + a[0] + "\n";
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/** Device time passes in frame steps; before each, the in-process game server finishes what it was sent. */
	void waitMs(long ms) {
		// Runs whole frames and then a shorter remainder; with 0 or less no frame runs, but the
		// server is still flushed.
		for (long left = ms; left > 0; left -= AndroidApplication.FRAME_MILLIS) {
			// Order matters: the computer's move and the server's replies must be in before the
			// looper runs the frame that reads them.
			awaitComputer();
			SmartFoxServer.flush();
			// An Activity asked for during the last frame is started before the next frame.
			startNextActivity();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, AndroidApplication.FRAME_MILLIS)));
		}
		SmartFoxServer.flush();
	}

	/** Starts the Activity the app asked for, as Android would (Robolectric only records the Intent). */
	private void startNextActivity() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) return;
		try {
			Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	Game game() {
		try {
			// The Game sits in AndroidApplication's private listener field, so it is read through
			// reflection.
			Field f = AndroidApplication.class.getDeclaredField("listener");
			f.setAccessible(true);
			return (Game) f.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The showing Android dialog, else null. */
	Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is showing; a dismissed one gives null.
		return d != null && d.isShowing() ? d : null;
	}

	String show() {
		// A finished activity is reported before anything reads its views.
		if (activity.isFinishing()) return "finished\n";
		awaitComputer();
		StringBuilder out = new StringBuilder();
		Dialog d = dialog();
		// While a dialog shows, only the dialog is listed (title, message and buttons) and the
		// stage is not.
		if (d != null) {
			if (d instanceof AlertDialog) {
				ShadowAlertDialog s = shadowOf((AlertDialog) d);
				out.append("dialog: ").append(s.getTitle()).append('\n');
				if (s.getMessage() != null && s.getMessage().length() > 0) out.append("message: ").append(s.getMessage()).append('\n');
			}
			for (Button b : buttons(d.getWindow().getDecorView(), new ArrayList<Button>()))
				out.append("button: ").append(b.getText()).append('\n');
			return out.toString();
		}
		Object screen = game().getScreen();
		out.append("screen: ").append(screen.getClass().getSimpleName()).append('\n');
		// Every Stage field up the class chain is listed, so a screen with several stages prints
		// each in turn.
		for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (Stage.class.isAssignableFrom(f.getType())) {
					try {
						f.setAccessible(true);
						Stage stage = (Stage) f.get(screen);
						if (stage != null) {
							list(stage.getActors(), 0, 0, out);
							view(stage, out);
						}
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
		ViewGroup layout = (ViewGroup) gameView().getParent();
		// Index 0 is the game view; later children, such as the banner, are listed only while
		// visible.
		for (int i = 1; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i).getVisibility() == View.VISIBLE)
				out.append("view: ").append(layout.getChildAt(i).getClass().getSimpleName()).append('\n');
		return out.toString();
	}

	/** The offline computer chooses its move on a thread of its own (AsyncRunner); frames and reads wait until it is made. */
	private static void awaitComputer() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals("AsyncRunner")) {
				try {
					t.join();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
	}

	/** The part of the stage its camera shows, where that is not the whole stage. */
	private static void view(Stage stage, StringBuilder out) throws ReflectiveOperationException {
		Field f = Stage.class.getDeclaredField("camera");
		f.setAccessible(true);
		OrthographicCamera c = (OrthographicCamera) f.get(stage);
		// The camera position is its centre: centre (488, 384) with a 512 x 384 view gives the
		// corner (232, 192).
		float x = c.position.x - c.viewportWidth / 2, y = c.position.y - c.viewportHeight / 2;
		// A full, unmoved view prints nothing, so most screens show no camera line.
		if (x != 0 || y != 0 || c.viewportWidth != WIDTH || c.viewportHeight != HEIGHT)
			out.append(String.format(Locale.ROOT, "camera (%.1f, %.1f, %.1f x %.1f)%n", x, y, c.viewportWidth, c.viewportHeight));
	}

	private static void list(List<Actor> actors, float ox, float oy, StringBuilder out) {
		for (Actor a : actors) {
			// Hidden actors are left out together with their children.
			if (!a.visible) continue;
			// Positions are summed down the tree, so each line holds stage coordinates.
			float x = ox + a.x, y = oy + a.y;
			String text = text(a);
			out.append(String.format(Locale.ROOT, "%s%s (%.1f, %.1f, %.1f x %.1f)%n", a.getClass().getSimpleName(),
					text == null ? "" : " \"" + text + "\"", x, y, a.width, a.height));
			if (a instanceof Group) list(((Group) a).getActors(), x, y, out);
		}
	}

	private static String text(Actor a) {
		// The nearest class that declares a text field wins; if none does up to Actor, the result
		// is null.
		for (Class<?> c = a.getClass(); c != Actor.class; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField("text");
				f.setAccessible(true);
				// Newlines are escaped so that each actor stays on one line.
				return String.valueOf(f.get(a)).replace("\n", "\\n");
			} catch (ReflectiveOperationException e) {
				// not in this class
			}
		return null;
	}

	private static List<Button> buttons(View v, List<Button> found) {
		// A hidden view and everything below it are skipped.
		if (v.getVisibility() != View.VISIBLE) return found;
		if (v instanceof Button) found.add((Button) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				buttons(((ViewGroup) v).getChildAt(i), found);
		return found;
	}

	/** The libGDX view: the first view MainActivity puts in its layout. */
	private View gameView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// This depends on the layout MainActivity builds; if that layout changes, every touch and
		// view listing breaks.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private void touch(int action, float x, float y) {
		View v = gameView();
		// Stage y grows upward and view y downward: on a 1024x768 view, stage (512, 311) is pixel
		// (512, 457).
		float px = x * v.getWidth() / WIDTH, py = (HEIGHT - y) * v.getHeight() / HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, px, py, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		tap(x, y, 50);
	}

	/** Taps the centre of the first shown actor with this text. */
	void tap(String text) {
		// The text goes into the pattern as it is, so it must match the quoted label exactly, read
		// as a regex.
		Matcher m = Pattern.compile("\"" + text + "\" \\(([\\d.]+), ([\\d.]+), ([\\d.]+) x ([\\d.]+)\\)").matcher(show());
		if (!m.find()) throw new AssertionError(text);
		tap(Float.parseFloat(m.group(1)) + Float.parseFloat(m.group(3)) / 2,
				Float.parseFloat(m.group(2)) + Float.parseFloat(m.group(4)) / 2);
		waitMs(100);
	}

	/** The finger stays down holdMs; 0 lifts it before the next frame. */
	void tap(float x, float y, long holdMs) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frames in between see the finger held down.
		waitMs(holdMs);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(50);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten moves, one every 16 ms, end on the target; from 512 to 560 each step is 4.8.
		for (int i = 1; i <= 10; i++) {
			waitMs(16);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(50);
	}

	void back() {
		// Both down and up are sent, as a real key press gives both.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(50);
	}

	boolean press(String label) {
		Dialog d = dialog();
		if (d == null) return false;
		for (Button b : buttons(d.getWindow().getDecorView(), new ArrayList<Button>()))
			if (label.contentEquals(b.getText())) {
				b.performClick();
				waitMs(50);
				return true;
			}
		return false;
	}
}
