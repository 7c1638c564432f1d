// Stand-in for libGDX (engine, not rebuilt here): a loaded sound; playing makes no noise, it only counts.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public final FileHandle file;
	public int plays;
	public boolean looping;

	public Sound(FileHandle file) {
		this.file = file;
	}

	public long play(float volume) {
		return ++plays;
	}

	public long play() {
		return play(1);
	}

	public long loop() {
		looping = true;
		return ++plays;
	}

	public void stop() {
		looping = false;
	}
}
