/*
 * Untitled 450x300 window with a centred message label and an optional bottom row of 180x70
 * buttons; setClickListeners attaches listeners by position once addButtons has built them.
 */
package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.symeza.siguo.asset.Assets;

public final class InfoPanel extends Window {

	private TextButton[] buttons;

	public InfoPanel(String message) {
		super("", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
				Assets.frame, 10, 10, 38, 15)));
		this.width = 450;
		this.height = 300;

		Label label = new Label(message, new LabelStyle(Assets.createFont(message,50), null));

		label.x = (this.width - label.width) * 0.5f;
		// The label sits at 65% of the free vertical space, clear of the button row at y 30.
		label.y = (this.height - label.height) * 0.65f;

		this.addActor(label);
	}

	public void addButtons(String... text) {
		int size = text.length;
		this.buttons = new TextButton[size];
		for (int i = 0; i < size; i++) {
			this.buttons[i] = new TextButton(33, new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(
					Assets.buttons, 12, 14, 12, 15), text[i]);
			this.buttons[i].width = 180;
			this.buttons[i].height = 70;
			// Each button is centred in an equal slice of the width: with 2 buttons each slice is
			// 225 wide, so x = (225 - 180) / 2 = 22.5 and 247.5.
			this.buttons[i].x = (this.width / size - this.buttons[i].width) * 0.5f + this.width / size * i;
			this.buttons[i].y = 30;
			this.addActor(this.buttons[i]);
		}
	}

	public void setClickListeners(ClickListener... listeners) {
		// Needs addButtons to have run and listeners to hold at least buttons.length entries.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setClickListener(listeners[i]);
		}
	}

}
