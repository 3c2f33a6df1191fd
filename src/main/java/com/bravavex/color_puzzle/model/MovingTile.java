/*
 * Follows one cell during a drag. While the finger moves, it keeps the cell's tile at the touch
 * point plus the offset grabbed on touch down. Afterwards it slides that tile back to the cell
 * center at a fixed speed. A cell must be set through initDeltaTouchDown or setCell before any
 * other call.
 */
package com.bravavex.color_puzzle.model;

import com.badlogic.gdx.math.Vector2;

class MovingTile {

    MovingTile() {
    }

    void setCell(Cell cell) {
        this.cell = cell;
    }

    private final Vector2 d = new Vector2();
    void initDeltaTouchDown(Cell cell, Vector2 touch) {
        this.cell = cell;
        // The offset is tile position minus touch, which keeps the grab point under the finger:
        // tile at (100,100) and touch at (110,95) give d = (-10,5).
        d.set(cell.getTile().getPos()).sub(touch);
    }

    void touchMove(Vector2 touch) {
        cell.getTile().getPos().set(touch).add(d);
    }

    ColoredTile getTile() {
        return cell.getTile();
    }

    Cell getCell() {
        return cell;
    }

    void setTile(ColoredTile tile) {
        cell.setTile(tile);
    }

    private final Vector2 backDir = new Vector2();
    private float backLen;

    /**
     * Direction and distance run from the cell center to where the tile is now. A tile already at
     * the center gives length 0, so the next moveBack finishes at once.
     */
    void initMove() {
        backDir.set(cell.getTile().getPos()).sub(cell.getPos());
        backLen = backDir.len();
        backDir.nor();
    }

    /**
     * Distance shrinks by 1.5 units per second, and the tile is drawn at center + direction *
     * remaining distance. Once the distance reaches zero or less, the tile snaps to the center and
     * true is returned.
     */
    boolean moveBack(float deltaTime) {
        float speed = 1.5f;
        backLen -= deltaTime * speed;
        cell.getTile().getPos().set(cell.getPos()).mulAdd(backDir, backLen);
        if (backLen <= 0) {
            cell.synchronizeTileWithCells();
            return true;
        }
        return false;
    }

    private Cell cell;

}
