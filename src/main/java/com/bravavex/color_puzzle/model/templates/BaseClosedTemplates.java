/*
 * Holds grid templates that subclasses add, and orders them through one TemplateComparator, so
 * after sort index 0 is the template leaving the fewest cells open.
 */
package com.bravavex.color_puzzle.model.templates;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BaseClosedTemplates {
	final ArrayList<ClosedTemplate> templates = new ArrayList<>();
	private final TemplateComparator comparator = new TemplateComparator();

	void sort() {
		Collections.sort(templates, comparator);
	}

	private void printDebug() {
		for (int i = 0; i < templates.size(); i++) {
			// calcOpenedCells leaves this template's pattern in the comparator's grid, which
			// printCells then draws.
			final int openned = templates.get(i).calcOpenedCells(comparator.getCells());
			System.out.println();
			System.out.println(i + ". opened = " + openned);
			comparator.printCells();
		}
	}

	public ClosedTemplate get(int index) {
		return templates.get(index);
	}

	public int getCount() {
		return templates.size();
	}
}
