package com.bravavex.engine.utils;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Text files as lists of lines, in UTF-8.
 */
public class TextFile {

    public static ArrayList<String> readTextFromFile(FileHandle fileHandle) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        readTextFromFile(fileHandle, lines);
        return lines;
    }

    /**
     * Appends the file's lines to the list.
     */
    public static void readTextFromFile(FileHandle fileHandle, ArrayList<String> lines) throws IOException {
        try (BufferedReader reader = fileHandle.reader(8192, "UTF-8")) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
    }

    /**
     * Replaces the file's content, one line for each string.
     */
    public static void writeTextToFile(FileHandle fileHandle, List<String> lines) throws IOException {
        try (Writer writer = fileHandle.writer(false, "UTF-8")) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        }
    }
}
