/*
 * Tests the tile-swapping colour grid with no screen around it. Colour templates are parsed from a
 * temp file, and a model of 5 rows by 3 columns is built with a chosen set of closed cells. It is
 * sized 3 by 5 units so each cell is one unit square, and touches are fed straight to it. The
 * moves field counts listener calls, one per accepted swap, and starts at zero in every test
 * because JUnit makes a new instance per test.
 */
package com.bravavex.color_puzzle.model;

import static org.junit.Assert.*;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.model.color_templates.ColorTemplate;
import com.bravavex.color_puzzle.model.templates.ClosedTemplate;
import com.bravavex.color_puzzle.model.templates.TemplatesForAll;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class ColoredGridModelTest {
    private int moves;

    /**
     * Writes the text to a temp file and parses it with loadColorTemplates, the same reading path
     * the game uses; the file goes when the JVM exits.
     */
    static ArrayList<ColorTemplate> templates(String text) throws Exception {
        File file = File.createTempFile("colors", ".txt");
        file.deleteOnExit();
        FileHandle handle = new FileHandle(file);
        handle.writeString(text, false);
        ArrayList<ColorTemplate> templates = new ArrayList<>();
        ColorTemplate.loadColorTemplates(handle, templates);
        return templates;
    }

    /** Closes the cell at (0, 0) only. */
    private static final ClosedTemplate CLOSE_FIRST = new ClosedTemplate() {
        @Override
        public void set(Closable[][] cells) {
            super.set(cells);
            cells[0][0].setClosed(true);
        }
    };

    /**
     * The template's four colours are red, green, blue and yellow; rows run 0 to 4 and columns 0
     * to 2, matching the getTile(i, j) calls below.
     */
    private ColoredGridModel model(ClosedTemplate closed) throws Exception {
        ColoredGridModel model = new ColoredGridModel(5, 3,
                templates("-\n255,0,0\n0,255,0\n0,0,255\n255,255,0\n").get(0), closed);
        model.setListener(() -> moves++);
        model.setSize(3f, 5f);
        model.reCalculateCellsPositions();
        return model;
    }

    /** Centre of cell (i, j) in a 3 x 5 model centred at 0,0 with unit cells. */
    private static Vector2 cell(int i, int j) {
        // With width 3 and height 5 centred on the origin, column j's centre is x = -1 + j and row
        // i's is y = -2 + i; for example cell(4, 2) is (1, 2).
        return new Vector2(-1f + j, -2f + i);
    }

    /**
     * Press, move and release, then 100 updates of 0.1 s, ten seconds in all, so swapped or
     * refused tiles finish sliding before anything is checked.
     */
    private static void drag(ColoredGridModel model, Vector2 from, Vector2 to) {
        model.touchDown(from);
        model.touchMove(to);
        model.touchUp(to);
        for (int k = 0; k < 100; k++) model.update(0.1f);
    }

    @Test
    public void loadColorTemplatesReadsBlocksOfFourAfterSeparators() throws Exception {
        // Each '-' line starts a block and the next four lines are its colours as 0-255 RGB; 128
        // reads as 128/255 and alpha is 1.
        ArrayList<ColorTemplate> list = templates("-\n255,128,0\n0,0,0\n1,2,3\n4,5,6\n-\n9,9,9\n8,8,8\n7,7,7\n255,255,255\n");
        assertEquals(2, list.size());
        assertEquals(1f, list.get(0).getColor(0).r, 1e-6);
        assertEquals(128 / 255f, list.get(0).getColor(0).g, 1e-6);
        assertEquals(1f, list.get(0).getColor(0).a, 1e-6);
        assertEquals(1f, list.get(1).getColor(3).b, 1e-6);
    }

    @Test
    public void gradientTakesCornerColoursFromTemplateAndBlendsBetween() throws Exception {
        ColoredGridModel model = model(CLOSE_FIRST);
        // Corners: (0,0) takes the first colour, red; (0,2) green; (4,2) blue; (4,0) yellow, whose
        // red and green are both 1.
        assertEquals(1f, model.getTile(0, 0).getColor().r, 1e-6);
        assertEquals(1f, model.getTile(0, 2).getColor().g, 1e-6);
        assertEquals(1f, model.getTile(4, 2).getColor().b, 1e-6);
        assertEquals(1f, model.getTile(4, 0).getColor().g, 1e-6);
        assertEquals(1f, model.getTile(4, 0).getColor().r, 1e-6);
        // halfway down the left column, from red to yellow
        assertEquals(0.5f, model.getTile(2, 0).getColor().g, 1e-6);
        // Along the top row red blends to green over three columns, so the middle cell (0,1) has
        // red 0.5.
        assertEquals(0.5f, model.getTile(0, 1).getColor().r, 1e-6);
        // An unshuffled model starts solved; with one cell closed, 14 of 15 tiles are open and the
        // model reports 7 hints.
        assertTrue(model.checkWin());
        assertEquals(7, model.getMaxHintsCount());
    }

    @Test
    public void randomizeMovesOnlyOpenTilesAndNeverLeavesItSolved() throws Exception {
        TemplatesForAll book = new TemplatesForAll();
        for (int t = 0; t < book.getCount(); t++) {
            // Every template in TemplatesForAll is tried on the 5 by 3 field; after the shuffle no
            // closed tile may leave its home and the board must not be solved, so getFalseCell
            // must find a misplaced cell.
            ColoredGridModel model = model(book.get(t));
            model.randomizeOpenedTiles();
            assertFalse(model.checkWin());
            for (int i = 0; i < 5; i++)
                for (int j = 0; j < 3; j++) {
                    ColoredTile tile = model.getTile(i, j);
                    if (tile.isClosed()) {
                        assertEquals(i, tile.getTrueRow());
                        assertEquals(j, tile.getTrueCol());
                    }
                }
            Cell falseCell = model.getFalseCell();
            assertFalse(falseCell.isWin());
        }
    }

    @Test
    public void dropOnAnotherOpenCellSwapsAndCountsOneMove() throws Exception {
        ColoredGridModel model = model(CLOSE_FIRST);
        ColoredTile a = model.getTile(1, 1), b = model.getTile(3, 2);
        drag(model, cell(1, 1), cell(3, 2));
        assertEquals(1, moves);
        assertSame(b, model.getTile(1, 1));
        assertSame(a, model.getTile(3, 2));
        assertEquals(cell(3, 2), a.getPos());
        assertFalse(model.checkWin());
        // getFalseCell here returns the cell at (1,1), which now holds the wrong tile.
        assertSame(model.getTile(1, 1), model.getFalseCell().getTile());
        // Swapping the same two cells back restores the solution, after which getFalseCell throws
        // because no cell is misplaced.
        drag(model, cell(1, 1), cell(3, 2));
        assertEquals(2, moves);
        assertTrue(model.checkWin());
        try {
            model.getFalseCell();
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void closedTilesStayPutAndBadDropsSlideBack() throws Exception {
        ColoredGridModel model = model(CLOSE_FIRST);
        // Pressing the closed cell picks nothing up, so the release at (1,1) must not count a
        // move.
        model.touchDown(cell(0, 0));
        assertNull(model.getMovingTileSrc());
        model.touchUp(cell(1, 1));

        ColoredTile tile = model.getTile(1, 1);
        // Three bad drops: onto the closed cell, back onto itself, and off the board at (5,5);
        // each leaves the tile at (1,1), slid back to its centre.
        for (Vector2 target : new Vector2[]{cell(0, 0), cell(1, 1), new Vector2(5f, 5f)}) {
            drag(model, cell(1, 1), target);
            assertSame(tile, model.getTile(1, 1));
            assertEquals(cell(1, 1), tile.getPos());
        }
        assertEquals(0, moves);
        assertTrue(model.checkWin());
    }
}
