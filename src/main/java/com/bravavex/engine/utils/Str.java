package com.bravavex.engine.utils;

/**
 * Reads values from lines such as {@code level=3 moves=12 status="OPEN"}. A key counts only at
 * the start of a word, so "row=" is not found inside "true_row=".
 */
public class Str {

    public static int parseInt(String line, String key) {
        return Integer.parseInt(value(line, key));
    }

    public static float parseFloat(String line, String key) {
        return Float.parseFloat(value(line, key));
    }

    public static boolean parseBool(String line, String key) {
        return Boolean.parseBoolean(value(line, key));
    }

    /**
     * The value without the quotes the writers put round strings.
     */
    public static String parseStr(String line, String key) {
        String value = value(line, key);
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    private static String value(String line, String key) {
        int index = line.indexOf(key);
        while (index > 0 && !Character.isWhitespace(line.charAt(index - 1))) {
            index = line.indexOf(key, index + 1);
        }
        if (index < 0) {
            throw new RuntimeException("Key " + key + " not found in: " + line);
        }
        int begin = index + key.length();
        int end = begin;
        while (end < line.length() && !Character.isWhitespace(line.charAt(end))) {
            end++;
        }
        return line.substring(begin, end);
    }
}
