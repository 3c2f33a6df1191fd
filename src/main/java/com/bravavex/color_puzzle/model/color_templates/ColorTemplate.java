/*
 * Parses a text file of comma-separated 0–255 RGB lines and appends one opaque four-color
 * ColorTemplate per block of four lines to the caller's list, skipping the first line and the line
 * after each block.
 */
package com.bravavex.color_puzzle.model.color_templates;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColorTemplate {
	private final static int COLORS_COUNT = 4;
	private final Color[] colors = new Color[COLORS_COUNT];

	private ColorTemplate(Color[] colors) {
		if (colors.length != COLORS_COUNT)
			throw new RuntimeException();

		// Copies the references, so the loader can reuse its array for the next block without
		// changing this template.
		System.arraycopy(colors, 0, this.colors, 0, colors.length);
	}

	public Color getColor(int index) {
		return colors[index];
	}

	public static void loadColorTemplates(FileHandle file_handle, ArrayList<ColorTemplate> templates) {
		final List<String> text_from_file;
		try {
			text_from_file = TextFile.readTextFromFile(file_handle);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		Color[] colors = new Color[COLORS_COUNT];

		for (int i = 1; i < text_from_file.size(); i += COLORS_COUNT + 1) {
			for (int j = 0; j < colors.length; j++) {
				final String[] s = text_from_file.get(i + j).split(",");
				colors[j] = new Color(
						(float) Integer.parseInt(s[0]) / 255,
						(float) Integer.parseInt(s[1]) / 255,
						(float) Integer.parseInt(s[2]) / 255,
						1f);
			}

			templates.add(new ColorTemplate(colors));
		}
	}
}
