/*
 * Random floats drawn from libGDX's shared MathUtils generator.
 */
package com.bravavex.engine.math;

import com.badlogic.gdx.math.MathUtils;

public class Rnd {
    /**
     * Uniform in [min, max).
     */
    public static float nextFloat(float min, float max) {
        return MathUtils.random(min, max);
    }
}
