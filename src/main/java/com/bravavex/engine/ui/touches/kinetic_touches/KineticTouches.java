package com.bravavex.engine.ui.touches.kinetic_touches;

import com.badlogic.gdx.math.Vector2;

/**
 * Tells clicks from drags, and after a drag keeps the finger's last velocity going, slowing it
 * down to zero.
 */
public class KineticTouches {
    /**
     * A press that moves less than this, in world units, stays a click.
     */
    private static final float CLICK_DISTANCE = 0.01f;
    /**
     * Velocity lost each second of a fling, in world units per second.
     */
    private static final float DECELERATION = 2f;
    /**
     * A finger held still this long before release leaves no fling.
     */
    private static final long STILL_MILLIS = 100;

    private final KineticTouchesListener listener;
    private final Vector2 start = new Vector2();
    private final Vector2 last = new Vector2();
    private final Vector2 velocity = new Vector2();
    private long lastTime;
    private boolean down;
    private boolean moved;
    private boolean flinging;

    public KineticTouches(KineticTouchesListener listener) {
        this.listener = listener;
    }

    public void touchDown(Vector2 touch, long timeMillis) {
        stop();
        start.set(touch);
        last.set(touch);
        lastTime = timeMillis;
        down = true;
        moved = false;
    }

    public void touchMove(Vector2 touch, long timeMillis) {
        if (!down) return;
        if (timeMillis > lastTime) {
            velocity.set(touch).sub(last).scl(1000f / (timeMillis - lastTime));
        }
        last.set(touch);
        lastTime = timeMillis;
        if (moved) {
            listener.onKineticFollowingMoves(touch);
        } else if (start.dst(touch) > CLICK_DISTANCE) {
            moved = true;
            listener.onKineticFirstMove(touch);
        }
    }

    public void touchUp(Vector2 touch, long timeMillis) {
        if (!down) return;
        down = false;
        if (!moved) {
            listener.onKineticBypassClick(touch);
            return;
        }
        if (timeMillis - lastTime > STILL_MILLIS) {
            velocity.setZero();
        }
        flinging = true;
        listener.onKineticChangeVelocity(velocity);
    }

    public void update(float delta) {
        if (!flinging) return;
        float speed = velocity.len() - DECELERATION * delta;
        if (speed <= 0) {
            stop();
        } else {
            velocity.setLength(speed);
            listener.onKineticChangeVelocity(velocity);
        }
    }

    public void stop() {
        flinging = false;
        velocity.setZero();
        listener.onKineticChangeVelocity(velocity);
    }
}
