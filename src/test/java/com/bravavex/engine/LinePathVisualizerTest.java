/*
 * Renders a line path of four sprite markers along a ray and checks where and at what size each
 * one was put.
 */
package com.bravavex.engine;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.Harness;
import com.bravavex.engine.sprites.Sprite;

import org.junit.Test;

public class LinePathVisualizerTest {

    @Test
    public void renderPlacesSizedMarkersEvenlyAlongTheRay() {
        ColoringGame game = Harness.start();
        Sprite[] markers = new Sprite[4];
        for (int i = 0; i < markers.length; i++) markers[i] = new Sprite(game.getAtlas("coloringGame.atlas").getRegion("lock"));
        LinePathVisualizer path = new LinePathVisualizer();
        path.setMarkers(markers);
        path.setSizeMarkers(0.02f);
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        // The ray starts at (0.1, -0.2) at angle 90, straight up the y axis, so every marker keeps
        // x = 0.1 and the first sits on the start point.
        path.render(batch, new Vector2(0.1f, -0.2f), 90f);
        batch.end();

        assertEquals(0.1f, markers[0].pos.x, 1e-6);
        assertEquals(-0.2f, markers[0].pos.y, 1e-6);
        // The gap is read from the first two markers and must be at least one marker height, 0.02,
        // so markers don't overlap; every later gap must match it.
        float step = markers[1].pos.y - markers[0].pos.y;
        assertTrue(step >= 0.02f);
        for (int i = 1; i < markers.length; i++) {
            assertEquals(0.02f, markers[i].getHeight(), 1e-6);
            assertEquals(0.1f, markers[i].pos.x, 1e-6);
            assertEquals(step, markers[i].pos.y - markers[i - 1].pos.y, 1e-6);
        }
    }
}
