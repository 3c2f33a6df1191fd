package com.bravavex.color_puzzle.model.templates;

import com.bravavex.color_puzzle.model.Closable;

/**
 * Templates for fields whose sides are both odd: only there do a middle row and column exist and
 * a chessboard close all four corners. Each leaves at least three cells open on 5x3.
 */
public class TemplatesForOdd extends BaseClosedTemplates {

	/**
	 * Counts below are open cells on the comparator's 9x7 grid, then on 5x3.
	 */
	public TemplatesForOdd() {
		// middle cross closed
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Row 4 and column 3 close: 48 open, 8 on 5x3.
						if (middleRow(row) | middleCol(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// chessboard
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Cells with an even row + col close, the corners among them: 31 open, 7
						// on 5x3.
						if (even(row + col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// lattice
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Cells with both an even row and an even column close: 43 open, 9 on 5x3.
						if (even(row) & even(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// middle cross open
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Only row 4 and column 3 stay open: 15 open, 7 on 5x3.
						if (!middleRow(row) & !middleCol(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		sort();
	}
}
