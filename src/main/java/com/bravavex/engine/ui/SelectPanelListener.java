/*
 * Callback taking a panel, the calling object and an integer index.
 */
package com.bravavex.engine.ui;

public interface SelectPanelListener {
	void onSelect(Object panel, Object caller, int index);
}
