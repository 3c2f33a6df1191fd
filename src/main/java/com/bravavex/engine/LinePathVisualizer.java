package com.bravavex.engine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.engine.sprites.Sprite;

public class LinePathVisualizer {

    private Sprite[] markers;
    private float distance;
    private float markersSize;

    public void setMarkers(Sprite[] markers) {
        // The array is kept by reference, so later changes to it are seen here.
        this.markers = markers;
    }

    /**
     * Sizes every marker to this height and spaces them so that a marker-sized gap lies between
     * two.
     */
    public void setSizeMarkers(float markerSize) {
        markersSize = markerSize;
        distance = markersSize * 2f;
        for (Sprite marker : markers) {
            marker.setHeightProportion(markersSize);
        }
    }

    /**
     * Places the markers one after another along the ray from start at angle degrees, the first
     * on start, and draws them.
     */
    public void render(SpriteBatch batch, Vector2 start, float angle) {
        float dx = MathUtils.cosDeg(angle) * distance;
        float dy = MathUtils.sinDeg(angle) * distance;
        for (int i = 0; i < markers.length; i++) {
            markers[i].setPos(start.x + dx * i, start.y + dy * i);
            markers[i].draw(batch);
        }
    }
}
