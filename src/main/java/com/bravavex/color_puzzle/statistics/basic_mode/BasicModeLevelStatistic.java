/*
 * Holds one level's status and move count. A new record starts as BLOC with zero moves.
 */
package com.bravavex.color_puzzle.statistics.basic_mode;

import com.bravavex.engine.utils.Str;

public class BasicModeLevelStatistic {
    public BasicModeLevelStatus status;
    public int moves;

    public BasicModeLevelStatistic() {
        status = BasicModeLevelStatus.BLOC;
    }

    public void set(BasicModeLevelStatus status, int moves) {
        this.status = status;
        this.moves = moves;
    }

    public void parse(String line) {
        // valueOf throws IllegalArgumentException when the saved text is not exactly an enum
        // constant name.
        status = BasicModeLevelStatus.valueOf(Str.parseStr(line, "status="));
        moves = Str.parseInt(line, "moves=");
    }
}
