/*
 * Callback run when a button is triggered, receiving the triggering object.
 */
package com.bravavex.engine.ui;

public interface ActionListener {
	boolean actionPerformed(Object sender);
}
