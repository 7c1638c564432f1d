// Stand-in for libGDX (engine, not rebuilt here): the running application (implemented by the Android backend).
package com.badlogic.gdx;

public interface Application {
	void postRunnable(Runnable runnable);

	Preferences getPreferences(String name);
}
