/*
 * Sets up the game's shared objects when libGDX starts it: a shape renderer, statistics, settings,
 * and the color template list read from a bundled text file. It then builds the screen manager and
 * restores the last screen. Screens reach these objects through the getters. Statistics and
 * settings are written out on every pause.
 */
package com.bravavex.color_puzzle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.bravavex.color_puzzle.model.color_templates.ColorTemplate;
import com.bravavex.color_puzzle.screen_manager.ScreenManager;
import com.bravavex.color_puzzle.statistics.Statistics;
import com.bravavex.engine.BaseGame;
import com.bravavex.engine.ads.AdsInterface;
import com.bravavex.engine.ads.AdsInterfaceRewarded;
import com.bravavex.engine.android.AndroidInterface;

import java.util.ArrayList;

import setting.Setting;

public class ColoringGame extends BaseGame {

    private ScreenManager screenManager;
    private Statistics statistics;
    private Setting setting;
    /**
     * Final list that loadColorTemplates fills in place; the getter hands out this same instance,
     * so every caller shares one list.
     */
    private final ArrayList<ColorTemplate> colorTemplates = new ArrayList<>();
    private ShapeRenderer shapeRenderer;

    public ColoringGame(AndroidInterface androidInterface, AdsInterface adsInterface, AdsInterfaceRewarded adsInterfaceRewarded) {
        super(androidInterface, adsInterface, adsInterfaceRewarded);
    }

    @Override
    public void create() {
        super.create();
        shapeRenderer = new ShapeRenderer();
        statistics = new Statistics();
        setting = new Setting();
        ColorTemplate.loadColorTemplates(Gdx.files.internal("templates/colors_templates.txt"), colorTemplates);
        // The screen manager is built last, once every object its getters expose already exists,
        // and setLastScreen is called only after that.
        screenManager = new ScreenManager(this);
        screenManager.setLastScreen();
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public Setting getSetting() {
        return setting;
    }

    @Override
    public void pause() {
        super.pause();
        // libGDX calls pause before the app is hidden or closed, so both stores are saved whenever
        // the app leaves the foreground.
        statistics.save();
        setting.save();
    }

    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public ArrayList<ColorTemplate> getColorTemplates() {
        return colorTemplates;
    }

    public ShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }
}
