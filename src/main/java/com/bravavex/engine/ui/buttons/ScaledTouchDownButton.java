/*
 * Sprite button that fires its listener the moment a touch lands inside it. It shrinks to
 * pressScale while held and returns to full size on release.
 */
package com.bravavex.engine.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.ui.ActionListener;

public class ScaledTouchDownButton extends Sprite {
	protected boolean pressed;
	protected float pressScale;

	private final ActionListener listener;

	public ScaledTouchDownButton(final TextureRegion frame, final ActionListener lst) {
		// A press scale of 0.95 draws the pressed button at 95% of its size.
		this(frame, lst, 0.95f);
	}

	public ScaledTouchDownButton(final TextureRegion frame, final ActionListener lst, final float pressScale) {
		super(frame);
		listener = lst;
		this.pressScale = pressScale;
	}

	public ScaledTouchDownButton(final TextureRegion frames, final int colCount, final int rowCount,
			final int frameCount, final ActionListener lst) {
		super(frames, colCount, rowCount, frameCount);
		listener = lst;
		pressScale = 0.95f;
	}

	public ScaledTouchDownButton(final TextureRegion frames, final int colCount, final int rowCount,
			final int frameCount, final float pressScale, final ActionListener lst) {
		super(frames, colCount, rowCount, frameCount);
		this.pressScale = pressScale;
		listener = lst;
	}

	public ScaledTouchDownButton(final TextureRegion[] frames, final ActionListener lst) {
		super(frames);
		listener = lst;
		pressScale = 0.95f;
	}

	public boolean touchDown(final Vector2 xy) {
		if (isMe(xy)) {
			setScales(pressScale);
			pressed = true;
			// The action fires on touch-down, so releasing the finger elsewhere cannot cancel it.
			// The listener's return value is ignored, and true tells the caller this button
			// consumed the touch.
			listener.actionPerformed(this);
			return true;
		}
		return false;
	}

	/**
	 * Takes no position, so any release ends the press and restores scale 1.0. It does nothing if
	 * the button was not pressed.
	 */
	public void touchUp() {
		if (pressed) {
			pressed = false;
			setScales(1.0f);
		}
	}
}
