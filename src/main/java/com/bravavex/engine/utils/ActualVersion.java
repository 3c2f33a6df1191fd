package com.bravavex.engine.utils;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.util.List;

/**
 * A save starts with a version line, so a save in an older format is not read as a new one.
 */
public class ActualVersion {

    public static String getVersionString(int version) {
        return "version=" + version;
    }

    /**
     * The file's lines, the version line first, or null when the file is missing, unreadable or
     * of another version.
     */
    public static List<String> readActualVersion(FileHandle fileHandle, int version) {
        if (!fileHandle.exists()) {
            return null;
        }
        List<String> lines;
        try {
            lines = TextFile.readTextFromFile(fileHandle);
        } catch (IOException e) {
            return null;
        }
        if (lines.isEmpty() || !lines.get(0).equals(getVersionString(version))) {
            return null;
        }
        return lines;
    }
}
