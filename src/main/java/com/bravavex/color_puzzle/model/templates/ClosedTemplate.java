/*
 * Base of a grid pattern: set reopens every cell and records the grid size, subclasses then close
 * chosen cells, and the boolean helpers test positions against that recorded size, so their
 * answers only hold after set has run on a grid. A grid with zero rows fails at cells[0].
 */
package com.bravavex.color_puzzle.model.templates;

import com.bravavex.color_puzzle.model.Closable;

public abstract class ClosedTemplate {
	int rows;
	int cols;

	public void set(Closable[][] cells) {
		rows = cells.length;
		cols = cells[0].length;

		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				cells[row][col].setClosed(false);
			}
		}
	}

	/**
	 * Applies this pattern to the grid and leaves it there, then counts the cells still open.
	 */
	public int calcOpenedCells(Closable[][] cells) {
		set(cells);

		int openned = 0;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				if (!cells[row][col].isClosed()) {
					openned++;
				}
			}
		}

		return openned;
	}

	boolean isAngle(int row, int col) {
		// Uses non-short-circuit & and |; & binds tighter than |, so this is true for the four
		// corner cells only.
		return (row == 0)
				& (col == 0)
				|
				(row == 0)
						& (col == cols - 1)
				|
				(row == rows - 1)
						& (col == 0)
				|
				(row == rows - 1)
						& (col == cols - 1);
	}

	boolean middleRow(int row) {
		// Integer division: with 9 rows this is row 4, and middleCol gives column 3 for 7 columns.
		return row == rows / 2;
	}

	boolean preLastRow(int row) {
		return row == rows - 2;
	}

	boolean lastRow(int row) {
		return row == rows - 1;
	}

	boolean middleCol(int col) {
		return col == cols / 2;
	}

	boolean preLastCol(int col) {
		return col == cols - 2;
	}

	boolean lastCol(int col) {
		return col == cols - 1;
	}

	boolean even(int n) {
		return (n % 2) == 0;
	}

	boolean notLast(int row, int col) {
		return (row != 0)
				&
				(row != rows - 1)
				&
				(col != 0)
				&
				(col != cols - 1);
	}

	boolean firstCol(int col) {
		return col == 0;
	}

	boolean firstRow(int row) {
		return row == 0;
	}

	boolean secondCol(int col) {
		return col == 1;
	}

	boolean secondRow(int row) {
		return row == 1;
	}
}
