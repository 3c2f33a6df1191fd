/*
 * Orders templates ascending by how many cells each leaves open on one shared 9×7 grid of
 * ClosableCells. Every comparison rewrites that grid, so afterwards it holds the last pattern
 * applied.
 */
package com.bravavex.color_puzzle.model.templates;

import com.bravavex.color_puzzle.model.Closable;

import java.util.Comparator;

public class TemplateComparator implements Comparator<ClosedTemplate> {
	private final int rows = 9;
	private final int cols = 7;
	private final Closable[][] cells = new ClosableCell[rows][cols];

	TemplateComparator() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < cols; col++) {
				cells[row][col] = new ClosableCell();
			}
		}
	}

	@Override
	public int compare(ClosedTemplate lhs, ClosedTemplate rhs) {
		// Each count is between 0 and 63, so the subtraction cannot overflow.
		return lhs.calcOpenedCells(cells) - rhs.calcOpenedCells(cells);
	}

	void printCells() {
		for (int row = 0; row < rows; row++) {
			System.out.println();

			for (int col = 0; col < cols; col++) {
				if (cells[row][col].isClosed()) {
					System.out.print("x ");
				} else {
					System.out.print("o ");
				}
			}
		}

		System.out.println();
	}

	public Closable[][] getCells() {
		return cells;
	}
}
