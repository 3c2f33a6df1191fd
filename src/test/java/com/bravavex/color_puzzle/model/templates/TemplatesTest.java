/*
 * Counts how many cells each closed-cell template leaves open on fresh fields, pinning the order
 * and coverage of both template books.
 */
package com.bravavex.color_puzzle.model.templates;

import static org.junit.Assert.*;

import com.bravavex.color_puzzle.model.Closable;

import java.util.Arrays;

import org.junit.Test;

public class TemplatesTest {

    /**
     * Builds a rows by cols field of new ClosableCell objects and asks each template in the book,
     * in book order, for its open count.
     */
    private static int[] openCounts(BaseClosedTemplates book, int rows, int cols) {
        Closable[][] cells = new Closable[rows][cols];
        for (Closable[] row : cells)
            for (int j = 0; j < cols; j++) row[j] = new ClosableCell();
        int[] counts = new int[book.getCount()];
        for (int i = 0; i < counts.length; i++) counts[i] = book.get(i).calcOpenedCells(cells);
        return counts;
    }

    @Test
    public void templatesForAllOpenWhatTheirCommentsSayInAscendingOrder() {
        int[] counts = openCounts(new TemplatesForAll(), 9, 7);
        // On a 9 by 7 field of 63 cells the counts run from 14 to 59 in ascending order.
        assertArrayEquals(new int[]{14, 14, 18, 24, 28, 35, 35, 40, 40, 41, 45, 45, 45, 47, 48, 48, 48, 49, 52, 59}, counts);
    }

    @Test
    public void templatesForOddLeaveThreeOrMoreOpenOnEveryOddField() {
        TemplatesForOdd book = new TemplatesForOdd();
        int[] sorted = openCounts(book, 9, 7);
        int[] copy = sorted.clone();
        Arrays.sort(copy);
        assertArrayEquals(copy, sorted);
        // Odd field sizes from 5 by 3 up to 11 by 9; each template must leave at least 3 cells
        // open and close at least one.
        for (int[] field : new int[][]{{5, 3}, {7, 5}, {9, 7}, {11, 9}})
            for (int open : openCounts(book, field[0], field[1]))
                assertTrue(open >= 3 && open < field[0] * field[1]);
    }
}
