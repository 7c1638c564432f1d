/*
 * Titled 350x200 window that only shows a message: it has no buttons and never calls setModal, so
 * removing it is left to its caller.
 */
package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.symeza.siguo.asset.Assets;

public final class SimpleDialog extends Window {
	public SimpleDialog(String message) {
		super("提示", new WindowStyle(Assets.defaultFont, new Color(), new NinePatch(
				Assets.frame, 10, 10, 38, 15)));
		this.width = 350;
		this.height = 200;

		Label label = new Label(message, new LabelStyle(Assets.createFont(message,45), null));

		label.x = (this.width - label.width) * 0.5f;
		// Centred at half the free height rather than the 0.65 used by the button dialogs, as
		// there is no button row below.
		label.y = (this.height - label.height) * 0.5f;

		this.addActor(label);
	}
}
