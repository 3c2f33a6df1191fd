/*
 * Builds twenty fixed patterns of closed cells and sorts them by how many cells each leaves open.
 * Each is an anonymous ClosedTemplate whose set first calls super.set, which reopens every cell
 * and records rows and cols; the tests after it rely on those values, and without the call
 * closures from a previously applied pattern would remain. Counts below are for the comparator's
 * 9×7 grid of 63 cells.
 */
package com.bravavex.color_puzzle.model.templates;

import com.bravavex.color_puzzle.model.Closable;

public class TemplatesForAll extends BaseClosedTemplates {

	public TemplatesForAll() {
		// вертикальные концы
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Closes rows 0 and 8 and columns 1–5, so only rows 1–7 of the two outer
						// columns stay open: 14 cells.
						if ((firstRow(row)) | (lastRow(row))) {
							cells[row][col].setClosed(true);
						}

						if (!firstCol(col) & !lastCol(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// openned: края без углов
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Closes the corners and everything off the border, leaving the 10 + 14 =
						// 24 non-corner border cells open.
						if (isAngle(row, col) | notLast(row, col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// круг вокруг
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Closes the 7×5 interior, leaving the 28 border cells, corners included,
						// open.
						if (!firstRow(row) & !lastRow(row) &
								!firstCol(col) & !lastCol(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// openned: вертикальные линии
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Only columns 0 and 6 stay open: 18 cells.
						if (!firstCol(col) & !lastCol(col)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// openned: горизонтальные линии
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Only rows 0 and 8 stay open: 14 cells.
						if (!firstRow(row) & !lastRow(row)) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// боковые столбцы и четыре клетки у углов
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Closes both outer columns plus (1,1), (7,1), (1,5) and (7,5) beside the
						// corners: 22 closed, 41 open.
						if ((firstCol(col) | lastCol(col))
								|
								(secondCol(col) & secondRow(row))
								|
								(secondCol(col) & preLastRow(row))
								|
								(secondRow(row) & preLastCol(col))
								|
								(preLastRow(row) & preLastCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// две верхние и две нижние строки
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Rows 0, 1, 7 and 8 close; the five middle rows, 35 cells, stay open.
						if ((firstRow(row) | secondRow(row) |
								lastRow(row) | preLastRow(row))) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// стены
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Closes the 28 border cells, leaving the 35 interior cells open.
						if (
								(firstRow(row) |
										lastRow(row)) |
										(firstCol(col) |
												lastCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// два левых столбца
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Columns 0 and 1 close: 18 closed, 45 open.
						if (
								(firstCol(col) |
										secondCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// боковые столбцы и верх
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Outer columns plus row 0: 18 + 5 = 23 closed, 40 open.
						if (
								(firstCol(col) |
										lastCol(col) |
										firstRow(row))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// боковые столбцы и низ
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Outer columns plus row 8: likewise 40 open.
						if (
								(firstCol(col) |
										lastCol(col) |
										lastRow(row))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// угол сверху
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Row 0 and column 6 share one cell: 7 + 9 − 1 = 15 closed, 48 open.
						if (
								(firstRow(row) |
										lastCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// другой угол сверху
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Row 0 and column 0 share one cell: 48 open.
						if (
								(firstRow(row) |
										firstCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// боковые столбцы
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Both outer columns close: 45 open.
						if (
								(firstCol(col) |
										lastCol(col))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// левый столбец и две клетки рядом с ним
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Because & binds tighter than |, this closes column 0 plus (1,1) and
						// (7,1): 11 closed, 52 open.
						if (
								(firstCol(col) |
										secondCol(col) & secondRow(row)) |
										(secondCol(col) & preLastRow(row))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// горизонтальные линии
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Rows 0 and 8 close: 49 open.
						if (
								(firstRow(row) |
										lastRow(row))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// левый столбец и нижняя строка
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						// Column 0 and row 8 share one cell: 15 closed, 48 open.
						if (
								(firstCol(col) |
										lastRow(row))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// углы, вторая и предпоследняя строки
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						if (
								isAngle(row, col) |
										(secondRow(row) & (!firstCol(col) | !lastCol(col))) |
										(preLastRow(row) & (!firstCol(col) | !lastCol(col)))
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// углы, правый столбец и нижняя строка
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						if (
								isAngle(row, col) |
										lastCol(col) |
										lastRow(row)
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// уголки
		templates.add(new ClosedTemplate() {
			@Override
			public void set(Closable[][] cells) {
				super.set(cells);

				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < cols; col++) {
						if (
								isAngle(row, col)
								) {
							cells[row][col].setClosed(true);
						}
					}
				}
			}
		});

		// Open counts in sorted order are 14, 14, 18, 24, 28, 35, 35, 40, 40, 41, 45, 45, 45, 47,
		// 48, 48, 48, 49, 52, 59; Collections.sort is stable, so ties keep insertion order, e.g.
		// the first template added stays ahead of the fifth at 14.
		sort();
	}
}
