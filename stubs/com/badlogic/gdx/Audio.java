// Stand-in for libGDX (engine, not rebuilt here): audio; sounds play nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
	public Sound newSound(FileHandle file) {
		return new Sound(file);
	}
}
