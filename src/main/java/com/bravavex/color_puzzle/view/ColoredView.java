/*
 * Draws a ColoredGridModel: each tile as a filled rectangle in its colour, with a cross sprite
 * over closed tiles. The moving source and destination tiles are drawn afterwards, and then an
 * optional pair of hand sprites as a hint. showHint takes the hint cell from the model and
 * hideHint clears it, and draw reads it. draw begins and ends the ShapeRenderer and SpriteBatch
 * itself, so the caller must not have either one open.
 */
package com.bravavex.color_puzzle.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.model.Cell;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.color_puzzle.model.ColoredTile;
import com.bravavex.engine.sprites.Sprite;

public class ColoredView {
    private final static float LOCK_SIZE = 0.01f;
    private final Sprite cross;

    private final Sprite hint1, hint2;
    /**
     * Null means no hint is drawn.
     */
    private Cell hintCell;

    public ColoredView(TextureRegion cross, TextureRegion middle, TextureRegion handTextureRegion) {
        this.cross = new Sprite(cross);
        this.cross.setHeightProportion(LOCK_SIZE);

        this.hint1 = new Sprite(handTextureRegion);
        this.hint1.setHeightProportion(0.05f);
        this.hint2 = new Sprite(handTextureRegion);
        this.hint2.setHeightProportion(0.05f);
    }

    public void showHint(ColoredGridModel gridModel) {
        hintCell = gridModel.getFalseCell();
    }

    public void hideHint() {
        hintCell = null;
    }

    public void draw(ColoredGridModel gridModel, ShapeRenderer shapeRenderer, SpriteBatch batchArg) {
        int m = gridModel.getM();
        int n = gridModel.getN();

        for(int i=0; i<m; i++)
            for(int j=0; j<n; j++) {
                ColoredTile tile = gridModel.getTile(i, j);
                // Moving tiles are skipped here, so they also get no cross, and are drawn after
                // the loop.
                if (tile == gridModel.getMovingTileSrc() || tile == gridModel.getMovingTileDst())
                    continue;
                drawTile(shapeRenderer, gridModel, tile);

                if (tile.isClosed()) {
                    cross.setPos(tile.getPos());
                    batchArg.begin();
                    cross.draw(batchArg);
                    batchArg.end();
                }
            }

        // moving tiles are drawn last so they stay on top
        ColoredTile src = gridModel.getMovingTileSrc(), dst = gridModel.getMovingTileDst();
        // dst is drawn before src, so src covers it where they overlap.
        if (dst != null)
            drawTile(shapeRenderer, gridModel, dst);
        if (src != null)
            drawTile(shapeRenderer, gridModel, src);

        if (hintCell != null) {
            batchArg.begin();
            // hint1 goes on the grid tile at the hint tile's true row and column, and hint2 on the
            // hint tile's current position.
            Vector2 pos = gridModel.getTile(hintCell.getTile().getTrueRow(), hintCell.getTile().getTrueCol()).getPos();
            hint1.setPos(pos);
            hint1.draw(batchArg);
            hint2.setPos(hintCell.getTile().getPos());
            hint2.draw(batchArg);
            batchArg.end();
        }
    }

    private void drawTile(ShapeRenderer shapeRenderer, ColoredGridModel gridModel, ColoredTile tile) {
        Vector2 pos = tile.getPos();
        float cellWidth = gridModel.getCellWidth();
        float cellHeight = gridModel.getCellHeight();
        // pos is the tile centre; at pos (100, 50) with a 20x10 cell, the rectangle starts at (90,
        // 45).
        float x = pos.x - cellWidth / 2;
        float y = pos.y - cellHeight / 2;
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(tile.getColor());
        shapeRenderer.rect(x, y, cellWidth, cellHeight);
        shapeRenderer.end();
    }

    /**
     * Scale 0 hides every cross while draw still issues its calls.
     */
    public void hideLocks() {
        cross.setScales(0);
    }
}
