/*
 * Open/closed flag that closed templates read and set on grid cells.
 */
package com.bravavex.color_puzzle.model;

public interface Closable {
    boolean isClosed();
    void setClosed(boolean closed);
}
