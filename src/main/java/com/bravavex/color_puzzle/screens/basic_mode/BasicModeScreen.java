/*
 * Runs one level of the basic-mode colour puzzle: it lays out the grid, header row and dialogs,
 * and routes touches, drawing and button actions through a single State value. The grid model
 * calls onMove after each move; that counts the move, and a win marks the level complete, unlocks
 * the next one and switches to the completion or rate flow. A tap in COMPLETED opens the
 * retry/continue dialog. When no hints are left, the hint button becomes a pulsing video button,
 * and a rewarded video restores hints, which draw checks each frame. render always runs update
 * before draw, and pause saves the level through the screen loader.
 */
package com.bravavex.color_puzzle.screens.basic_mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.color_puzzle.model.ColoredGridModelListener;
import com.bravavex.color_puzzle.screens.main.MainScreen;
import com.bravavex.color_puzzle.statistics.Statistics;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.color_puzzle.view.ColoredView;
import com.bravavex.engine.Base2DScreen;
import com.bravavex.engine.BaseTextureAtlas;
import com.bravavex.engine.Font;
import com.bravavex.engine.TypeSize;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.math.Rnd;
import com.bravavex.engine.sprites.Sprite;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;
import com.bravavex.engine.utils.StrBuilder;

import setting.Setting;

import static com.bravavex.color_puzzle.screens.basic_mode.BasicModeScreen.State.*;

/**
 * Serves as the action listener for every button it creates and as the grid model's listener; the
 * constructor registers it with the model.
 */
public class BasicModeScreen extends Base2DScreen<ColoringGame> implements ActionListener, ColoredGridModelListener {

    private static final String STR_LEVEL = "LEVEL: ";
    private static final String STR_MOVE_COUNT = "MOVES: ";
    private static final String STR_HINTS_COUNT = "HINTS: ";
    private static final String STR_HAVE_HINTS_COUNT = "Do you want to see a hint?";
    private static final String STR_NO_HINTS_COUNT = "But you can get 10 tips by \n watching the video.";

    private static final String STR_LEVEL_COMPLETED = "Level completed! Tap to continue...";
    private static final String STR_EXCELLENT = "Excellent!";
    private static final String STR_MOVED = "Move Count: ";

    /**
     * Strip of world height kept free above the grid for the header row; with a world height of 1
     * the grid gets 0.9.
     */
    private static final float GRID_TOP_MARGIN = 0.1f;

    /**
     * Passed to the base screen with TypeSize.HEIGHT; the fixed offsets and sizes used below, such
     * as 0.05f, are in these world units.
     */
    private static final float WORLD_HEIGHT = 1f;

    /**
     * Pulse of the video buttons is scale = 1 + AMP * sin(time * SPEED), so the scale swings
     * between 0.965 and 1.035 about every 1.26 s (2π / 5).
     */
    private static final float AMP = 0.035f;
    private static final float SPEED = 5;
    /**
     * Random start phase between 0 and 8, so the pulse does not start at the same point on every
     * screen instance.
     */
    private float time = Rnd.nextFloat(0f, 8f);
    /**
     * Seconds within which a second back press on Android leaves the level.
     */
    private float backInterval = 0.5f;

    /**
     * Shared text buffer; each print method cleans it before appending, so no text carries over
     * between draws.
     */
    private final StrBuilder sb = new StrBuilder();

    private final ShapeRenderer shapeRenderer;
    private final Statistics statistics;
    private final Setting setting;

    /**
     * Selects which buttons receive touches, what draw shows and what actions do; its starting
     * value comes from the caller, so a saved screen can resume mid-dialog.
     */
    private State state;

    // TOP ROW
    private final Sprite background;
    private final ScaledTouchUpButton backArrow;
    /**
     * Set in resize to 0.05 below the world top; the back arrow, the hint button and the
     * level-completed text all sit on this line.
     */
    private float centerHatY;

    private final Sprite dialogBg;
    private final ScaledTouchUpButton btnRetry;
    private final ScaledTouchUpButton btnContinue;

    private final Sprite dialogBgRate;

    private final Sprite textLevelCompleted;
    private final Sprite panelWin;

    private final Font font1;
    private final Font font2;

    //sounds
    private final Sound winSound;

    //  LEVEL
    private final int level; // basic mode level number from 0
    /**
     * The constructor sets this screen as its listener, so each move on the grid ends in onMove
     * here.
     */
    private final ColoredGridModel gridModel;
    private final ColoredView gridView;

    // HINTS
    private int currentHintsCount;
    private final ScaledTouchUpButton btnDialogGetHint;
    /**
     * Only one of btnHint and btnHintVideo is live at a time, chosen everywhere by whether
     * currentHintsCount is zero; both use the same header slot.
     */
    private final HindButton btnHint;
    private final HindButton btnHintVideo;
    private final ScaledTouchUpButton btnDialogClose;
    private final ScaledTouchUpButton btnVideo;

    // RATE dialog
    private final ScaledTouchUpButton btnRate;
    private final ScaledTouchUpButton btnAskLater;
    private final ScaledTouchUpButton btnNeverAskAgain;

    /**
     * Builds every sprite and button up front, so later states only switch which of them are drawn
     * and fed touches. The dialog buttons take their width from dialogBg (0.5) and are stacked
     * bottom-up.
     */
    BasicModeScreen(ColoringGame game, ColoredGridModel gridModel, int level, State state, int currentHintsCount) {
        super(game, WORLD_HEIGHT, TypeSize.HEIGHT);

        this.state = state;
        this.level = level;
        this.gridModel = gridModel;
        this.currentHintsCount = currentHintsCount;

        shapeRenderer = game.getShapeRenderer();
        statistics = game.getStatistics();
        setting = game.getSetting();

        gridModel.setListener(this);

        BaseTextureAtlas atlas = game.getAtlas("coloringGame.atlas");

        //BACKGROUND
        background = new Sprite(atlas.getRegion("fon0"));

        // ARROW BACK BUTTON
        backArrow = new BackButton(atlas.getRegion("backArrow"), this, worldBounds, gridModel);
        backArrow.setHeightProportion(0.03F);

        // DIALOG BACKGROUND
        dialogBg = new Sprite(atlas.getRegion("btnCapOne"));
        dialogBg.setWidth(0.5f);
        dialogBg.setHeight(0.3f);

        // RETRY BUTTON
        btnRetry = new ScaledTouchUpButton(atlas.getRegion("btnrRetry"), this, 1f);
        // Retry sits on the dialog's bottom edge and Continue is stacked on top of it, so Continue
        // must be placed after Retry.
        btnRetry.setWidthProportion(dialogBg.getWidth());
        btnRetry.setBottom(dialogBg.getBottom());

        // CONTINUE BUTTON
        btnContinue = new ScaledTouchUpButton(atlas.getRegion("btnContinue"), this, 1f);
        btnContinue.setWidthProportion(dialogBg.getWidth());
        btnContinue.setBottom(btnRetry.getTop());

        // TEXT LEVEL COMPLETED
        textLevelCompleted = new Sprite(atlas.getRegion("textLevelCompleted"));
        textLevelCompleted.setHeightProportion(0.02f);

        // PANEL WIN
        panelWin = new Sprite(atlas.getRegion("panel_win"));
        panelWin.setHeightProportion(0.5f);

        font1 = game.getFont("font_1.fnt");
        font2 = game.getFont("font_2.fnt");

        //sounds
        winSound = game.getSound("winMusic.wav");

        // COLOR VIEW
        gridView = new ColoredView(atlas.getRegion("lock"), atlas.getRegion("label"), atlas.getRegion("circleHint"));

        // BUTTON DIALOG GET HINT
        btnDialogGetHint = new ScaledTouchUpButton(atlas.getRegion("btnHelp"), this, 1f);
        btnDialogGetHint.setWidthProportion(dialogBg.getWidth());

        // BUTTON HINT
        btnHint = new HindButton(atlas.getRegion("loupe"), this, worldBounds, gridModel);
        btnHint.setHeightProportion(0.055f);
        // BUTTON HINT VIDEO
        btnHintVideo = new HindButton(atlas.getRegion("iconVideo"), this, worldBounds, gridModel);
        btnHintVideo.setHeightProportion(0.055f);

        // BUTTON DIALOG CLOSE
        btnDialogClose = new ScaledTouchUpButton(atlas.getRegion("btnClose"), this, 1f);
        btnDialogClose.setWidthProportion(dialogBg.getWidth());

        // BUTTON VIDEO
        btnVideo = new ScaledTouchUpButton(atlas.getRegion("btnVideo"), this, 1f);
        btnVideo.setHeightProportion(0.09f);

        // RATE DIALOG BACKGROUND
        dialogBgRate = new Sprite(atlas.getRegion("iconVideo"));
        dialogBgRate.setWidth(0.5f);
        dialogBgRate.setHeight(0.4f);

        // BUTTON RATE
        btnRate = new ScaledTouchUpButton(atlas.getRegion("btnRate"), this, 1f);
        btnRate.setWidthProportion(dialogBg.getWidth());
        // BUTTON ASK LATER
        btnAskLater = new ScaledTouchUpButton(atlas.getRegion("btnAskLater"), this, 1f);
        btnAskLater.setWidthProportion(dialogBg.getWidth());
        // BUTTON NO THANKS
        btnNeverAskAgain = new ScaledTouchUpButton(atlas.getRegion("btnNeverAskAgain"), this, 1f);
        btnNeverAskAgain.setWidthProportion(dialogBg.getWidth());

    }

    /**
     * Catching BACK keeps the Android back key from closing the app and sends it to keyUp instead.
     * The grid view is created fresh in the constructor, so a screen resumed in COMPLETED hides
     * its locks again here.
     */
    @Override
    public void show() {
        super.show();
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        game.getScreenManager().saveLastScreen(this);

        if (state == COMPLETED) gridView.hideLocks();
    }

    @Override
    protected void resize(Rect worldBounds) {
        super.resize(worldBounds);

        background.setHeight(worldBounds.getHeight());
        background.setWidth(worldBounds.getWidth());

        // Example: a world of width W and height 1 gives a grid of W by 0.9 anchored to the
        // bottom, leaving the top 0.1 for the header.
        gridModel.setSize(worldBounds.getWidth(), worldBounds.getHeight() - GRID_TOP_MARGIN);
        gridModel.setBottom(worldBounds.getBottom());
        gridModel.reCalculateCellsPositions();

        centerHatY = worldBounds.getTop() - 0.05f;
        backArrow.setPos(worldBounds.getLeft() + 0.05f, centerHatY);

        textLevelCompleted.setPos(worldBounds.pos.x - worldBounds.getWidth() / 5f, centerHatY);
        panelWin.setPos(worldBounds.pos.x, worldBounds.pos.y);

        // Places whichever hint button the current count selects; draw repositions it every frame
        // in PLAYING, because the count can go from 0 to 10 after a reward without a resize.
        if (currentHintsCount != 0) btnHint.setPos(worldBounds.getRight() - 0.05f, centerHatY);
        else btnHintVideo.setPos(worldBounds.getRight() - 0.05f, centerHatY);

        btnDialogClose.setBottom(dialogBg.getBottom());
        btnDialogGetHint.setBottom(btnDialogClose.getTop());

        // RATE DIALOG
        btnNeverAskAgain.setBottom(dialogBgRate.getBottom());
        btnAskLater.setBottom(btnNeverAskAgain.getTop());
        btnRate.setBottom(btnAskLater.getTop());
    }

    @Override
    public void updateProjectMatrix() {
        super.updateProjectMatrix();
        shapeRenderer.setProjectionMatrix(matWorldToGl);
    }

    @Override
    public void onMove() {
        gridView.hideHint();
        statistics.incBasicModeLevelMoves(level);

        if (gridModel.checkWin()) {
            if (level != 0 && level % 4 == 0 && setting.isShowRateDialog())
                state = DIALOG_RATE;
            else
                state = COMPLETED;
            if (setting.isEnabledSound())
                winSound.play(0.2f);
            gridView.hideLocks();

            // The next level is opened only if it is still BLOC, so a next level that is already
            // complete is not set back to OPEN.
            statistics.setBasicModeLevelStatus(level, BasicModeLevelStatus.COMPLETE);

            // unlock the next level
            int nextLevel = level + 1;
            // Guards the last level: there is no next level to unlock past BASIC_MODE_LEVELS_COUNT
            // - 1.
            if (nextLevel < MainScreen.BASIC_MODE_LEVELS_COUNT) {
                if (statistics.getBasicModeLevelStatus(nextLevel) == BasicModeLevelStatus.BLOC) {
                    statistics.setBasicModeLevelStatus(nextLevel, BasicModeLevelStatus.OPEN);
                }
            }
        }
    }

    /**
     * Single-finger tracking: the first pointer down is stored, and every other pointer is ignored
     * until that one lifts.
     */
    private boolean pressed;
    private int pointer;

    @Override
    protected void multiTouchDown(Vector2 touch, long touchTime, int pointer) {
        if (pressed) return;

        pressed = true;
        this.pointer = pointer;

        switch (state) {
            case PLAYING:
                gridModel.touchDown(touch);
                backArrow.multiTouchDown(touch, pointer);
                // Uses the same test as draw, so the touch reaches the hint button that is
                // actually visible.
                if (currentHintsCount != 0) {
                    btnHint.multiTouchDown(touch, pointer);
                } else {
                    btnHintVideo.multiTouchDown(touch, pointer);
                }
                break;
            case COMPLETED:
                state = DIALOG_COMPLETE;
                break;
            case DIALOG_COMPLETE:
                btnRetry.multiTouchDown(touch, pointer);
                btnContinue.multiTouchDown(touch, pointer);
                break;
            case DIALOG_HINT:
                btnDialogGetHint.multiTouchDown(touch, pointer);
                btnDialogClose.multiTouchDown(touch, pointer);
                break;
            case DIALOG_RATE:
                btnAskLater.multiTouchDown(touch, pointer);
                btnNeverAskAgain.multiTouchDown(touch, pointer);
                btnRate.multiTouchDown(touch, pointer);
                break;
            case DIALOG_HINT_VIDEO:
                btnDialogClose.multiTouchDown(touch, pointer);
                btnVideo.multiTouchDown(touch, pointer);
                break;
            default:
                throw new RuntimeException("Unknown state = " + state);
        }
    }

    @Override
    protected void multiTouchMove(Vector2 touch, long touchTime, int pointer) {
        if (!pressed || this.pointer != pointer) return;

        switch (state) {
            case PLAYING:
                gridModel.touchMove(touch);
                break;
            case DIALOG_COMPLETE:
            case COMPLETED:
            case DIALOG_HINT:
            case DIALOG_RATE:
            case DIALOG_HINT_VIDEO:
                break;
            default:
                throw new RuntimeException("Unknown state = " + state);
        }
    }

    @Override
    protected void multiTouchUp(Vector2 touch, long touchTime, int pointer) {
        if (!pressed || this.pointer != pointer) return;

        pressed = false;
        switch (state) {
            case PLAYING:
                gridModel.touchUp(touch);
                backArrow.multiTouchUp(touch, pointer);
                if (currentHintsCount != 0)
                    btnHint.multiTouchUp(touch, pointer);
                else
                    btnHintVideo.multiTouchUp(touch, pointer);
                break;
            case COMPLETED:
                break;
            case DIALOG_COMPLETE:
                btnRetry.multiTouchUp(touch, pointer);
                btnContinue.multiTouchUp(touch, pointer);
                break;
            case DIALOG_HINT:
                btnDialogGetHint.multiTouchUp(touch, pointer);
                btnDialogClose.multiTouchUp(touch, pointer);
                break;
            case DIALOG_RATE:
                btnAskLater.multiTouchUp(touch, pointer);
                btnNeverAskAgain.multiTouchUp(touch, pointer);
                btnRate.multiTouchUp(touch, pointer);
                break;
            case DIALOG_HINT_VIDEO:
                btnDialogClose.multiTouchUp(touch, pointer);
                btnVideo.multiTouchUp(touch, pointer);
                break;
            default:
                throw new RuntimeException("Unknown state = " + state);
        }
    }

    /**
     * Double-press tracking for the back action: backPressed opens the window and backTimer
     * measures it against backInterval.
     */
    private boolean backPressed;
    private float backTimer;

    @Override
    public boolean actionPerformed(Object src) {
        if (src == backArrow) {
            backProcess();
        } else if (src == btnContinue) {
            if (level % 7 == 0) game.showAd();
            game.getScreenManager().setMainScreen();
        } else if (src == btnRetry) {
            if (level % 7 == 0) game.showAd();
            game.getScreenManager().setBasicModeScreen(level);
            // HINTS
        } else if (src == btnHint || src == btnHintVideo) {
            if (currentHintsCount == 0) state = DIALOG_HINT_VIDEO;
            else state = DIALOG_HINT;
        } else if (src == btnDialogGetHint) {
            // Guard so the count never drops below zero; with no hints the dialog stays open.
            if (currentHintsCount != 0) {
                state = PLAYING;
                currentHintsCount--;
                gridView.showHint(gridModel);
            }
        } else if (src == btnDialogClose) {
            state = PLAYING;
            // RATE DIALOG
        } else if (src == btnRate) {
            game.rateApp("com.bravavex.color_puzzle.android.free");
            state = COMPLETED;
        } else if (src == btnAskLater) {
            state = COMPLETED;
        } else if (src == btnNeverAskAgain) {
            setting.setShowRateDialog(false);
            state = COMPLETED;
        } else if (src == btnVideo) {
            // Only starts the rewarded video; the hints are granted later, when draw sees
            // getGiveCoinsRewarded.
            game.showAdRewarded();
        }
        return false;
    }

    @Override
    public void pause() {
        BasicModeScreenLoader basicModeScreenLoader = game.getScreenManager().getBasicModeScreenLoader();
        basicModeScreenLoader.save(gridModel, gridModel.getM(), gridModel.getN(), level, state, currentHintsCount);
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            backProcess();
        }
        return false;
    }

    /**
     * On Android the first press only sets backPressed and shows a toast; a second press before
     * updateBackTimer clears the flag (0.5 s) shows an ad and animates back to the main screen.
     * Other platforms leave on the first press.
     */
    private void backProcess() {
        if (game.isAndroid()) {
            if (backPressed) {
                game.showAd();
                game.getScreenManager().setMainScreenAnimate();
            } else {
                backPressed = true;
                game.toastLong("Double press \"back\" to exit.");
            }
        } else {
            game.getScreenManager().setMainScreenAnimate();
        }
    }

    /**
     * Example: at 60 fps, delta is about 0.0167, so the flag clears after about 30 frames and the
     * timer restarts from zero for the next press.
     */
    private void updateBackTimer(float delta) {
        if (!backPressed) return;
        backTimer += delta;
        if (backTimer >= backInterval) {
            backTimer = 0f;
            backPressed = false;
        }
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw();
    }

    /**
     * time advances only while no hints are left, so the pulse freezes whenever hints are
     * available.
     */
    private void update(float delta) {
        updateBackTimer(delta);
        gridModel.update(delta);

        if (currentHintsCount == 0) {
            time += delta;
            // Example: when time * SPEED reaches π/2, the scale is 1 + 0.035 = 1.035.
            float scales = 1f + AMP * (float) Math.sin(time * SPEED);
            btnHintVideo.setScales(scales);
            btnVideo.setScales(scales);
        }
    }

    private void draw() {
        // Clears to white and draws the background in its own batch pass. The batch is ended
        // before the grid view, which gets both the shape renderer and the batch; the state
        // overlay then opens a new batch pass.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        background.draw(batch);
        batch.end();

        gridView.draw(gridModel, shapeRenderer, batch);

        batch.begin();

        switch (state) {
            case PLAYING:
                backArrow.draw(batch);
                printGameStatistics();
                if (currentHintsCount != 0) {
                    // Repositioned each frame because resize placed only the button that was
                    // current then, and the count can change afterwards.
                    btnHint.setPos(worldBounds.getRight() - 0.05f, centerHatY);
                    btnHint.draw(batch);
                } else {
                    btnHintVideo.setPos(worldBounds.getRight() - 0.05f, centerHatY);
                    btnHintVideo.draw(batch);
                }
                break;
            case COMPLETED:
                printInfoLevelCompleted();
                break;
            case DIALOG_COMPLETE:
                dialogBg.draw(batch);
                btnContinue.draw(batch);
                btnRetry.draw(batch);
                printInfoNextLevel();
                break;
            case DIALOG_HINT:
                printGameStatistics();
                if (currentHintsCount != 0)
                    btnHint.draw(batch);
                else
                    btnHintVideo.draw(batch);

                dialogBg.draw(batch);
                backArrow.draw(batch);
                btnDialogClose.draw(batch);
                btnDialogGetHint.draw(batch);
                printHaveHints();
                break;
            case DIALOG_RATE:
                btnRate.draw(batch);
                btnAskLater.draw(batch);
                btnNeverAskAgain.draw(batch);
                break;
            case DIALOG_HINT_VIDEO:
                // HINTS
                printGameStatistics();
                dialogBg.draw(batch);
                backArrow.draw(batch);
                btnVideo.draw(batch);
                printNoHints();
                btnDialogClose.draw(batch);

                // Polled each frame while the video dialog is open; a granted reward sets the
                // count to 10, which replaces the zero it had.
                if (game.getGiveCoinsRewarded()) {
                    currentHintsCount = 10;
                }
                // Once hints exist, the next frame shows the ordinary hint dialog instead of the
                // video offer.
                if (currentHintsCount != 0) {
                    state = DIALOG_HINT;
                }
                break;
            default:
                throw new RuntimeException();
        }

        batch.end();
    }

    /**
     * Centred on the dialog, 0.125 above its centre.
     */
    private void printNoHints() {
        font2.setWorldSize(0.02f);
        font2.draw(batch, sb.clean()
                        .append(STR_NO_HINTS_COUNT),
                dialogBg.pos.x, dialogBg.pos.y + 0.125f, Align.center);
    }

    /**
     * The text sits halfway between the top of the get-hint button and the top of the dialog,
     * raised by one cap height; for example, a button top at 0.0 and a dialog top at 0.15 give y =
     * 0.075 + capHeight.
     */
    private void printHaveHints() {
        font2.setWorldSize(0.02f);
        float x = dialogBg.pos.x;
        float y = btnDialogGetHint.getTop()
                + (dialogBg.getTop() - btnDialogGetHint.getTop()) * 0.5f
                + font2.getCapHeight();
        font2.draw(batch, sb.clean()
                        .append(STR_HAVE_HINTS_COUNT)
                        .append("\n")
                        .append(currentHintsCount)
                        .append(" hints left."),
                x, y, Align.center);
    }

    /**
     * Centred horizontally on the header line, nudged up by half a cap height.
     */
    private void printInfoLevelCompleted() {
        font2.setWorldSize(0.025F);
        font2.draw(batch, sb.clean()
                        .append(STR_LEVEL_COMPLETED),
                worldBounds.pos.x, centerHatY + font2.getCapHeight() * 0.5f, Align.center);
    }

    /**
     * Three columns at left + width/4, the centre, and right - width/4; labels go one thirtieth of
     * the height below the top, values two thirtieths. For example, a width of 0.6 gives an offset
     * of 0.15. The level is shown as level + 1 because it is stored from 0.
     */
    private void printGameStatistics() {
        font1.setWorldSize(0.014f);
        font2.setWorldSize(0.014f);

        float offsetY = 0.0333333333333333f;
        float y = worldBounds.getTop() - offsetY + font1.getCapHeight() * 0.5f;
        float y2 = worldBounds.getTop() - offsetY * 2 + font2.getCapHeight() * 0.5f;
        float offset = worldBounds.getWidth() * 0.25f;

        float x = worldBounds.getLeft() + offset;
        font1.draw(batch, sb.clean().append(STR_LEVEL),
                x, y, Align.center);

        float x2 = worldBounds.pos.x;
        font1.draw(batch, sb.clean().append(STR_MOVE_COUNT),
                x2, y, Align.center);

        float x3 = worldBounds.getRight() - offset;
        font1.draw(batch, sb.clean().append(STR_HINTS_COUNT),
                x3, y, Align.center);

        font2.draw(batch, sb.clean().append(level + 1),
                x, y2, Align.center);
        font2.draw(batch, sb.clean().append(statistics.getBasicModeLevelMoves(level)),
                x2, y2, Align.center);
        font2.draw(batch, sb.clean().append(currentHintsCount),
                x3, y2, Align.center);
    }

    /**
     * Two lines, a greeting and the move count, starting 0.038 below the dialog's top.
     */
    private void printInfoNextLevel() {
        font1.setWorldSize(0.025f);

        float offset = 0.038f;
        font1.draw(batch, sb.clean()
                        .append(STR_EXCELLENT).append('\n')
                        .append(STR_MOVED)
                        .append(statistics.getBasicModeLevelMoves(level)),
                dialogBg.pos.x, dialogBg.getTop() - offset, Align.center);
    }

    /**
     * COMPLETED shows only the completion text and waits for a tap. The three DIALOG_ states keep
     * the grid drawn underneath and limit touches to their own buttons.
     */
    enum State {
        PLAYING,
        COMPLETED,
        DIALOG_COMPLETE,
        DIALOG_HINT,
        DIALOG_HINT_VIDEO,
        DIALOG_RATE
    }
}
