/*
 * One grid slot with a fixed row and column, a screen center position, and the tile that currently
 * sits in it. Color and the closed flag are passed through to the tile, so those calls need a
 * non-null tile. The slot counts as solved when its tile's true row and column match its own.
 */
package com.bravavex.color_puzzle.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Cell implements Closable {

    private final Vector2 pos = new Vector2();
    private final int row;
    private final int col;
    private ColoredTile tile;

    Cell(int row, int col) {
        this.row = row;
        this.col = col;
    }
    /**
     * Snaps the tile's draw position onto this slot's center, undoing any drag or animation
     * offset.
     */
    void synchronizeTileWithCells() {
        tile.getPos().set(pos);
    }

    void setTile(ColoredTile tile) {
        this.tile = tile;
    }

    public ColoredTile getTile() {
        return tile;
    }

    void setPos(float x, float y) {
        pos.set(x, y);
    }

    Vector2 getPos() {
        return pos;
    }

    void setColor(Color color) {
        tile.setColor(color);
    }

    Color getColor() {
        return tile.getColor();
    }

    /**
     * A null tile occurs only while tiles are being shuffled or before createTile fills the slot.
     */
    boolean isNullTile() {
        return tile == null;
    }

    @Override
    public boolean isClosed() {
        return tile.isClosed();
    }

    @Override
    public void setClosed(boolean closed) {
        tile.setClosed(closed);
    }

    /**
     * True only when the tile now in this slot belongs here.
     */
    boolean isWin() {
        return tile.getTrueRow() == row && tile.getTrueCol() == col;
    }
}
