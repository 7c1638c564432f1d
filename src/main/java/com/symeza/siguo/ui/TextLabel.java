/*
 * Label with public offset and count fields, both starting at zero, for callers to read and set.
 */
package com.symeza.siguo.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class  TextLabel extends Label{
	
	public float offset=0;
	public int count=0;

	public TextLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}
}
