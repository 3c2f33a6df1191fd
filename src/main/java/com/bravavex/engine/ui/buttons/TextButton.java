/*
 * Sprite button that draws its base frame and then writes a fixed label over it, centred
 * horizontally on the sprite's position.
 */
package com.bravavex.engine.ui.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.bravavex.engine.Font;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.utils.StrBuilder;

public class TextButton extends Sprite {
	final private Font font;
	final private StrBuilder text;

	public TextButton(final TextureRegion frame, final Font font, final String text) {
		super(frame);
		this.font = font;
		this.text = new StrBuilder(text);
	}

	@Override
	public void draw(final SpriteBatch batch) {
		super.draw(batch);
		// The text is drawn after super.draw so it sits over the frame. The y coordinate passed is
		// pos.y raised by the font's x-height.
		font.draw(batch, text, pos.x, pos.y + font.getXHeight(), Align.center);
	}
}
