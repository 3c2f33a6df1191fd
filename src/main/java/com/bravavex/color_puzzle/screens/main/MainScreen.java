/*
 * Builds and runs the game's main menu: a scrollable grid of 1000 basic-mode level buttons under a
 * top panel with a caption, sound toggle, rate button and a pair of arrows that step through four
 * mode pages. Touches from a single captured pointer are routed either to a completion dialog or
 * to the grid and panel buttons, and listener callbacks change the screen state or switch screens.
 * resize lays everything out relative to the world bounds and the grid, and draw paints it back to
 * front every frame. The grid's scroll position is written to a local file on pause and hide and
 * read back at construction.
 */
package com.bravavex.color_puzzle.screens.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.save_versions.SaveVersions;
import com.bravavex.color_puzzle.statistics.Statistics;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.engine.Base2DScreen;
import com.bravavex.engine.BaseTextureAtlas;
import com.bravavex.engine.Font;
import com.bravavex.engine.TypeSize;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;
import com.bravavex.engine.ui.buttons.checkbox.Checkbox;
import com.bravavex.engine.ui.buttons.checkbox.CheckboxListener;
import com.bravavex.engine.ui.buttons.checkbox.TouchUpCheckbox;
import com.bravavex.engine.utils.ActualVersion;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.StrBuilder;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import setting.Setting;

/**
 * Draws the main screen.
 *
 */
public class MainScreen extends Base2DScreen<ColoringGame> implements ButtonGridListener, ActionListener
        , CheckboxListener {
    /**
     * Number of rows for basic mode levels.
     */
    public static final int BASIC_MODE_LEVELS_M = 200;
    /**
     * Number of columns for basic mode levels.
     */
    public static final int BASIC_MODE_LEVELS_N = 5;
    /**
     * Levels count.
     */
    public static final int BASIC_MODE_LEVELS_COUNT = BASIC_MODE_LEVELS_M * BASIC_MODE_LEVELS_N;
    /**
     * Height of the main screen in the world coordinates.
     */
    private static final float WORLD_HEIGHT = 1f;
    /**
     * Dialog header text.
     */
    private static final String STR_EXCELLENT="Excellent!";
    /**
     * Moves label text.
     */
    private static final String STR_MOVED="Move Count: ";
    /**
     * Height of the top panel above the grid.
     */
    private static final float GRID_TOP_MARGIN = 0.17f;
    /**
     * True if the button was pressed and no one has taken this event yet.
     */
    private boolean pressed;
    /**
     * If {@link #pressed} is equal to true, this field contains the pointer.
     */
    private int pointer;
    /**
     * True if the grid is to be put in its start position on the next resize.
     */
    private boolean locateButtonsInStartPosition;
    /**
     * Field for the picture.
     */
    private Sprite panelPuzzleColor;
    /**
     * Borders for {@link #buttonsGrid}.
     */
    private Sprite borderLeft, borderRight;
    /**
     * Background picture.
     */
    private Sprite background;
    /**
     * Square frame.
     */
    private Sprite dialogBg;
    /**
     * Button grid.
     */
    private ButtonsGrid buttonsGrid;
    /**
     * Buttons.
     */
    private ScaledTouchUpButton forwardBack, arrowBack, btnClose, btnRetry, btnRateApp, mainCaption;
    /**
     * Checkbox whose checked state means sound is disabled, the inverse of the setting it mirrors.
     */
    private TouchUpCheckbox btnSound;
    /**
     * Font.
     */
    private final Font font2;
    /**
     * @see #render(float)
     */
    private float demoPaletteTimer;
    /**
     * True if we count touch.
     */
    private boolean clickCounting;
    /**
     * Counter clicks, for mainCaption.
     */
    private int mainCaptionClickCount;
    /**
     * Modes.
     */
    private Sprite easyModeText, easyModeTextUnder, mediumModeText, mediumModeTextUnder,
            hardModeText, hardModeTextUnder, hardcoreModeText, hardcoreModeTextUnder;
    /**
     * Four mode indicators; the one for the current state shows frame 0 and the rest show frame 1.
     */
    private Sprite circleEasyMode, circleMediumMode, circleHardMode, circleHardcoreMode;
    /**
     * Name for the saving the menu's remembering the state.
     */
    private final FileHandle fileSave = Gdx.files.local("main_screen.sav");
    /**
     * Setting screen.
     * [1 -4]
     */
    private int settingsScreen = 1;
    /**
     * Reused builder for the dialog text, cleared before each use so no new string is built per
     * frame.
     */
    private final StrBuilder sb = new StrBuilder();
    /**
     * Starts at EASY_MODE to match settingsScreen = 1 and the initial circle frames.
     */
    private State state = State.EASY_MODE;
    /**
     * Both this and statistics are filled by getStatistics, which must run before any code that
     * reads them.
     */
    private Setting setting;
    private Statistics statistics;

    /**
     * The order matches settingsScreen values 1 to 4 in the arrow handlers' switches.
     */
    enum State {
        EASY_MODE,
        MEDIUM_MODE,
        HARD_MODE,
        HARDCORE_MODE
    }

    /**
     * Pulls the shared statistics and setting objects from the game; the screen reads and writes
     * them but does not create them.
     */
    private void getStatistics() {
        statistics = game.getStatistics();
        setting = game.getSetting();
    }

    /**
     * The order of steps matters: statistics must exist before ButtonsGrid is built, setting
     * before installationButton reads the sound flag, and dialogBg must be sized before
     * installationButton derives the dialog buttons from its width and bottom.
     */
    public MainScreen(ColoringGame game) {
        super(game, WORLD_HEIGHT, TypeSize.HEIGHT);

        getStatistics();

        font2 = game.getFont("font_2.fnt");

        BaseTextureAtlas atlas = game.getAtlas("coloringGame.atlas");

        background = new Sprite(atlas.getRegion("fon0"));
        panelPuzzleColor = new Sprite(atlas.getRegion("panelPuzzleColor"));

        mainCaption = new ScaledTouchUpButton(atlas.getRegion("puzzleColor"), this, WORLD_HEIGHT);
        mainCaption.setHeightProportion(0.04f);
        borderLeft = new Sprite(atlas.getRegion("border"));
        borderLeft.setHeightProportion(0.004f);
        borderRight = new Sprite(atlas.getRegion("border"));
        borderRight.setHeightProportion(0.004f);
        // 200 rows by 5 columns give BASIC_MODE_LEVELS_COUNT = 1000 level buttons; this screen
        // receives their selections through onLevelSelect.
        buttonsGrid = new ButtonsGrid(
                BASIC_MODE_LEVELS_M
                , BASIC_MODE_LEVELS_N
                , this
                , font2
                , atlas.getRegion("buttonLevel")
                , statistics
                , 0.98f
        );

        dialogBg = new Sprite(atlas.getRegion("btnCapOne"));
        dialogBg.setWidth(0.5f);
        dialogBg.setHeight(0.3f);

        installationButton(atlas);
        installationCircleMode(atlas);
        installationButtonsGrid();
    }

    private void installationButton(BaseTextureAtlas atlas) {
        arrowBack = new ScaledTouchUpButton(atlas.getRegion("arrowBack"), this, WORLD_HEIGHT);
        arrowBack.setWidthProportion(0.025f);
        forwardBack = new ScaledTouchUpButton(atlas.getRegion("forwardBack"), this, WORLD_HEIGHT);
        forwardBack.setWidthProportion(0.025f);
        btnClose = new ScaledTouchUpButton(atlas.getRegion("btnClose"), this, WORLD_HEIGHT);
        // The close button spans the dialog width and sits on its bottom edge, and btnRetry is
        // then stacked directly above it.
        btnClose.setWidthProportion(dialogBg.getWidth());
        btnClose.setBottom(dialogBg.getBottom());
        btnRetry = new ScaledTouchUpButton(new TextureRegion(atlas.getRegion("btnrRetry")), this, WORLD_HEIGHT);
        btnRetry.setWidthProportion(dialogBg.getWidth());
        btnRetry.setBottom(btnClose.getTop());
        btnSound = new TouchUpCheckbox(atlas.getRegion("sound"), this);
        // Checked is the inverse of enabled, so with sound on the box starts unchecked.
        btnSound.setChecked(!setting.isEnabledSound());
        btnSound.setWidthProportion(0.035f);
        btnRateApp = new ScaledTouchUpButton(atlas.getRegion("btApplicationEvaluation"), this, WORLD_HEIGHT);
        btnRateApp.setWidthProportion(0.05f);
    }

    private void installationCircleMode(BaseTextureAtlas atlas) {
        // The easy circle starts on frame 0 because state starts at EASY_MODE; the other three
        // start on frame 1.
        circleEasyMode = new Sprite(atlas.getRegion("circleMode"), 1, 2, 2);
        circleEasyMode.setHeightProportion(0.01f);
        circleEasyMode.setFrame(0);

        circleMediumMode = new Sprite(atlas.getRegion("circleMode"), 1, 2, 2);
        circleMediumMode.setHeightProportion(0.01f);
        circleMediumMode.setFrame(1);

        circleHardMode = new Sprite(atlas.getRegion("circleMode"), 1, 2, 2);
        circleHardMode.setHeightProportion(0.01f);
        circleHardMode.setFrame(1);

        circleHardcoreMode = new Sprite(atlas.getRegion("circleMode"), 1, 2, 2);
        circleHardcoreMode.setHeightProportion(0.01f);
        circleHardcoreMode.setFrame(1);

        easyModeText = new Sprite(atlas.getRegion("easyMode"));
        easyModeText.setHeightProportion(0.013f);
        easyModeTextUnder = new Sprite(atlas.getRegion("easyModeTextUnder"));
        easyModeTextUnder.setHeightProportion(0.011f);

        mediumModeText = new Sprite(atlas.getRegion("mediumMode"));
        mediumModeText.setHeightProportion(0.013f);
        mediumModeTextUnder = new Sprite(atlas.getRegion("mediumModeTextUnder"));
        mediumModeTextUnder.setHeightProportion(0.013f);

        hardModeText = new Sprite(atlas.getRegion("hardMode"));
        hardModeText.setHeightProportion(0.013f);
        hardModeTextUnder = new Sprite(atlas.getRegion("hardModeTextUnder"));
        hardModeTextUnder.setHeightProportion(0.013f);

        hardcoreModeText = new Sprite(atlas.getRegion("hardcoreMode"));
        hardcoreModeText.setHeightProportion(0.013f);
        hardcoreModeTextUnder = new Sprite(atlas.getRegion("hardcoreTextUnder"));
        hardcoreModeTextUnder.setHeightProportion(0.013f);
    }

    /**
     * Loads the previous coordinates from the file if there was any.
     */
    private void installationButtonsGrid() {
        // A null result sends the grid to its start position on the first resize, since its size
        // is not known yet.
        List<String> list = ActualVersion.readActualVersion(fileSave, SaveVersions.MAIN_SCREEN_SAVE_VERSION);
        if (list == null) {
            locateButtonsInStartPosition = true;// The position of the labels will change later.
        } else {
            // Entry 0 is the version line written by save, so the position line is entry 1, and
            // its two floats are parsed by their pos_x= and pos_y= keys.
            String s = list.get(1);
            this.buttonsGrid.getPos().set(Str.parseFloat(s, "pos_x="),
                    Str.parseFloat(s, "pos_y="));
        }
    }

    /**
     * Marks the selected mode by giving its circle frame 0 and the other three frame 1; called
     * after each arrow press.
     */
    private void reformatScreen() {
        switch (state) {
            case EASY_MODE:
                circleEasyMode.setFrame(0);
                circleMediumMode.setFrame(1);
                circleHardMode.setFrame(1);
                circleHardcoreMode.setFrame(1);
                break;
            case MEDIUM_MODE:
                circleEasyMode.setFrame(1);
                circleMediumMode.setFrame(0);
                circleHardMode.setFrame(1);
                circleHardcoreMode.setFrame(1);
                break;
            case HARD_MODE:
                circleEasyMode.setFrame(1);
                circleMediumMode.setFrame(1);
                circleHardMode.setFrame(0);
                circleHardcoreMode.setFrame(1);
                break;
            case HARDCORE_MODE:
                circleEasyMode.setFrame(1);
                circleMediumMode.setFrame(1);
                circleHardMode.setFrame(1);
                circleHardcoreMode.setFrame(0);
                break;
            default:throw new RuntimeException("MainScreen Unknown state = " + state);
        }
    }
    /**
     * Remembers this screen as the last shown one.
     */
    @Override
    public void show() {
        super.show();
        // Recording the screen lets the screen manager reopen it later as the last one shown.
        game.getScreenManager().saveLastScreen(this);
    }

    @Override
    protected void resize(Rect worldBounds) {
        // The background is stretched to cover the whole world area whatever its aspect ratio.
        background.setWidth(worldBounds.getWidth());
        background.setHeight(worldBounds.getHeight());

        float worldWidth = worldBounds.getWidth();
        // The grid is as wide as the world and 200/5 = 40 times that tall; for a world width of
        // 0.6 its height is 24, far taller than the view, so it scrolls.
        buttonsGrid.setSize(worldWidth, worldWidth * BASIC_MODE_LEVELS_M / BASIC_MODE_LEVELS_N);
        // If the world top is 0.5, the grid's upper border is 0.33, leaving the 0.17 band above it
        // for panelPuzzleColor.
        buttonsGrid.setBorders(worldBounds.getTop() - GRID_TOP_MARGIN, worldBounds.getBottom());
        if (locateButtonsInStartPosition) {// Done here because the grid size is known only now.
            buttonsGrid.setToStartPosition();
            // The flag is cleared so later resizes keep the user's scroll position.
            locateButtonsInStartPosition = false;
        }
        panelPuzzleColor.setWidth(worldBounds.getWidth());
        panelPuzzleColor.setHeight(GRID_TOP_MARGIN);
        panelPuzzleColor.setTop(worldBounds.getTop());

        // The caption is placed 0.04 above the panel's pos, so the panel must be placed first.
        mainCaption.getPos().y = panelPuzzleColor.getPos().y + 0.04f;
        btnSound.setPos(panelPuzzleColor.getRight() - 0.04f, panelPuzzleColor.getTop() - 0.05f);

        btnRateApp.setPos(worldBounds.getLeft() + 0.04f, worldBounds.getTop() - 0.06f);

        // Each border sits 0.005 inside its grid edge, and each arrow is positioned from its
        // border, so the borders must be placed before the arrows.
        borderRight.setRight(buttonsGrid.getRight() - 0.005f);
        borderRight.setTop(panelPuzzleColor.getBottom() + 0.08f);
        forwardBack.setPos(borderRight.getRight() - 0.02f, borderRight.pos.y - 0.03f);

        borderLeft.setLeft(buttonsGrid.getLeft() + 0.005f);
        borderLeft.setTop(panelPuzzleColor.getBottom() + 0.08f);
        arrowBack.setPos(borderLeft.getLeft() + 0.02f, borderLeft.pos.y - 0.03f);

        // The circles form a chain left to right, each 0.01 past the previous one's right edge, so
        // their order here matters.
        circleEasyMode.setPos(worldBounds.pos.x - 0.02f, borderLeft.pos.y);
        circleMediumMode.setPos(circleEasyMode.getRight() + 0.01f, borderLeft.pos.y);
        circleHardMode.setPos(circleMediumMode.getRight() + 0.01f, borderLeft.pos.y);
        circleHardcoreMode.setPos(circleHardMode.getRight() + 0.01f, borderLeft.pos.y);

        // All four text pairs share one spot; drawingOnState draws only the pair for the current
        // state.
        easyModeText.setPos(mainCaption.pos.x, forwardBack.pos.y);
        easyModeTextUnder.setPos(mainCaption.pos.x, forwardBack.pos.y - 0.025f);

        mediumModeText.setPos(mainCaption.pos.x, forwardBack.pos.y);
        mediumModeTextUnder.setPos(mainCaption.pos.x, forwardBack.pos.y - 0.025f);

        hardModeText.setPos(mainCaption.pos.x, forwardBack.pos.y);
        hardModeTextUnder.setPos(mainCaption.pos.x, forwardBack.pos.y - 0.025f);

        hardcoreModeText.setPos(mainCaption.pos.x, forwardBack.pos.y);
        hardcoreModeTextUnder.setPos(mainCaption.pos.x, forwardBack.pos.y - 0.025f);
    }

    @Override
    public void render(float delta) {
        // The tap count on the caption runs inside a window of a little over 10 seconds of frame
        // time; after that the count stops and the next tap starts it again at 1.
        if (clickCounting) {
            demoPaletteTimer += delta;
            if (demoPaletteTimer > 10) {
                clickCounting = false;
            }
        }
        // The grid is updated before drawing so each frame shows its latest scroll state.
        buttonsGrid.update(delta);

        draw();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void multiTouchDown(Vector2 touch, long touchTime, int pointer) {
        // Only the first pointer is tracked; other fingers are ignored until that pointer is
        // lifted in multiTouchUp.
        if (pressed) {
            return;
        }
        this.pointer = pointer;
        pressed = true;

        // While the dialog is open only its two buttons get the touch, so the grid and panel
        // buttons cannot react under it.
        if (dialogVisible) {
            btnRetry.multiTouchDown(touch, pointer);
            btnClose.multiTouchDown(touch, pointer);
        } else {
            buttonsGrid.touchDown(touch, touchTime);
            mainCaption.multiTouchDown(touch, pointer);
            btnRateApp.multiTouchDown(touch, pointer);
            btnSound.multiTouchDown(touch, pointer);
        }

        // The arrows get the touch whether or not the dialog is open.
        forwardBack.multiTouchDown(touch, pointer);
        arrowBack.multiTouchDown(touch, pointer);
    }

    @Override
    protected void multiTouchMove(Vector2 touch, long touchTime, int pointer) {
        // Drags scroll the grid only for the captured pointer and only while no dialog covers it.
        if (pressed && this.pointer == pointer && !dialogVisible) {
            buttonsGrid.touchMove(touch, touchTime);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void multiTouchUp(Vector2 touch, long touchTime, int pointer) {
        // A lift from any other pointer is ignored, so press and release always come from the same
        // finger.
        if (pressed && this.pointer == pointer) {
            pressed = false;

            if (dialogVisible) {
                btnRetry.multiTouchUp(touch, pointer);
                btnClose.multiTouchUp(touch, pointer);
            } else {
                buttonsGrid.touchUp(touch, touchTime);
                mainCaption.multiTouchUp(touch, pointer);
                btnRateApp.multiTouchUp(touch, pointer);
                btnSound.multiTouchUp(touch, pointer);
            }

            forwardBack.multiTouchUp(touch, pointer);
            arrowBack.multiTouchUp(touch, pointer);
        }
    }

    @Override
    public boolean keyUp(int keycode) {
        // The Back and Escape keys both close the application; returning false leaves the key
        // event unconsumed.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            Gdx.app.exit();
        }
        return false;
    }

    @Override
    public void pause() {
        // Saving on pause as well as on hide keeps the grid position if the app is sent to the
        // background or closed.
        save();
        super.pause();
    }

    @Override
    public void hide() {
        save();
        super.hide();
    }

   /**
    * Remembers where the board was.
    */
    private void save() {
        // The line order must match installationButtonsGrid, which takes the version from the
        // first line and reads the position from the second.
        List<String> list = new ArrayList<String>();
        // readActualVersion is given the same version; if the line format changes, raise
        // MAIN_SCREEN_SAVE_VERSION.
        list.add(ActualVersion.getVersionString(SaveVersions.MAIN_SCREEN_SAVE_VERSION));
        list.add("Screen pos_x=" + buttonsGrid.getPos().x + " pos_y=" + buttonsGrid.getPos().y);

        try {
            TextFile.writeTextToFile(fileSave, list);
        } catch (IOException e) {
            // A failed write is rethrown unchecked, so it is not silently ignored.
            throw new RuntimeException(e);
        }
    }

    /**
     * Id of the last selected level, used by btnRetry to reopen it and by printInfoNextLevel for
     * its move count.
     */
    private int level;
    /**
     * While true, touches go to the dialog buttons and arrows only, and draw shows the dialog.
     */
    private boolean dialogVisible;

    @Override
    public void onLevelSelect(BasicModeLevelStatus status, int id) {
        // The id is stored before the switch so a later Retry or the dialog text can use it.
        level = id;
        switch (status) {
            case COMPLETE://The dialog is shown.
                dialogVisible = true;
                break;
            case BLOC://Do nothing.
                break;
            case OPEN://Load this level.
                game.getScreenManager().setBasicModeScreen(id);
                break;
            default:throw new RuntimeException("status = " + status);
        }
    }

    @Override
    public boolean actionPerformed(Object src) {
        // Repeated taps on the caption within the timed window are counted; the first tap starts
        // the window and sets the count to 1.
        if(src == mainCaption) {
            if (!clickCounting) {
                clickCounting = true;
                demoPaletteTimer = 0;
                mainCaptionClickCount = 1;
            } else {
                mainCaptionClickCount++;
                // The tenth tap inside the window opens the demo palette and ends the count.
                if (mainCaptionClickCount == 10) {
                    clickCounting = false;
                    game.getScreenManager().setDemoPaletteScreen();
                }
            }
        } else if(src == btnRetry) {
            // Retry hides the dialog and reopens the same completed level.
            dialogVisible = false;
            game.getScreenManager().setBasicModeScreen(level);
        } else if(src == btnClose) {
            dialogVisible = false;
        } else if(src == btnRateApp) {
            // Passes the application id to the game's rate-app handling.
            game.rateApp("com.bravavex.color_puzzle.android.free");
        } else if(src == forwardBack || src == arrowBack) {
            if (src == forwardBack) updateForwardSettingsScreen();
            else updateArrowSettingsScreen();
        } else throw new RuntimeException("Unknown src = " + src);
        // Every known source counts as handled; an unknown source throws rather than returning.
        return true;
    }

    @Override
    public void onChangeCheckbox(Checkbox src) {
        if(src == btnSound) {
            // The setting is inverted from the box, matching how the constructor set the box from
            // the setting.
            setting.setEnabledSound(!src.isChecked());
        } else throw new RuntimeException();
    }
    /**
     * Setting screen.
     */
    private void updateArrowSettingsScreen() {
        // On page 1 the back arrow leaves the page unchanged; otherwise it steps back one, so the
        // value never drops below 1.
        if(settingsScreen == 1) {
        } else settingsScreen--;

        // Maps the page number to a mode; values 1 to 4 are the only ones the arrows can produce.
        switch (settingsScreen) {
            case 1:state = State.EASY_MODE;break;
            case 2:state = State.MEDIUM_MODE;break;
            case 3:state = State.HARD_MODE;break;
            case 4:state = State.HARDCORE_MODE;break;
            default:throw new RuntimeException("there is no such setting screen settingsScreen= " + settingsScreen);
        }
                // The circle frames must be refreshed after each state change, or the indicator
                // would show the old mode.
                reformatScreen();
    }

    private void updateForwardSettingsScreen() {
        // Stepping forward stops at 4, so pressing it on page 4 keeps HARDCORE_MODE.
        if(settingsScreen < 4) {
            settingsScreen++;
        }

        switch (settingsScreen) {
            case 1:state = State.EASY_MODE;break;
            case 2:state = State.MEDIUM_MODE;break;
            case 3:state = State.HARD_MODE;break;
            case 4:state = State.HARDCORE_MODE;break;
            default:throw new RuntimeException("there is no such setting screen settingsScreen= " + settingsScreen);
        }
        reformatScreen();
    }

    private void draw() {
        // Clears to white before drawing so no pixels from the last frame remain.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        // Sprites are drawn back to front: background, then the grid, then the panel over the
        // grid's top so scrolled rows are hidden beneath it.
        background.draw(batch);
        buttonsGrid.draw(batch);
        panelPuzzleColor.draw(batch);
        borderLeft.draw(batch);
        borderRight.draw(batch);
        arrowBack.draw(batch);
        forwardBack.draw(batch);

        circleEasyMode.draw(batch);
        circleMediumMode.draw(batch);
        circleHardMode.draw(batch);
        circleHardcoreMode.draw(batch);

        // Draws the text pair for the current mode over the panel.
        drawingOnState();

        // The font size is reset each frame, since printInfoNextLevel raises it while the dialog
        // is visible.
        font2.setWorldSize(FONT_SIZE);
        // The dialog is drawn over the grid and mode text, but under the rate, sound and caption
        // buttons, which are drawn last.
        if(dialogVisible) {
            dialogBg.draw(batch);
            btnClose.draw(batch);
            btnRetry.draw(batch);
            printInfoNextLevel();
        }

        btnRateApp.draw(batch);
        btnSound.draw(batch);
        mainCaption.draw(batch);
        batch.end();
    }

    /**
     * Draws exactly one mode's text pair, picked by state; any other state throws.
     */
    private void drawingOnState() {
        switch (state) {
            case EASY_MODE:
                easyModeText.draw(batch);
                easyModeTextUnder.draw(batch);
                break;
            case MEDIUM_MODE:
                mediumModeText.draw(batch);
                mediumModeTextUnder.draw(batch);
                break;
            case HARD_MODE:
                hardModeText.draw(batch);
                hardModeTextUnder.draw(batch);
                break;
            case HARDCORE_MODE:
                hardcoreModeText.draw(batch);
                hardcoreModeTextUnder.draw(batch);
                break;
            default:throw new RuntimeException("MainScreen Unknown state = " + state);
        }
    }

    /**
     * Default world size of font2, set once per frame in draw.
     */
    private final static float FONT_SIZE=0.020f;

    /**
     * Draws two centered lines at the dialog's x, 0.038 below its top; for a level finished in 12
     * moves the text reads "Excellent!" then "Move Count: 12".
     */
    private void printInfoNextLevel() {
        font2.setWorldSize(0.025f);
        float x = dialogBg.pos.x;
        float y = dialogBg.getTop() - 0.038f;
        font2.draw(batch, sb.clean().append(STR_EXCELLENT).append('\n').append(STR_MOVED)
                    .append(statistics.getBasicModeLevelMoves(level))
                , x, y, Align.center);
    }
}
