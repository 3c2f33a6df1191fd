/*
 * Turns level descriptions into ready BasicModeScreen instances and keeps the level in progress.
 * The constructor reads every line of the internal levels asset into levels, and loadFromAsset
 * parses one line's key=value fields, picks a closed template and builds and shuffles a
 * ColoredGridModel. save writes a version line, a screen-state line and one line per tile to a
 * local file, and loadLastSave reads them back in the same order, so the two methods' keys and
 * line order must change together.
 */
package com.bravavex.color_puzzle.screens.basic_mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.color_puzzle.model.ColoredTile;
import com.bravavex.color_puzzle.model.color_templates.ColorTemplate;
import com.bravavex.color_puzzle.model.templates.ClosedTemplate;
import com.bravavex.color_puzzle.model.templates.TemplatesForAll;
import com.bravavex.color_puzzle.model.templates.TemplatesForOdd;
import com.bravavex.color_puzzle.save_versions.SaveVersions;
import com.bravavex.engine.utils.ActualVersion;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 Служебный класс, загрузчик уровней для {@link BasicModeScreen}.
 Также умеет сохранять текущий уровень.
 */
public class BasicModeScreenLoader {
    /**
     * Local save file written by save and read by loadLastSave.
     */
    private final FileHandle basicModeLastLevelSave = Gdx.files.local("basic_mode_last_level.sav");
    private final ColoringGame game;
    private final ArrayList<String> levels = new ArrayList<>();// Строки с описаниями уровней из файла "basic_mode_levels.txt"
    private final ArrayList<ColorTemplate> colorTemplates;
    private final TemplatesForOdd templatesForOdd = new TemplatesForOdd();
    private final TemplatesForAll templatesForAll = new TemplatesForAll();

    /**
     * Scratch color set from each tile line in loadLastSave; the same instance is passed to every
     * createTile call.
     */
    private final Color tileColor = new Color();

    public BasicModeScreenLoader(ColoringGame game) {
        this.game = game;
        colorTemplates = game.getColorTemplates();

        try {
            // Runs once per loader; a read failure is rethrown unchecked, so the loader cannot be
            // built without the levels asset.
            TextFile.readTextFromFile(Gdx.files.internal("levels/basic_mode_levels.txt"), levels);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     Из ассета "basic_mode_levels.txt" из массива {@link #levels} читает строчку с описанием уровня {@code numberLevel} и
     загружает этот уровень в {@link BasicModeScreen}.
     */
    public BasicModeScreen loadFromAsset(int numberLevel) {
        // The level number is the zero-based index of its line in the asset, so a number past the
        // last line throws from the list.
        String line = levels.get(numberLevel);

        // The line's own level= field must equal its position; for example levels.get(3) must
        // contain level=3, otherwise loading stops with an exception.
        int saveLevel = Str.parseInt(line,"level=");
        if(saveLevel != numberLevel){
            throw new RuntimeException("Save error. saveLevel = "+line+" level = "+numberLevel);
        }
        int m = Str.parseInt(line,"m=");
        int n = Str.parseInt(line,"n=");
        int templateIndex = Str.parseInt(line,"color_template=");
        String closedBookName = Str.parseStr(line, "closed_book_name=");
        int closedTemplateNumber = Str.parseInt(line,"closed_template_number=");

        // Создаём новый уровень. Узор открытых плиток перемешивается случайно после создания модели
        game.getStatistics().setBasicModeLevelMoves(numberLevel, 0);
        // Only the book names all and odd are accepted, any other name throws, and
        // closed_template_number indexes into the chosen set.
        ClosedTemplate closedTemplate;
        if(closedBookName.equals("all")) {
            closedTemplate = templatesForAll.get(closedTemplateNumber);
        } else if(closedBookName.equals("odd")){
            closedTemplate = templatesForOdd.get(closedTemplateNumber);
        } else {
            throw new RuntimeException("closedBookName = "+closedBookName);
        }
        ColoredGridModel gridModel = new ColoredGridModel(m, n,
                colorTemplates.get(templateIndex), closedTemplate);
        gridModel.randomizeOpenedTiles();
        // A fresh level starts with the hint cursor at the model's maximum hint count.
        int hintCursor = gridModel.getMaxHintsCount();
        return new BasicModeScreen(game, gridModel, numberLevel, BasicModeScreen.State.PLAYING, hintCursor);
    }

    public BasicModeScreen loadLastSave(){
        // A null result is returned as null, so the caller must handle a missing screen.
        List<String> save = ActualVersion.readActualVersion(basicModeLastLevelSave, SaveVersions.BASIC_MODE_LAST_LEVEL_SAVE_VERSION);
        if(save == null) {
            return null;
        }
        // Index 0 is the version line written by save; index 1 holds the screen fields level, m,
        // n, current_hints and state.
        String screenStateInfo = save.get(1);
        int numberLevel = Str.parseInt(screenStateInfo,"level=");
        int m = Str.parseInt(screenStateInfo,"m=");
        int n = Str.parseInt(screenStateInfo,"n=");
        int hintCursor = Str.parseInt(screenStateInfo,"current_hints=");
        // Определяем состояние, в котором вышли из уровня
        BasicModeScreen.State state = BasicModeScreen.State.valueOf(Str.parseStr(screenStateInfo, "state="));

        // Загружаем модель
        ColoredGridModel gridModel = new ColoredGridModel(m, n);
        // Tile lines start at index 2, and each restores one tile at its saved row and col
        // together with its true_row and true_col; alpha is fixed at 1 because save writes only r,
        // g and b.
        for (int i = 2; i < save.size(); i++) {
            String tileInfo = save.get(i);
            boolean closed = Str.parseBool(tileInfo,"closed=");
            int tile_true_row = Str.parseInt(tileInfo,"true_row=");
            int tile_true_col = Str.parseInt(tileInfo,"true_col=");
            int row = Str.parseInt(tileInfo,"row=");
            int col = Str.parseInt(tileInfo,"col=");
            float R = Str.parseFloat(tileInfo,"r=");
            float G = Str.parseFloat(tileInfo,"g=");
            float B = Str.parseFloat(tileInfo,"b=");
            gridModel.createTile(tile_true_row, tile_true_col, tileColor.set(R, G, B, 1), closed, row, col);
        }
        gridModel.checkForNotNull();
        // Unlike loadFromAsset, the screen resumes in the saved state with the saved hint cursor,
        // and the move statistic is left untouched.
        return new BasicModeScreen(game, gridModel, numberLevel, state, hintCursor);
    }

    /**
     * m and n bound the tile loops and are written to the state line, so they must match the
     * grid's dimensions.
     */
    void save(ColoredGridModel gridModel, int m, int n, int numberLevel, BasicModeScreen.State state, int hintCursor){
        ArrayList<String> save = new ArrayList<>();
        // The version line goes first, under the same constant loadLastSave passes to
        // readActualVersion.
        save.add(ActualVersion.getVersionString(SaveVersions.BASIC_MODE_LAST_LEVEL_SAVE_VERSION));
        save.add("Screen state=" + '"'+state+'"' + " m=" + m + " n=" + n + " level="+numberLevel+" current_hints=" + hintCursor);

        // Плитки
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                ColoredTile tile = gridModel.getTile(i, j);
                boolean closed = tile.isClosed();
                int tile_true_col = tile.getTrueCol();
                int tile_true_row = tile.getTrueRow();
                Color color = tile.getColor();
                // Row and col are the loop position, while true_row and true_col come from the
                // tile; a tile now at 0,1 that belongs at 2,3 is written as true_row=2 true_col=3
                // row=0 col=1 followed by its color.
                save.add("Tile closed=" + closed + " true_row=" + tile_true_row + " true_col=" + tile_true_col
                        + " row=" + i + " col=" + j + " r=" + color.r + " g=" + color.g + " b=" + color.b);
            }
        }
        try {
            TextFile.writeTextToFile(basicModeLastLevelSave, save);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
