package com.bravavex.engine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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

    public void setSizeMarkers(float marketScale) {

    }

    public void render(SpriteBatch batch, Vector2 start, float angle) {

    }
}
