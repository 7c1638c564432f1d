// Stand-in for libGDX (engine, not rebuilt here): hands each event to its processors in order until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike libGDX's InputMultiplexer, this one forwards only these four events and cannot remove a
 * processor.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public boolean keyDown(int keycode) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.keyDown(keycode)) return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDown(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchDragged(x, y, pointer)) return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor p : new ArrayList<InputProcessor>(processors))
			if (p.touchUp(x, y, pointer, button)) return true;
		return false;
	}
}
