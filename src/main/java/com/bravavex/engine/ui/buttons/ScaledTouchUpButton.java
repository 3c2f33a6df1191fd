/*
 * Sprite button that acts on release. A touch inside shrinks it to pressScale. Lifting restores
 * full size, and the listener fires only if the release is still inside, so dragging off cancels
 * the action. The single-touch methods and the multi-touch methods share the pressed flag; the
 * multi-touch pair also ties the press to one pointer id.
 */
package com.bravavex.engine.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.ui.ActionListener;

public class ScaledTouchUpButton extends Sprite {
	protected boolean pressed;
	protected float pressScale;
	/**
	 * Id of the pointer that started the current press; only a release from that same pointer ends
	 * it.
	 */
	private int pointer;

	private final ActionListener listener;

	public ScaledTouchUpButton(final TextureRegion frame, final ActionListener lst) {
		this(frame, lst, 0.95f);
	}

	public ScaledTouchUpButton(final TextureRegion frame, final ActionListener lst, final float pressScale) {
		super(frame);
		this.listener = lst;
		this.pressScale = pressScale;
	}

	public ScaledTouchUpButton(final TextureRegion frames, final int colCount, final int rowCount,
			final int frameCount, final ActionListener lst) {
		super(frames, colCount, rowCount, frameCount);
		this.listener = lst;
		this.pressScale = 0.95f;
	}
	
	public ScaledTouchUpButton(final TextureRegion frames, final int colCount, final int rowCount,
			final int frameCount, final float pressScale, ActionListener lst) {
		super(frames, colCount, rowCount, frameCount);
		this.pressScale = pressScale;
		this.listener = lst;
	}	

	public ScaledTouchUpButton(final TextureRegion[] frames, final ActionListener lst) {
		super(frames);
		this.listener = lst;
		this.pressScale = 0.95f;
	}
	
	public boolean touchDown(final Vector2 xy) {
		if (isMe(xy)) {
			pressed = true;
			setScales(pressScale);
			return true;
		}
		return false;
	}
	
	public boolean touchUp(final Vector2 xy) {
		// Returns true whenever a press was pending, even when the release misses and no action
		// fires, so callers treat the event as consumed.
		if (pressed) {
			pressed = false;
			setScales(1);
			if (isMe(xy))
				listener.actionPerformed(this);
			return true;
		}
		return false;
	}
		
	public boolean multiTouchDown(final Vector2 xy, final int pointer) {
		// Checking !pressed keeps a second finger from taking over a press already held by another
		// pointer.
		if (!pressed && isMe(xy)) {
			this.pointer = pointer;
			setScales(pressScale);
			pressed = true;
			return true;
		}
		return false;
	}
	
	public boolean multiTouchUp(final Vector2 xy, final int pointer) {
		// Example: pointer 0 presses, then pointer 1 lifts; this returns false and the button
		// stays pressed until pointer 0 lifts.
		if (this.pointer == pointer && pressed) {
			pressed = false;
			setScales(1);
			if (isMe(xy))
				listener.actionPerformed(this);
			return true;
		}
		return false;
	}
}
