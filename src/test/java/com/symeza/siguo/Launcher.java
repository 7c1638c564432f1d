package com.symeza.siguo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android would, on a 1024x768 landscape screen, and reads commands from standard input, one a
 * line: show, tap X Y, drag X1 Y1 X2 Y2, back, press LABEL, wait MS, quit.
 */
public final class Launcher {
	public static void main(String[] args) {
		// Set before the run starts, so the Robolectric runner sees it when it prepares the
		// session.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// The exit status is 0 only when the session test passed; failure traces go to standard
		// error first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
	public static final class Session {
		@Test
		public void run() throws Exception {
			PrintStream out = new PrintStream(System.out, true, "UTF-8");
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			Driver driver = new Driver().start();
			out.println("ready");
			// The session ends at the end of input or when the driver returns null for a command.
			for (String line; (line = in.readLine()) != null;) {
				String shown;
				try {
					shown = driver.run(line);
				} catch (RuntimeException e) {
					shown = "error: " + e + "\n";
				}
				if (shown == null) break;
				out.print(shown);
				out.flush();
			}
		}
	}
}
