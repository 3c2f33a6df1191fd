/*
 * Groups scaled touch-up buttons as a multi-touch selection panel with one shared selector sprite
 * marking the last chosen button. Touch-down and touch-up events go to the buttons in list order,
 * and the first button that claims an event ends the dispatch. After a claimed release, the
 * selector moves onto that button. Each frame, update and draw run over every button, and the
 * selector is drawn last so it sits on top.
 */
package com.bravavex.engine.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;

import java.util.ArrayList;

public class TouchUpSelectPanel {
	/**
	 * Must be assigned before draw or a claimed touchUp, since both use it directly.
	 */
	protected Sprite selector;
	protected final ArrayList<ScaledTouchUpButton> buttons;
	protected final SelectPanelListener listener;

	public TouchUpSelectPanel(SelectPanelListener lst) {
		buttons = new ArrayList<ScaledTouchUpButton>();
		listener = lst;
	}

	public boolean touchDown(final Vector2 xy, final int pointer) {
		final int size = buttons.size();
		for (int i = 0; i < size; i++) {
			if (buttons.get(i).multiTouchDown(xy, pointer)) {
				return true;
			}
		}
		return false;
	}

	public boolean touchUp(final Vector2 xy, final int pointer) {
		final int size = buttons.size();
		for (int i = 0; i < size; i++) {
			if (buttons.get(i).multiTouchUp(xy, pointer)) {
				// Runs whenever the pressing pointer lifts, even if the release lands outside the
				// button, so the selector still moves there.
				selector.pos.set(buttons.get(i).pos);
				return true;
			}
		}
		return false;
	}

	public void update(final float delta) {
		final int size = buttons.size();
		for (int i = 0; i < size; i++) {
			buttons.get(i).update(delta);
		}
	}

	public void draw(final SpriteBatch batch) {
		final int size = buttons.size();
		for (int i = 0; i < size; i++) {
			buttons.get(i).draw(batch);
		}
		selector.draw(batch);
	}

}
