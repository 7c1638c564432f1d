/*
 * Modal titled window showing one message label with an optional row of evenly spread buttons
 * along the bottom. The constructors differ only in font size and window size: 350x200 at size 50,
 * 350x200 at a given size, or 500 wide with a given height. addButtons or addWideButtons builds
 * the row, and setClickListeners then attaches one listener per button by position.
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

public final class MessageDialog extends Window {

	private TextButton[] buttons;

	public MessageDialog(String message) {
		super("提示", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
				Assets.frame, 10, 10, 38, 15)));
		this.width = 350;
		this.height = 200;

		this.setModal(true);
		Label label = new Label(message, new LabelStyle(Assets.createFont(message, 50), null));

		label.x = (this.width - label.width) * 0.5f;
		// Centred horizontally; vertically at 65% of the free height, e.g. a 40-high label gets y
		// = (200 - 40) * 0.65 = 104.
		label.y = (this.height - label.height) * 0.65f;

		this.addActor(label);
	}
	
	public MessageDialog(String message,int size) {
		super("提示", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
				Assets.frame, 10, 10, 38, 15)));
		this.width = 350;
		this.height = 200;

		this.setModal(true);
		Label label = new Label(message, new LabelStyle(Assets.createFont(message, size), null));

		label.x = (this.width - label.width) * 0.5f;
		label.y = (this.height - label.height) * 0.65f;

		this.addActor(label);
	}
	
	public MessageDialog(String message,int size,int height) {
		super("提示", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
				Assets.frame, 10, 10, 38, 15)));
		this.width = 500;
		this.height = height;

		this.setModal(true);
		Label label = new Label(message, new LabelStyle(Assets.createFont(message, size), null));

		label.x = (this.width - label.width) * 0.5f;
		label.y = (this.height - label.height) * 0.65f;

		this.addActor(label);
	}

	public void addButtons(String... text) {
		int size = text.length;
		this.buttons = new TextButton[size];
		for (int i = 0; i < size; i++) {
			this.buttons[i] = new TextButton(30, new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(
					Assets.buttons, 12, 14, 12, 15), text[i]);
			this.buttons[i].width = 120;
			this.buttons[i].height = 50;
			// Each button is centred in its own slice of the width: with 2 buttons the slices are
			// 175 wide, giving x = 27.5 and 202.5.
			this.buttons[i].x = (this.width / size - this.buttons[i].width) * 0.5f + this.width / size * i;
			this.buttons[i].y = 20;
			this.addActor(this.buttons[i]);
		}
	}
	/**
	 * Same as addButtons but with 160x65 buttons; calling either again replaces the array, while
	 * earlier buttons stay added to the window.
	 */
	public void addWideButtons(String... text) {
		int size = text.length;
		this.buttons = new TextButton[size];
		for (int i = 0; i < size; i++) {
			this.buttons[i] = new TextButton(30, new NinePatch(Assets.button, 12, 14, 12, 15), new NinePatch(
					Assets.buttons, 12, 14, 12, 15), text[i]);
			this.buttons[i].width = 160;
			this.buttons[i].height = 65;
			this.buttons[i].x = (this.width / size - this.buttons[i].width) * 0.5f + this.width / size * i;
			this.buttons[i].y = 20;
			this.addActor(this.buttons[i]);
		}
	}

	/**
	 * Needs a button method to have run first and at least as many listeners as buttons; extra
	 * listeners are ignored.
	 */
	public void setClickListeners(ClickListener... listeners) {
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setClickListener(listeners[i]);
		}
	}

}
