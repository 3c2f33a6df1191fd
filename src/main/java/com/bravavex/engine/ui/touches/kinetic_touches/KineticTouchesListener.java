package com.bravavex.engine.ui.touches.kinetic_touches;

import com.badlogic.gdx.math.Vector2;

public interface KineticTouchesListener {
    /**
     * A press released without moving: a click at this point.
     */
    void onKineticBypassClick(Vector2 touch);

    /**
     * The finger has just moved past the click distance.
     */
    void onKineticFirstMove(Vector2 touch);

    void onKineticFollowingMoves(Vector2 touch);

    /**
     * The fling's velocity, in world units per second; zero once it stops.
     */
    void onKineticChangeVelocity(Vector2 velocity);
}
