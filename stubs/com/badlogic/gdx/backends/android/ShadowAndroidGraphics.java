/*
 * Stand-in for the device's GPU under Robolectric, which has none: libGDX's check for OpenGL ES
 * 2.0 asks EGL, and this shadow answers it yes, so that the activity starts and libGDX is set up.
 */
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
