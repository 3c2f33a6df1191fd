/*
 * Level progress states; their names are written to the save file and parsed back from it.
 */
package com.bravavex.color_puzzle.statistics.basic_mode;

public enum BasicModeLevelStatus {
    BLOC,
    OPEN,
    COMPLETE
}
