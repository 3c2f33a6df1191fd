package com.bravavex.engine.android;

/**
 * Platform services the game asks for by name.
 */
public interface AndroidInterface {
    void toastLong(String text);
}
