/*
 * Image button that draws text centred over its nine-patch background. Each constructor builds its
 * own font with Assets.createFont from the text: size 40 by default, a given size, or 30 with a
 * given colour. draw renders the parent button, the current patch stretched to the bounds, then
 * the text.
 */
package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.symeza.siguo.asset.Assets;

public final class TextButton extends ImageButton{

	private BitmapFont font;
	private String text;

	public TextButton(int fontSize, NinePatch down, NinePatch up,String text) {
		super(down, up);
		this.text =text;
		this.font = Assets.createFont(text,fontSize);
	}
	public TextButton(Color fontColor, NinePatch down, NinePatch up,String text) {
		super(down, up);
		this.text =text;
		this.font = Assets.createFont(text,30);
		font.setColor(fontColor);
	}
	public TextButton(NinePatch down, NinePatch up,String text) {
		super(down, up);
		this.text =text;
		this.font = Assets.createFont(text,40);
	}
	
	 public void draw(SpriteBatch batch, float parentAlpha) {
		 super.draw(batch, parentAlpha);
		 this.getImage().getPatch().draw(batch,x, y, width, height);
			float h = this.font.getMultiLineBounds(this.text).height;
			// drawWrapped takes the top of the text, so y + h + (height - h) / 2 centres it:
			// height 70 and h 30 put the top at y + 50 and the bottom at y + 20.
			font.drawWrapped(batch, this.text, this.x, this.y + h + (this.height - h) / 2, this.width,
					HAlignment.CENTER);
	 }


}
