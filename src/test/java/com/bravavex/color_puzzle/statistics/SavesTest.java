/*
 * Round-trips the game's statistics and settings through their local save files, using libGDX's
 * headless file access so no app has to run.
 */
package com.bravavex.color_puzzle.statistics;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;

import org.junit.Before;
import org.junit.Test;

import setting.Setting;

public class SavesTest {

    @Before
    public void clean() {
        // Both save files are deleted before each test, so every Statistics and Setting starts
        // from defaults.
        Gdx.files = new HeadlessFiles();
        Gdx.files.local("statistics_basic_mode.sav").delete();
        Gdx.files.local("setting.sav").delete();
    }

    @Test
    public void statisticsAreSavedAndReadBack() {
        Statistics statistics = new Statistics();
        // Defaults: level 0 open and level 1 blocked; index 999, far past any level, reads as
        // blocked too.
        assertEquals(BasicModeLevelStatus.OPEN, statistics.getBasicModeLevelStatus(0));
        assertEquals(BasicModeLevelStatus.BLOC, statistics.getBasicModeLevelStatus(1));
        statistics.setBasicModeLevelStatus(0, BasicModeLevelStatus.COMPLETE);
        statistics.setBasicModeLevelStatus(1, BasicModeLevelStatus.OPEN);
        statistics.setBasicModeLevelMoves(0, 11);
        // 11 plus one increment saves and reads back as 12.
        statistics.incBasicModeLevelMoves(0);
        statistics.save();

        Statistics read = new Statistics();
        assertEquals(BasicModeLevelStatus.COMPLETE, read.getBasicModeLevelStatus(0));
        assertEquals(12, read.getBasicModeLevelMoves(0));
        assertEquals(BasicModeLevelStatus.OPEN, read.getBasicModeLevelStatus(1));
        assertEquals(BasicModeLevelStatus.BLOC, read.getBasicModeLevelStatus(999));
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        Setting setting = new Setting();
        assertTrue(setting.isEnabledSound());
        assertTrue(setting.isShowRateDialog());
        setting.setEnabledSound(false);
        setting.save();
        Setting read = new Setting();
        assertFalse(read.isEnabledSound());
        assertTrue(read.isShowRateDialog());
    }

    @Test
    public void aSaveOfAnotherVersionReadsAsDefaults() {
        // Saves with other version lines are read as defaults: sound on, and level 0 open with no
        // moves, though the files say otherwise.
        Gdx.files.local("setting.sav").writeString("version=2\nisShowRateDialog=false\nisEnabledSound=false\n", false);
        Gdx.files.local("statistics_basic_mode.sav").writeString("version=0\nlevel=0 moves=3 status=\"COMPLETE\"\n", false);
        assertTrue(new Setting().isEnabledSound());
        Statistics statistics = new Statistics();
        assertEquals(BasicModeLevelStatus.OPEN, statistics.getBasicModeLevelStatus(0));
        assertEquals(0, statistics.getBasicModeLevelMoves(0));
    }
}
