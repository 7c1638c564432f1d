// Stand-in for libGDX (engine, not rebuilt here): where the backend's input events go.
package com.badlogic.gdx;

public class Input {
	public static class Keys {
		public static final int BACK = 4;
	}

	private InputProcessor processor;
	private boolean catchBack;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public boolean isCatchBackKey() {
		return catchBack;
	}
}
