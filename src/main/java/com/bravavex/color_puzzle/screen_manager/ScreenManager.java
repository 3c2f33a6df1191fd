/*
 * Switches the game's active screen and records, in a local text file, which kind of screen was
 * last shown. saveLastScreen writes a version line followed by a ScreenType line. setLastScreen
 * reads that file back through ActualVersion and restores the matching screen. If no usable save
 * is returned, or the basic-mode save cannot be loaded, it opens the main screen instead. The main
 * screen and the basic-mode loader are built once in the constructor and reused, while the demo
 * palette screen is created anew on every call.
 */
package com.bravavex.color_puzzle.screen_manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.save_versions.SaveVersions;
import com.bravavex.color_puzzle.screens.basic_mode.BasicModeScreen;
import com.bravavex.color_puzzle.screens.basic_mode.BasicModeScreenLoader;
import com.bravavex.color_puzzle.screens.demo_pallete.DemoPalette;
import com.bravavex.color_puzzle.screens.main.MainScreen;
import com.bravavex.engine.Base2DScreen;
import com.bravavex.engine.utils.ActualVersion;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScreenManager {
    /**
     * Key written ahead of the quoted screen name, for example ScreenType="MAIN"; setLastScreen
     * parses the same key back out.
     */
    private static final String TOKEN_SCREEN = "ScreenType=";
    private static final String TOKEN_MAIN_SCREEN = "MAIN";
    private static final String TOKEN_BASIC_MODE_SCREEN = "BASIC_MODE_SCREEN";

    private final ColoringGame game;

    private final FileHandle saveFile = Gdx.files.local("screen_manager.sav");

    private final BasicModeScreenLoader basicModeScreenLoader;
    private final MainScreen mainScreen;

    public ScreenManager(ColoringGame game) {
        this.game = game;

        basicModeScreenLoader = new BasicModeScreenLoader(game);
        mainScreen = new MainScreen(game);
    }

    public void setBasicModeScreen(int level) {
        // Builds a fresh screen for the requested level from assets on each call rather than
        // reusing one.
        BasicModeScreen basicModeScreen = basicModeScreenLoader.loadFromAsset(level);

        game.setScreen(basicModeScreen);
    }

    public void setMainScreen(){
        game.setScreen(mainScreen);
    }

    public void setMainScreenAnimate(){
        game.setScreen(mainScreen);
    }

    public void setDemoPaletteScreen(){
        game.setScreen(new DemoPalette(game));
    }

    public void setLastScreen() {
        List<String> actualVersion = ActualVersion.readActualVersion(saveFile, SaveVersions.SCREEN_MANAGER_SAVE_VERSION);

        if (actualVersion == null) {
            Gdx.app.log("ScreenManager.getLastScreen()", "Starting main screen...");
            setMainScreen();
            return;
        }
        Gdx.app.log("ScreenManager.getLastScreen()", "Loading save...");

        // Index 1 is the line after the version line, matching the order in which saveLastScreen
        // writes its two strings.
        String saveString = actualVersion.get(1);

        String screenType = Str.parseStr(saveString, TOKEN_SCREEN);

        // Any token other than the two known names throws rather than falling back, so a save
        // written with a new screen kind needs a matching branch here.
        if (screenType.equals(TOKEN_MAIN_SCREEN)) {
            setMainScreen();
        } else if (screenType.equals(TOKEN_BASIC_MODE_SCREEN)) {
            // A null result means the basic-mode save could not be loaded, and the player is sent
            // to the main screen instead of crashing.
            BasicModeScreen basicModeScreen = basicModeScreenLoader.loadLastSave();

            if (basicModeScreen == null)
                setMainScreen();
            else
                game.setScreen(basicModeScreen);
        } else throw new RuntimeException("Unknown screenName = " + screenType);
    }


    public BasicModeScreenLoader getBasicModeScreenLoader() {
        return basicModeScreenLoader;
    }

    /**
     * Only MainScreen and BasicModeScreen can be recorded; any other screen, such as DemoPalette,
     * throws. For a MainScreen the file holds the version string and then ScreenType="MAIN".
     */
    public void saveLastScreen(Base2DScreen screen) {

        List<String> strings = new ArrayList<String>();

        strings.add(ActualVersion.getVersionString(SaveVersions.SCREEN_MANAGER_SAVE_VERSION));

        if (screen instanceof MainScreen)
            strings.add(TOKEN_SCREEN+"\""+TOKEN_MAIN_SCREEN+"\"");
        else if (screen instanceof BasicModeScreen)
            strings.add(TOKEN_SCREEN+"\""+TOKEN_BASIC_MODE_SCREEN+"\"");
        else
            throw new RuntimeException("Unknown screen: " + screen);

        // A write failure is rethrown unchecked, so callers do not need to handle IOException.
        try {
            TextFile.writeTextToFile(saveFile, strings);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
}
