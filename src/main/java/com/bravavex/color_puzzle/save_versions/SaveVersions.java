/*
 * Save-format version numbers that savers write into their files and loaders check against when
 * reading a save back.
 */
package com.bravavex.color_puzzle.save_versions;

public class SaveVersions {

    /** {@link ActualVersion} */
    public static final int SETTING_BASIC_MODE_SAVE_VERSION = 1;

    public static final int BASIC_MODE_LAST_LEVEL_SAVE_VERSION = 3;
    public static final int SCREEN_MANAGER_SAVE_VERSION = 1;
    public static final int MAIN_SCREEN_SAVE_VERSION = 2;
    public static final int STATISTICS_BASIC_MODE_SAVE_VERSION = 1;
}
