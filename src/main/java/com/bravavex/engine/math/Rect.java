/*
 * Every edge is computed from the centre and a half size. So the size setters keep the centre in
 * place and move both sides alike, while the side setters only shift the centre.
 */
package com.bravavex.engine.math;

import com.badlogic.gdx.math.Vector2;

/**
 * Axis-aligned rectangle kept as its centre and half sizes. The side setters move the rectangle
 * and keep its size.
 */
public class Rect {
    /**
     * Public and final, so it can be changed in place, and every edge follows.
     */
    public final Vector2 pos = new Vector2();
    protected float halfWidth;
    protected float halfHeight;

    public Vector2 getPos() {
        return pos;
    }

    public void setPos(float x, float y) {
        pos.set(x, y);
    }

    public void setPos(Vector2 pos) {
        this.pos.set(pos);
    }

    public float getWidth() {
        return halfWidth * 2f;
    }

    public void setWidth(float width) {
        halfWidth = width / 2f;
    }

    public float getHeight() {
        return halfHeight * 2f;
    }

    public void setHeight(float height) {
        halfHeight = height / 2f;
    }

    public void setSize(float width, float height) {
        halfWidth = width / 2f;
        halfHeight = height / 2f;
    }

    public float getLeft() {
        return pos.x - halfWidth;
    }

    public float getRight() {
        return pos.x + halfWidth;
    }

    public float getTop() {
        return pos.y + halfHeight;
    }

    public float getBottom() {
        return pos.y - halfHeight;
    }

    /**
     * A rectangle 0.6 wide given setLeft(0) gets its centre at 0.3 and its right edge at 0.6.
     */
    public void setLeft(float left) {
        pos.x = left + halfWidth;
    }

    public void setRight(float right) {
        pos.x = right - halfWidth;
    }

    public void setTop(float top) {
        pos.y = top - halfHeight;
    }

    public void setBottom(float bottom) {
        pos.y = bottom + halfHeight;
    }

    /**
     * True when the point lies inside or on the edge.
     */
    public boolean isMe(Vector2 touch) {
        // Both edges count, so a touch exactly on a shared border hits both rectangles.
        return touch.x >= getLeft() && touch.x <= getRight() && touch.y >= getBottom() && touch.y <= getTop();
    }
}
