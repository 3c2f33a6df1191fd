/*
 * Two checks run on the headless game that Harness builds. The first starts with no saves and
 * checks that the main screen comes up with only the first level open. It then opens the last
 * basic level and the palette demo, renders each once, and checks that a missing atlas region
 * throws. The second runs the level generator and checks, line by line, both its output and the
 * level list bundled on the classpath by the same rules.
 */
package com.bravavex.color_puzzle;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.bravavex.color_puzzle.level_generator.BasicModeLevelGenerator;
import com.bravavex.color_puzzle.model.Closable;
import com.bravavex.color_puzzle.model.templates.BaseClosedTemplates;
import com.bravavex.color_puzzle.model.templates.ClosableCell;
import com.bravavex.color_puzzle.model.templates.TemplatesForAll;
import com.bravavex.color_puzzle.model.templates.TemplatesForOdd;
import com.bravavex.color_puzzle.screens.basic_mode.BasicModeScreen;
import com.bravavex.color_puzzle.screens.demo_pallete.DemoPalette;
import com.bravavex.color_puzzle.screens.main.MainScreen;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.engine.exceptions.RegionNotFoundException;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.TextFile;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GameStartTest {

    @Test
    public void theGameStartsOnTheMainScreenAndEveryScreenOpens() {
        // Without saves, the level statuses are those of a first start.
        Harness.clearSaves();
        ColoringGame game = Harness.start();
        assertTrue(game.getScreen() instanceof MainScreen);
        assertEquals(BasicModeLevelStatus.OPEN, game.getStatistics().getBasicModeLevelStatus(0));
        assertEquals(BasicModeLevelStatus.BLOC, game.getStatistics().getBasicModeLevelStatus(1));
        game.render();

        // 999 is the last of the 1000 levels that the second test expects.
        game.getScreenManager().setBasicModeScreen(999);
        assertTrue(game.getScreen() instanceof BasicModeScreen);
        game.render();

        game.getScreenManager().setDemoPaletteScreen();
        assertTrue(game.getScreen() instanceof DemoPalette);
        game.render();

        try {
            game.getAtlas("coloringGame.atlas").getRegion("missing");
            fail();
        } catch (RegionNotFoundException expected) {
        }
    }

    @Test
    public void generatedLevelsNameAFieldAColourAndATemplateThatLeavesThreeOpen() throws Exception {
        // The generator writes its list under the working directory, where the next line reads it
        // back.
        BasicModeLevelGenerator.main(new String[0]);
        List<String> generated = TextFile.readTextFromFile(Gdx.files.local("levels/basic_mode_levels.txt"));
        // a levels folder in the working directory would stand in for the game's own
        Gdx.files.local("levels").deleteDirectory();
        for (List<String> lines : Arrays.asList(generated, TextFile.readTextFromFile(Gdx.files.classpath("levels/basic_mode_levels.txt")))) {
            assertEquals(1000, lines.size());
            BaseClosedTemplates all = new TemplatesForAll(), odd = new TemplatesForOdd();
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                assertEquals(i, Str.parseInt(line, "level="));
                int m = Str.parseInt(line, "m="), n = Str.parseInt(line, "n=");
                // Fields run from 5 x 3 up to 11 x 9, always with two more rows than columns.
                assertTrue(line, n >= 3 && m == n + 2 && n <= 9);
                assertTrue(Str.parseInt(line, "color_template=") < 140);
                String book = Str.parseStr(line, "closed_book_name=");
                // And binds tighter than or, so odd templates are allowed only when m is odd,
                // which with m = n + 2 makes both sides odd.
                assertTrue(line, book.equals("all") || book.equals("odd") && m % 2 == 1);
                // Each line gets fresh open cells; the template closes some and calcOpenedCells
                // counts the rest, for example 8 for the closed middle cross on 5 x 3.
                Closable[][] cells = new Closable[m][n];
                for (Closable[] row : cells)
                    for (int j = 0; j < n; j++) row[j] = new ClosableCell();
                int open = (book.equals("all") ? all : odd).get(Str.parseInt(line, "closed_template_number=")).calcOpenedCells(cells);
                assertTrue(line, open >= 3);
            }
        }
    }
}
