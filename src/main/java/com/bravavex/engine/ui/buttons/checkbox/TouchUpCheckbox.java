/*
 * Two-frame sprite checkbox that toggles on a release inside it after a press that started inside
 * it. Frame 0 means unchecked and frame 1 means checked. The listener runs after each toggle. As
 * with the touch-up button, the multi-touch pair binds the press to the pointer id that started
 * it.
 */
package com.bravavex.engine.ui.buttons.checkbox;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.sprites.Sprite;

public class TouchUpCheckbox extends Sprite implements Checkbox {
	private boolean pressed;
	private final CheckboxListener listener;
	private int pointer;
	
	public TouchUpCheckbox(final TextureRegion textures, final CheckboxListener lst) {
		// Cuts the texture into 1 column and 2 rows, giving the two state frames.
		super(textures, 1, 2, 2);
		listener = lst;
	}
	
	public void touchDown(final Vector2 xy) {
		if (isMe(xy)) {
			pressed = true;
		}
	}

	public void touchUp(final Vector2 xy) {
		if (pressed) {
			pressed = false;
			if (isMe(xy)) {
				// Flips between frames, 0 becomes 1 and 1 becomes 0, which holds only while frame
				// stays 0 or 1.
				frame = 1 - frame;
				listener.onChangeCheckbox(this);
			}
		}
	}
	
	public boolean multiTouchDown(final Vector2 xy, final int pointer) {
		if (!pressed && isMe(xy)) {
			this.pointer = pointer;
			pressed = true;
			return true;
		}
		return false;
	}
	
	public boolean multiTouchUp(final Vector2 xy, final int pointer) {
		if (this.pointer == pointer && pressed) {
			pressed = false;
			if (isMe(xy)) {
				frame = 1 - frame;
				listener.onChangeCheckbox(this);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the state directly without calling the listener.
	 */
	public void setChecked(final boolean value) {
		frame = value ? 1 : 0;
	}
	
	@Override
	public boolean isChecked() { return frame == 1; } 
}
