package com.bravavex.color_puzzle.model;

/**
 * Called once per swap, before the slide animation starts.
 */
public interface ColoredGridModelListener {
    void onMove();
}
