/*
 * Drives the whole game through Harness as a player would: taps, drags and key presses go to the
 * current screen, and private state such as the screen's state, grid model and level buttons is
 * read back by field name. Each test starts from cleared saves, an empty log and a new game. A
 * pause followed by start() stands for leaving and reopening the app, so saved statistics,
 * settings and the open level carry across. Ads are counted from log lines.
 */
package com.bravavex.color_puzzle.screens.basic_mode;

import static com.bravavex.color_puzzle.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.Harness;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.color_puzzle.model.ColoredTile;
import com.bravavex.color_puzzle.screens.main.MainScreen;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.ui.buttons.checkbox.TouchUpCheckbox;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import setting.Setting;

/** Each job a player has, through the game as its desktop start joins it. */
public class PlayerJobsTest {
    /**
     * A point in the level screen's hint area; tapping it opens the hint dialog, as the hint test
     * checks.
     */
    private static final Vector2 HINT_STRIP = new Vector2(0.15f, 0.47f);
    private ColoringGame game;

    @Before
    public void firstStart() {
        clearSaves();
        LOG.clear();
        game = start();
    }

    private BasicModeScreen level() {
        return (BasicModeScreen) game.getScreen();
    }

    private ColoredGridModel model() {
        return field(game.getScreen(), "gridModel");
    }

    private BasicModeScreen.State state() {
        return field(game.getScreen(), "state");
    }

    /**
     * The level buttons sit in rows of five, so index 7 is row 1, column 2.
     */
    private Object levelButton(int index) {
        Object[][] buttons = field(field(game.getScreen(), "buttonsGrid"), "buttons");
        return buttons[index / 5][index % 5];
    }

    private void tapLevel(int index) {
        game.getScreen().render(0);
        tap(game, ((Rect) levelButton(index)).pos);
    }

    /** Drags the tile of cell (r, c) onto cell (i, j) and lets the tiles settle. */
    private void drag(int r, int c, int i, int j) {
        // Copies are taken so later movement of the tiles can't shift the drag's end points.
        Vector2 from = new Vector2(model().getTile(r, c).getPos()), to = new Vector2(model().getTile(i, j).getPos());
        down(game, from);
        move(game, to);
        up(game, to);
        // Four frames of half a second, two seconds in all, let the tiles settle.
        for (int k = 0; k < 4; k++) game.getScreen().render(0.5f);
    }

    /**
     * Fills the board one target cell at a time in row order: for each (i, j) it finds the tile
     * whose home is (i, j) and drags it there, swapping the tile in the way onward. A filled cell
     * holds its own tile, so it never matches a later target and is not touched again.
     */
    private void solve() {
        ColoredGridModel model = model();
        for (int i = 0; i < model.getM(); i++)
            for (int j = 0; j < model.getN(); j++)
                for (int r = 0; r < model.getM(); r++)
                    for (int c = 0; c < model.getN(); c++) {
                        ColoredTile tile = model.getTile(r, c);
                        if ((r != i || c != j) && tile.getTrueRow() == i && tile.getTrueCol() == j) drag(r, c, i, j);
                    }
        assertTrue(model.checkWin());
    }

    /**
     * Counts the log lines written each time an interstitial ad would show.
     */
    private int ads() {
        return Collections.frequency(LOG, "An interstitial ad would show here.");
    }

    @Test
    public void levelGridOpensPlaysOrOffersCompletedLevelsAndScrolls() throws Exception {
        // Level 2 is marked complete with 7 moves by hand while level 1 stays locked, so tapping
        // level 1 must leave the main screen with no dialog.
        game.getStatistics().setBasicModeLevelStatus(2, BasicModeLevelStatus.COMPLETE);
        game.getStatistics().setBasicModeLevelMoves(2, 7);
        tapLevel(1);
        assertTrue(game.getScreen() instanceof MainScreen);
        assertFalse(field(game.getScreen(), "dialogVisible"));

        // A completed level asks first: the dialog holds level 2, Close dismisses it, and Retry
        // opens that level.
        tapLevel(2);
        assertTrue(field(game.getScreen(), "dialogVisible"));
        assertEquals(2, (int) field(game.getScreen(), "level"));
        tap(game, at(game, "btnClose"));
        assertFalse(field(game.getScreen(), "dialogVisible"));
        tapLevel(2);
        tap(game, at(game, "btnRetry"));
        assertEquals(2, (int) field(game.getScreen(), "level"));

        game.getScreenManager().setMainScreen();
        tapLevel(0);
        assertEquals(0, (int) field(level(), "level"));
        assertEquals(BasicModeScreen.State.PLAYING, state());

        game.getScreenManager().setMainScreen();
        Rect grid = field(game.getScreen(), "buttonsGrid");
        float y = grid.pos.y;
        // The moves go to -0.25, -0.15 and -0.05; the grid must end 0.2 higher, the span from the
        // first move to the release, and no level may open.
        down(game, new Vector2(0, -0.3f));
        for (float to = -0.25f; to < 0; to += 0.1f) {
            Thread.sleep(5);
            move(game, new Vector2(0, to));
        }
        up(game, new Vector2(0, -0.05f));
        assertEquals(y + 0.2f, grid.pos.y, 0.01f);
        assertTrue(game.getScreen() instanceof MainScreen);
        // After 200 frames of 0.1 s the grid must rest with its bottom at -0.5 and vy at zero.
        for (int k = 0; k < 200; k++) game.getScreen().render(0.1f);
        assertEquals(-0.5f, grid.getBottom(), 1e-4f);
        assertEquals(0f, field(grid, "vy"), 0f);
    }

    @Test
    public void playingSwapsOpenTilesOnlyAndCountsMoves() {
        game.getScreenManager().setBasicModeScreen(0);
        ColoredGridModel model = model();
        // Open cells are stored as row, column pairs; closed keeps the last closed cell found.
        int[] open = new int[2 * model.getM() * model.getN()], closed = null;
        int count = 0;
        for (int i = 0; i < model.getM(); i++)
            for (int j = 0; j < model.getN(); j++)
                if (model.getTile(i, j).isClosed()) closed = new int[]{i, j};
                else { open[count++] = i; open[count++] = j; }
        ColoredTile a = model.getTile(open[0], open[1]);
        // a swap that puts a home would make this test depend on the shuffle
        int second = a.getTrueRow() == open[2] && a.getTrueCol() == open[3] ? 4 : 2;
        int bRow = open[second], bCol = open[second + 1];
        ColoredTile b = model.getTile(bRow, bCol);
        drag(open[0], open[1], bRow, bCol);
        assertSame(b, model.getTile(open[0], open[1]));
        assertSame(a, model.getTile(bRow, bCol));
        assertEquals(1, game.getStatistics().getBasicModeLevelMoves(0));

        ColoredTile shut = model.getTile(closed[0], closed[1]);
        // Dragging the closed tile onto an open cell and dropping a at (0, 0.45) must both be
        // refused: nothing changes place, a slides back to its centre, and the move count stays 1.
        drag(closed[0], closed[1], open[0], open[1]);
        Vector2 home = new Vector2(a.getPos());
        down(game, home);
        move(game, new Vector2(0f, 0.45f));
        up(game, new Vector2(0f, 0.45f));
        for (int k = 0; k < 4; k++) game.getScreen().render(0.5f);
        assertSame(shut, model.getTile(closed[0], closed[1]));
        assertSame(b, model.getTile(open[0], open[1]));
        assertEquals(home, a.getPos());
        assertEquals(1, game.getStatistics().getBasicModeLevelMoves(0));
    }

    @Test
    public void winningCompletesTheLevelOpensTheNextAndOffersRetryOrContinue() {
        tapLevel(0);
        solve();
        // Winning marks level 0 complete and opens level 1; the tap at (0, 0.3) brings up the
        // completion dialog.
        assertEquals(BasicModeScreen.State.COMPLETED, state());
        assertEquals(BasicModeLevelStatus.COMPLETE, game.getStatistics().getBasicModeLevelStatus(0));
        assertEquals(BasicModeLevelStatus.OPEN, game.getStatistics().getBasicModeLevelStatus(1));
        tap(game, new Vector2(0f, 0.3f));
        assertEquals(BasicModeScreen.State.DIALOG_COMPLETE, state());
        BasicModeScreen won = level();
        // Retry builds a new level screen; each of the first two completion dialogs left here adds
        // one ad line.
        tap(game, at(game, "btnRetry"));
        assertNotSame(won, level());
        assertEquals(BasicModeScreen.State.PLAYING, state());
        assertEquals(1, ads());

        solve();
        tap(game, new Vector2(0f, 0.3f));
        tap(game, at(game, "btnContinue"));
        assertTrue(game.getScreen() instanceof MainScreen);
        assertEquals(2, ads());

        // The third completion, of level 1, adds no ad, and opens level 2.
        tapLevel(1);
        solve();
        tap(game, new Vector2(0f, 0.3f));
        tap(game, at(game, "btnContinue"));
        assertEquals(2, ads());
        assertEquals(BasicModeLevelStatus.OPEN, game.getStatistics().getBasicModeLevelStatus(2));
    }

    @Test
    public void hintsMarkAMisplacedTileAndAWatchedVideoGivesTen() {
        tapLevel(0);
        // The level starts with the model's maximum hints; each one taken lowers the count by one
        // and hands the grid view the model's current misplaced cell.
        int hints = model().getMaxHintsCount();
        assertEquals(hints, (int) field(level(), "currentHintsCount"));
        for (int k = hints; k > 0; k--) {
            tap(game, HINT_STRIP);
            assertEquals(BasicModeScreen.State.DIALOG_HINT, state());
            tap(game, at(game, "btnDialogGetHint"));
            assertEquals(BasicModeScreen.State.PLAYING, state());
            assertEquals(k - 1, (int) field(level(), "currentHintsCount"));
            assertSame(model().getFalseCell(), field(field(level(), "gridView"), "hintCell"));
        }
        // With no hints left the hint area offers a video; after the render, the watched video has
        // set the count to 10 and reopened the hint dialog.
        tap(game, HINT_STRIP);
        assertEquals(BasicModeScreen.State.DIALOG_HINT_VIDEO, state());
        tap(game, at(game, "btnVideo"));
        game.getScreen().render(0.1f);
        assertEquals(10, (int) field(level(), "currentHintsCount"));
        assertEquals(BasicModeScreen.State.DIALOG_HINT, state());
    }

    @Test
    public void rateDialogOnLevelFiveUntilNeverAskAgain() {
        // Level index 4 asks for a rating on completion. Ask later returns to COMPLETED and the
        // dialog comes back on the next win; Never ask again is written by the pause, read back by
        // a new Setting, and the third win goes straight to COMPLETED.
        game.getScreenManager().setBasicModeScreen(4);
        solve();
        assertEquals(BasicModeScreen.State.DIALOG_RATE, state());
        tap(game, at(game, "btnAskLater"));
        assertEquals(BasicModeScreen.State.COMPLETED, state());
        tap(game, new Vector2(0f, 0.3f));
        tap(game, at(game, "btnRetry"));

        solve();
        assertEquals(BasicModeScreen.State.DIALOG_RATE, state());
        tap(game, at(game, "btnNeverAskAgain"));
        assertEquals(BasicModeScreen.State.COMPLETED, state());
        game.pause();
        assertFalse(new Setting().isShowRateDialog());
        tap(game, new Vector2(0f, 0.3f));
        tap(game, at(game, "btnRetry"));
        solve();
        assertEquals(BasicModeScreen.State.COMPLETED, state());
    }

    @Test
    public void escapeOnALevelReturnsToTheMainScreen() {
        tapLevel(0);
        level().keyUp(Input.Keys.ESCAPE);
        assertTrue(game.getScreen() instanceof MainScreen);
    }

    @Test
    public void soundTurnedOffSurvivesAPauseAndANewStart() {
        // Sound turned off is saved by the pause; the new start reads it back and shows the sound
        // checkbox checked.
        tap(game, at(game, "btnSound"));
        assertFalse(game.getSetting().isEnabledSound());
        game.pause();
        game = start();
        assertFalse(game.getSetting().isEnabledSound());
        assertTrue(Harness.<TouchUpCheckbox>field(game.getScreen(), "btnSound").isChecked());
    }

    @Test
    public void aPausedGameResumesItsLevelMainScreenAndStatistics() {
        // The level grid is scrolled 3 units by hand before the level opens, so its saved position
        // can be checked at the end.
        Rect grid = field(game.getScreen(), "buttonsGrid");
        grid.pos.y += 3f;
        float y = grid.pos.y;
        tapLevel(0);
        ColoredGridModel model = model();
        // One accepted swap and an open hint dialog are the state the pause must keep.
        drag(2, 1, 1, 1);
        tap(game, HINT_STRIP);
        game.pause();

        game = start();
        ColoredGridModel resumed = model();
        assertEquals(0, (int) field(level(), "level"));
        assertEquals(BasicModeScreen.State.DIALOG_HINT, state());
        assertEquals(model.getMaxHintsCount(), (int) field(level(), "currentHintsCount"));
        // Each cell must hold the same tile, compared by home row and column in one number (row 3,
        // column 2 gives 302), with the same closed flag and colour.
        for (int i = 0; i < model.getM(); i++)
            for (int j = 0; j < model.getN(); j++) {
                ColoredTile was = model.getTile(i, j), is = resumed.getTile(i, j);
                assertEquals(was.getTrueRow() * 100 + was.getTrueCol(), is.getTrueRow() * 100 + is.getTrueCol());
                assertEquals(was.isClosed(), is.isClosed());
                assertEquals(was.getColor(), is.getColor());
            }
        assertEquals(1, game.getStatistics().getBasicModeLevelMoves(0));

        // Pausing on the main screen must restart there with the grid at its scrolled height.
        game.getScreenManager().setMainScreen();
        game.pause();
        game = start();
        assertTrue(game.getScreen() instanceof MainScreen);
        assertEquals(y, Harness.<Rect>field(game.getScreen(), "buttonsGrid").pos.y, 1e-6f);
    }
}
