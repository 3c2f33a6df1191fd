/*
 * Checks the main screen's mode selector and a hidden tap gesture on its caption, reading the
 * screen's state and its four mode-circle sprites by field name.
 */
package com.bravavex.color_puzzle.screens.main;

import static org.junit.Assert.*;

import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.Harness;
import com.bravavex.color_puzzle.screens.demo_pallete.DemoPalette;
import com.bravavex.engine.sprites.Sprite;

import org.junit.Before;
import org.junit.Test;

public class MainScreenTest {
    private ColoringGame game;

    @Before
    public void start() {
        Harness.clearSaves();
        game = Harness.start();
    }

    /**
     * The selected mode's circle must show frame 0 and every other circle frame 1; the circle's
     * name is the assert message.
     */
    private void assertMode(MainScreen.State state, String selectedCircle) {
        assertEquals(state, Harness.field(game.getScreen(), "state"));
        for (String circle : new String[]{"circleEasyMode", "circleMediumMode", "circleHardMode", "circleHardcoreMode"})
            assertEquals(circle, circle.equals(selectedCircle) ? 0 : 1, (int) Harness.field(Harness.<Sprite>field(game.getScreen(), circle), "frame"));
    }

    @Test
    public void theArrowsStepTheModeAndStopAtEitherEnd() {
        // Two forward taps from EASY_MODE reach HARD_MODE; three more only reach HARDCORE_MODE,
        // the last mode.
        for (int i = 0; i < 2; i++) Harness.tap(game, Harness.at(game, "forwardBack"));
        assertMode(MainScreen.State.HARD_MODE, "circleHardMode");
        for (int i = 0; i < 3; i++) Harness.tap(game, Harness.at(game, "forwardBack"));
        assertMode(MainScreen.State.HARDCORE_MODE, "circleHardcoreMode");
        Harness.tap(game, Harness.at(game, "arrowBack"));
        assertMode(MainScreen.State.HARD_MODE, "circleHardMode");
        // Four back taps from HARD_MODE stop at EASY_MODE, the first mode.
        for (int i = 0; i < 4; i++) Harness.tap(game, Harness.at(game, "arrowBack"));
        assertMode(MainScreen.State.EASY_MODE, "circleEasyMode");
    }

    @Test
    public void theTenthCaptionTapInsideTenSecondsOpensTheDemoPalette() {
        // After nine taps, a 10.5 s frame makes the tenth tap too late; it starts a new count
        // instead, so with eight more taps the next one, the tenth, opens the demo palette.
        for (int i = 0; i < 9; i++) Harness.tap(game, Harness.at(game, "mainCaption"));
        game.getScreen().render(10.5f);
        Harness.tap(game, Harness.at(game, "mainCaption"));
        assertTrue(game.getScreen() instanceof MainScreen);
        for (int i = 0; i < 8; i++) Harness.tap(game, Harness.at(game, "mainCaption"));
        assertTrue(game.getScreen() instanceof MainScreen);
        Harness.tap(game, Harness.at(game, "mainCaption"));
        assertTrue(game.getScreen() instanceof DemoPalette);
    }
}
