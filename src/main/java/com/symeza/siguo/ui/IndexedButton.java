/*
 * Image button carrying an integer index and a one-way marked flag: once mark is called, isMarked
 * stays true, since nothing clears it.
 */
package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public final class IndexedButton extends ImageButton {

	private int index;
	private boolean marked;

	public IndexedButton(TextureRegion up) {
		super(up);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	public boolean isMarked() {
		return marked;
	}
	
	public void mark(){
		this.marked=true;
	}

}
