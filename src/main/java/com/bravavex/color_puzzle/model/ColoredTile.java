/*
 * A colored piece that knows its solved slot (trueRow, trueCol) and whether it is closed. It also
 * has a draw position, which may differ from its slot while it is dragged or animating. Colors
 * passed in are copied, so callers may reuse their own Color objects.
 */
package com.bravavex.color_puzzle.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class ColoredTile {

    private final Color color = new Color();
    private final Vector2 pos = new Vector2();
    private final int trueRow;
    private final int trueCol;
    private boolean closed;

    ColoredTile(int trueRow, int trueCol) {
        this.trueRow = trueRow;
        this.trueCol = trueCol;
    }

    ColoredTile(int trueRow, int trueCol, Color color) {
        this(trueRow, trueCol, color, false);
    }

    ColoredTile(int trueRow, int trueCol, Color color, boolean closed) {
        this(trueRow, trueCol);
        this.closed = closed;
        this.color.set(color);
    }

    void setColor(Color color) {
        this.color.set(color);
    }

    void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getTrueRow() {
        return trueRow;
    }

    public int getTrueCol() {
        return trueCol;
    }

    public Color getColor() {
        return color;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Returned mutable: Cell and MovingTile write the draw position straight into this vector.
     */
    public Vector2 getPos() {
        return pos;
    }
}
