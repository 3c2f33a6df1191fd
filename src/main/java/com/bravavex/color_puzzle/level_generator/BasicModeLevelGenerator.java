/*
 * Desktop tool that builds 1000 level descriptions and writes them to a text file, one line per
 * level. Each level gets a field size, a color template index and a closed template from either
 * the "all" or the "odd" book. The field size is picked from a window of three neighbouring sizes,
 * and that window moves to larger sizes as the level index grows. Closed templates are taken in
 * turn through each book using the cursors currentAll and currentOdd, which persist across levels.
 * Any template that leaves fewer than three open cells on that field is skipped.
 */
package com.bravavex.color_puzzle.level_generator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.files.FileHandle;
import com.bravavex.color_puzzle.model.Closable;
import com.bravavex.color_puzzle.model.templates.ClosableCell;
import com.bravavex.color_puzzle.model.templates.ClosedTemplate;
import com.bravavex.color_puzzle.model.templates.TemplatesForAll;
import com.bravavex.color_puzzle.model.templates.TemplatesForOdd;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;

public class BasicModeLevelGenerator {

    /**
     * Color template numbers cycle through 0..139, so level 140 reuses template 0.
     */
    private static final int COLOR_TEMPLATES_COUNT = 140;

    private static class FieldSize {
        private int m;
        private int n;

        private FieldSize(int m, int n) {
            this.m = m;
            this.n = n;
        }

        /**
         * Only fields whose two sides are both odd may draw from the "odd" book: 5x3, 7x5, 9x7 and
         * 11x9 here.
         */
        private boolean odd() {
            return m % 2 != 0 && n % 2 != 0;
        }
    }

    private final FieldSize[] fields;
    private final int RANDOM_GROUP_SIZE;
    private final int RANDOM_GROUP_COUNT;
    private final TemplatesForAll templatesForAll;
    private final TemplatesForOdd templatesForOdd;
    private final int ALL_COUNT;
    private final int ODD_COUNT;
    private int currentOdd;
    private int currentAll;

    public BasicModeLevelGenerator() {
        fields = new FieldSize[]{
                new FieldSize(5, 3),
                new FieldSize(6, 4),
                new FieldSize(7, 5),
                new FieldSize(8, 6),
                new FieldSize(9, 7),
                new FieldSize(10, 8),
                new FieldSize(11, 9),
        };

        RANDOM_GROUP_SIZE = 3;
        // With 7 sizes and windows of 3 there are 7 - 3 + 1 = 5 window positions.
        RANDOM_GROUP_COUNT = (fields.length - RANDOM_GROUP_SIZE) + 1;

        templatesForAll = new TemplatesForAll();
        templatesForOdd = new TemplatesForOdd();

        ALL_COUNT = templatesForAll.getCount();
        ODD_COUNT = templatesForOdd.getCount();
        currentOdd = 0;
        currentAll = 0;
    }

    /**
     * Writes levels/basic_mode_levels.txt under the working directory.
     */
    public static void main(String[] args) {
        // Assigning Lwjgl3Files gives Gdx.files a working implementation outside a running app, so
        // Gdx.files.local can resolve the output path.
        Gdx.files = new Lwjgl3Files();
        new BasicModeLevelGenerator().generateLevels();
    }

    public void generateLevels() {
        ArrayList<String> lines = new ArrayList<>();
        // With 1000 levels and 5 groups, each group spans 200 levels. Level 450 gives 450 / 200 =
        // 2 plus a random 0..2, so size index 2..4 (7x5, 8x6 or 9x7). Level 999 gives 4 plus at
        // most 2, which is 6, the last size.
        int levels = 1000;
        for (int i = 0; i < levels; i++) {
            // group index by level range, then a random size inside the group
            FieldSize fieldSize = fields[i / (levels / RANDOM_GROUP_COUNT) + (int) (Math.random() * RANDOM_GROUP_SIZE)];

            String closedBookName;
            int closedTemplateNumber;

            int colorTemplateNumber = i % COLOR_TEMPLATES_COUNT;
            if (fieldSize.odd()) {
                // An odd field takes its template from either book with even chance; every other
                // field always uses "all".
                if (Math.random() < 0.5) {
                    closedTemplateNumber = getOddTemplateNumber(fieldSize);
                    // The quotes are part of the value, so the book name is written as a quoted
                    // string.
                    closedBookName = "\"odd\"";
                }
                else {
                    closedTemplateNumber = getAllTemplateNumber(fieldSize);
                    closedBookName = "\"all\"";
                }
            }
            else {
                closedTemplateNumber = getAllTemplateNumber(fieldSize);
                closedBookName = "\"all\"";
            }

            lines.add("level=" + i + " m=" + fieldSize.m + " n=" + fieldSize.n + " color_template=" + colorTemplateNumber + " closed_book_name=" + closedBookName + " closed_template_number=" + closedTemplateNumber);
        }
        try {
            FileHandle fileHandle = Gdx.files.local("levels/basic_mode_levels.txt");
            TextFile.writeTextToFile(fileHandle, lines);
        }
        catch (IOException e) {
            // The IOException is rethrown unchecked, which stops the run with its cause attached.
            throw new RuntimeException(e);
        }
    }

    private int getOddTemplateNumber(FieldSize fieldSize) {
        while (true) {
            // The cursor advances and wraps to 0 after ODD_COUNT - 1 before the check. A rejected
            // number is passed over, and the next call resumes after the last number examined.
            int number = currentOdd++;
            if (currentOdd >= ODD_COUNT) {
                currentOdd = 0;
            }
            if (!isBadTemplate(templatesForOdd.get(number), fieldSize, "odd", number)) {
                return number;
            }
        }
    }

    private int getAllTemplateNumber(FieldSize fieldSize) {
        while (true) {
            // Same rotation as the odd book, but over ALL_COUNT templates of the "all" book.
            int number = currentAll++;
            if (currentAll >= ALL_COUNT) {
                currentAll = 0;
            }
            if (!isBadTemplate(templatesForAll.get(number), fieldSize, "all", number)) {
                return number;
            }
        }
    }

    /**
     * Builds a fresh m x n grid of open test cells and asks the template how many stay open once
     * applied. Fewer than 3 marks the template as unusable, and the size, book and number are
     * printed.
     */
    private boolean isBadTemplate(ClosedTemplate closedTemplate, FieldSize fieldSize, String bookName, int number) {
        Closable[][] model = new Closable[fieldSize.m][fieldSize.n];
        for (int i = 0; i < fieldSize.m; i++) {
            for (int j = 0; j < fieldSize.n; j++) {
                model[i][j] = new ClosableCell();
            }
        }
        boolean isBadTemplate = closedTemplate.calcOpenedCells(model) < 3;
        if (isBadTemplate) {
            System.out.println("m = " + fieldSize.m + " n = " + fieldSize.n + " book = " + bookName + " number = " + number);
        }
        return isBadTemplate;

    }

}
