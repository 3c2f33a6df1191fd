/*
 * Keeps a status and move count for each of 1000 basic-mode levels. The records are loaded from a
 * local save file when the object is built and written back only when save is called. The
 * constructor fills every slot with a fresh record before read, so parsing overwrites only the
 * levels found in the file. The setters and getters index the array directly by level number.
 */
package com.bravavex.color_puzzle.statistics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.bravavex.color_puzzle.save_versions.SaveVersions;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatistic;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.engine.utils.ActualVersion;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Statistics {
    private final FileHandle fileSaveLevelsStatistic;

    private final BasicModeLevelStatistic[] basicModeLevelsStatistics;

    public Statistics() {
        this.fileSaveLevelsStatistic = Gdx.files.local("statistics_basic_mode.sav");
        // Fixed capacity: valid level numbers are 0 to 999, both for callers and for levels read
        // from the save file.
        basicModeLevelsStatistics = new BasicModeLevelStatistic[1000];
        for (int i = 0; i < basicModeLevelsStatistics.length; i++)
            basicModeLevelsStatistics[i] = new BasicModeLevelStatistic();

        read();
    }

    private void read() {
        List<String> statisticLines =  ActualVersion.readActualVersion(fileSaveLevelsStatistic, SaveVersions.STATISTICS_BASIC_MODE_SAVE_VERSION);
        if (statisticLines == null) { // no usable save: only the first level is open
            basicModeLevelsStatistics[0].status = BasicModeLevelStatus.OPEN;
            return;
        }

        parseBasicModeStatistics(statisticLines);
    }

    private void parseBasicModeStatistics(List<String> statisticLines) {
        // Index 0 is skipped because save writes the version string as the first line.
        for(int i=1; i<statisticLines.size(); i++) {
            String statisticLine = statisticLines.get(i);
            // The level number in the line picks the slot; a value outside 0 to 999 throws
            // ArrayIndexOutOfBoundsException.
            int level = Str.parseInt(statisticLine, "level=");
            basicModeLevelsStatistics[level].parse(statisticLine);
        }
    }

    public void save() {
        List<String> text = new ArrayList<>();
        text.add(ActualVersion.getVersionString(SaveVersions.STATISTICS_BASIC_MODE_SAVE_VERSION));
        // Writes every level, including untouched ones; level 3 with 12 moves that is open
        // becomes: level=3 moves=12 status="OPEN".
        for(int i = 0; i< basicModeLevelsStatistics.length; i++)
            text.add("level=" + i +" moves=" + getBasicModeLevelMoves(i) + " status=\"" + getBasicModeLevelStatus(i) + "\"");
        try {
            TextFile.writeTextToFile(fileSaveLevelsStatistic, text);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked, so callers of save do not declare it.
            throw new RuntimeException(e);
        }
    }

    public void setBasicModeLevelStatus(int level, BasicModeLevelStatus status) {
        basicModeLevelsStatistics[level].status = status;
    }

    public void setBasicModeLevelMoves(int level, int moves) {
        basicModeLevelsStatistics[level].moves = moves;
    }

    public void incBasicModeLevelMoves(int level) {
        basicModeLevelsStatistics[level].moves++;
    }

    public int getBasicModeLevelMoves(int level) {
        return basicModeLevelsStatistics[level].moves;
    }

    public BasicModeLevelStatus getBasicModeLevelStatus(int level) {
        return basicModeLevelsStatistics[level].status;
    }
}
