/*
 * Callback receiving a chosen level's status and zero-based number from ButtonsGrid.
 */
package com.bravavex.color_puzzle.screens.main;

import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;

public interface ButtonGridListener {
    void onLevelSelect(BasicModeLevelStatus levelStatus, int numberLevel);
}
