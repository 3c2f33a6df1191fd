/*
 * Mutable closed flag for one grid cell, open (false) until a template closes it.
 */
package com.bravavex.color_puzzle.model.templates;

import com.bravavex.color_puzzle.model.Closable;

public class ClosableCell implements Closable {
	private boolean closed;

	@Override
	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	@Override
	public boolean isClosed() {
		return closed;
	}
}
