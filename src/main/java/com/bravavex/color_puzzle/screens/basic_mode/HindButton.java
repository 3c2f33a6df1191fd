package com.bravavex.color_puzzle.screens.basic_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;

/**
 Кнопка подсказки. Срабатывает при касании области между верхом поля и верхом экрана.
 */
class HindButton extends ScaledTouchUpButton {
    private final ColoredGridModel gridModel;// Модель с полем для игры
    private final Rect worldBounds;

    HindButton(TextureRegion region, ActionListener actionListener, Rect worldBounds, ColoredGridModel gridModel) {
        super(region, actionListener);
        this.gridModel = gridModel;
        this.worldBounds = worldBounds;
    }

    @Override
    public boolean isMe(Vector2 touch) {
        // The hit area is the right half of the strip from the top of the grid to the top of the
        // world. The button's own bounds are ignored, and points on the edges do not count.
        return touch.y > gridModel.getTop() && touch.y < worldBounds.getTop()
                && touch.x > worldBounds.pos.x && touch.x < worldBounds.getRight();
    }
}
