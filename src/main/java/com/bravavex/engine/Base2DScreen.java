/*
 * Maps a window of any size onto a fixed world for the screens that extend it. Each resize does
 * these steps in order: it keeps the pixel size, sizes the world rectangle from worldSize and the
 * window's aspect, centres it at 0,0, builds an orthographic matrix over it, sets that matrix on
 * the batch every screen shares, and only then passes the new bounds to the subclass. Touches go
 * the other way: pixel positions become world points, which go with the time in milliseconds and
 * the pointer to the multiTouch hooks.
 */
package com.bravavex.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.bravavex.engine.math.Rect;

/**
 * A screen in world coordinates: a world centred at 0,0 whose given side is worldSize, the other
 * side following the window's aspect. Touches arrive in world coordinates.
 */
public abstract class Base2DScreen<G extends BaseGame> implements Screen, InputProcessor {
    protected final G game;
    protected final SpriteBatch batch;
    protected final Rect worldBounds = new Rect();
    protected final Matrix4 matWorldToGl = new Matrix4();

    private final float worldSize;
    private final TypeSize side;
    /**
     * These start at 1 so that a touch before the first resize divides by 1, not 0.
     */
    private int screenWidth = 1;
    private int screenHeight = 1;
    /**
     * One vector is reused for every touch, so a hook that keeps a point must copy it.
     */
    private final Vector2 touch = new Vector2();

    public Base2DScreen(G game, float worldSize, TypeSize side) {
        this.game = game;
        this.batch = game.batch;
        this.worldSize = worldSize;
        this.side = side;
    }

    @Override
    public void show() {
        // Only the shown screen takes input, since showing a screen replaces the processor.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void resize(int width, int height) {
        // A zero size, which a minimised window can report, would make both the aspect and the
        // touch mapping divide by zero.
        screenWidth = Math.max(width, 1);
        screenHeight = Math.max(height, 1);
        float aspect = (float) screenWidth / screenHeight;
        // With HEIGHT and a worldSize of 1, a 480 x 800 window gives a world 0.6 wide and 1 high,
        // from -0.3 to 0.3 across and -0.5 to 0.5 up.
        if (side == TypeSize.HEIGHT) {
            worldBounds.setSize(worldSize * aspect, worldSize);
        } else {
            worldBounds.setSize(worldSize, worldSize / aspect);
        }
        worldBounds.setPos(0f, 0f);
        matWorldToGl.setToOrtho2D(worldBounds.getLeft(), worldBounds.getBottom(),
                worldBounds.getWidth(), worldBounds.getHeight());
        updateProjectMatrix();
        // Subclasses lay out against bounds that are final by now, and the batch already holds the
        // matching matrix.
        resize(worldBounds);
    }

    public void updateProjectMatrix() {
        batch.setProjectionMatrix(matWorldToGl);
    }

    protected void resize(Rect worldBounds) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    protected void multiTouchDown(Vector2 touch, long touchTime, int pointer) {
    }

    protected void multiTouchMove(Vector2 touch, long touchTime, int pointer) {
    }

    protected void multiTouchUp(Vector2 touch, long touchTime, int pointer) {
    }

    /**
     * Screen pixels, y down, to world coordinates, y up.
     */
    private Vector2 toWorld(int screenX, int screenY) {
        // On that world, pixel 240, 400 maps to 0, 0, and pixel 0, 0 maps to -0.3, 0.5.
        return touch.set(worldBounds.getLeft() + worldBounds.getWidth() * screenX / screenWidth,
                worldBounds.getTop() - worldBounds.getHeight() * screenY / screenHeight);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        multiTouchDown(toWorld(screenX, screenY), TimeUtils.millis(), pointer);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        multiTouchMove(toWorld(screenX, screenY), TimeUtils.millis(), pointer);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        multiTouchUp(toWorld(screenX, screenY), TimeUtils.millis(), pointer);
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
