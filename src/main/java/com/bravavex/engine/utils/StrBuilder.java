package com.bravavex.engine.utils;

import com.badlogic.gdx.utils.StringBuilder;

/**
 * A reusable text buffer that fonts draw directly, so drawing text each frame makes no garbage.
 */
public class StrBuilder extends StringBuilder {

    public StrBuilder() {
    }

    public StrBuilder(String text) {
        super(text);
    }

    public StrBuilder clean() {
        setLength(0);
        return this;
    }
}
