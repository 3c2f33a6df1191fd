/*
 * Read-only view of whether a checkbox is checked.
 */
package com.bravavex.engine.ui.buttons.checkbox;

public interface Checkbox {
	boolean isChecked();
}
