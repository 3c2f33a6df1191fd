/*
 * A back button whose touch area is a band of world space rather than its drawn region. The band
 * lies above the grid model's top, below the world top, and between the world's left edge and
 * pos.x.
 */
package com.bravavex.color_puzzle.screens.basic_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;

public class BackButton extends ScaledTouchUpButton {

    private final Rect worldBounds;
    private final ColoredGridModel gridModel;

    BackButton(TextureRegion region, ActionListener actionListener, Rect worldBounds, ColoredGridModel gridModel) {
        super(region, actionListener);

        this.gridModel = gridModel;
        this.worldBounds = worldBounds;
    }

    @Override
    public boolean isMe(Vector2 touch) {
        // All four comparisons are strict, so touches exactly on an edge miss. The grid top is
        // read on every call, so the band follows the grid as it moves.
        return touch.y > gridModel.getTop()
                && touch.y< worldBounds.getTop()
                && touch.x < worldBounds.pos.x
                && touch.x > worldBounds.getLeft()
                ;
    }
}
