/*
 * Callback run after a checkbox's checked state changes.
 */
package com.bravavex.engine.ui.buttons.checkbox;

public interface CheckboxListener {
	void onChangeCheckbox(final Checkbox box);
}
