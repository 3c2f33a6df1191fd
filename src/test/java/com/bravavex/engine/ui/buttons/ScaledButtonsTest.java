/*
 * Checks that both scaled button kinds, built from texture frames, accept a press inside them and
 * scale to 0.95 while pressed.
 */
package com.bravavex.engine.ui.buttons;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.ui.ActionListener;

import org.junit.Test;

public class ScaledButtonsTest {
    /**
     * Each button's setScales is overridden to record the last scale here instead of resizing
     * anything.
     */
    private final float[] seen = new float[1];
    /**
     * The listener does nothing and returns false; only the press feedback is under test.
     */
    private final ActionListener ignore = sender -> false;

    @Test
    public void buttonsBuiltFromFramesShrinkSlightlyWhilePressed() {
        TextureRegion[] frames = {new TextureRegion()};
        ScaledTouchDownButton down = new ScaledTouchDownButton(frames, ignore) {
            @Override
            public void setScales(float scale) { seen[0] = scale; }
        };
        down.setSize(0.2f, 0.1f);
        // The press at the origin lands inside the 0.2 by 0.1 button, so touchDown returns true.
        assertTrue(down.touchDown(new Vector2(0f, 0f)));
        assertEquals(0.95f, seen[0], 1e-6);

        ScaledTouchUpButton up = new ScaledTouchUpButton(frames, ignore) {
            @Override
            public void setScales(float scale) { seen[0] = scale; }
        };
        up.setSize(0.2f, 0.1f);
        assertTrue(up.touchDown(new Vector2(0f, 0f)));
        assertEquals(0.95f, seen[0], 1e-6);
    }
}
