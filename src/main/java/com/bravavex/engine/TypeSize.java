/*
 * Names the dimension, width or height, that a size refers to.
 */
package com.bravavex.engine;

public enum TypeSize {
    WIDTH,
    HEIGHT;
}
