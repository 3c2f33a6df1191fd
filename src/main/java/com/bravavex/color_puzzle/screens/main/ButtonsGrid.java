/*
 * Scrollable grid of level buttons laid out row by row inside its own rectangle. Touches go to
 * KineticTouches, which calls back here: the first and following moves drag pos.y, a velocity
 * change sets vy, and a tap without a drag is forwarded to the button under the finger. update
 * rereads every status from Statistics, moves the grid by vy, repositions the buttons and clamps
 * the grid between the borders, and a button press reaches actionPerformed, which reports it to
 * the listener.
 */
package com.bravavex.color_puzzle.screens.main;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.statistics.Statistics;
import com.bravavex.engine.Font;
import com.bravavex.engine.math.Rect;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.touches.kinetic_touches.KineticTouches;
import com.bravavex.engine.ui.touches.kinetic_touches.KineticTouchesListener;

/**
 Сетка кнопок, которые указывают на уровни. Номер уровня каждой кнопки задаётся её порядковым номером в сетке.
 */
class ButtonsGrid extends Rect implements ActionListener, KineticTouchesListener {
    private final ButtonGridListener listener;// Слушатель на нажатие
    private final Statistics statistics;// Статистика уровней
    private final ButtonLevel[][] buttons;// Кнопки для выбора уровня
    private final int m,n;// Размеры
    private final KineticTouches kineticTouches;// Обработчик кинетических срабатываний
    private float topBorder, bottomBorder;// Верхняя и нижняя границы прокрутки
    private float vy;// Скорость по вертикали
    private float dy;// Это для реализации касания и движения пальцем
    private final float buttonSizePercent;// Размер кнопки относительно ячейки

    /**
     @param m - количество строчек
     @param n - количество столбцов
     */
    ButtonsGrid(int m, int n, ButtonGridListener listener, Font font, TextureRegion region, Statistics statistics, float buttonSizePercent) {
        this.m = m;
        this.n = n;
        this.listener = listener;
        this.statistics = statistics;
        this.buttonSizePercent = buttonSizePercent;
        kineticTouches = new KineticTouches(this);
        buttons = new ButtonLevel[m][n];
        // Levels are numbered row by row from 0; with n=4 the button at row 2, column 1 gets level
        // 9 and shows 10.
        int level = 0;
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                buttons[i][j] = new ButtonLevel(region, 1, 3, 3, font, level, this);
                buttons[i][j].setLevelStatus(statistics.getBasicModeLevelStatus(buttons[i][j].getNumberLevel()));
                ++level;
            }
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        updateButtonsPositions();
    }

    /**
     * Both borders start at 0, so this must be called before setToStartPosition or update.
     */
    void setBorders(float topBorder, float bottomBorder) {
        this.topBorder = topBorder;
        this.bottomBorder = bottomBorder;
    }

    private void updateButtonsPositions() {
        float buttonHeight = getHeight() / m;
        float buttonWidth = getWidth() / n;
        // x and y are the center of the top-left cell; with width 1 and n=4 each cell is 0.25 wide
        // and x = pos.x - 0.375.
        float x = pos.x - halfWidth + buttonWidth / 2;
        float y = pos.y + halfHeight - buttonHeight / 2;
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                buttons[i][j].setPos(x + j * buttonWidth, y - i * buttonHeight);
                // Buttons shrink by buttonSizePercent around their cell center, leaving gaps
                // between them.
                buttons[i][j].setWidth(buttonWidth*buttonSizePercent);
                buttons[i][j].setHeight(buttonHeight*buttonSizePercent);
            }
        }
    }

    @Override public void setTop(float top) {
        super.setTop(top);
        updateButtonsPositions();
    }

    @Override public void setBottom(float bottom) {
        super.setBottom(bottom);
        updateButtonsPositions();
    }

    void setToStartPosition(){
        setTop(topBorder);
    }

    void touchDown(Vector2 touch, long touchTime) {
        kineticTouches.touchDown(touch, touchTime);
    }

    void touchMove(Vector2 touch, long touchTime) {
        kineticTouches.touchMove(touch, touchTime);
    }

    void touchUp(Vector2 touch, long touchTime) {
        kineticTouches.touchUp(touch, touchTime);
    }

    @Override
    public boolean actionPerformed(Object src) {
        // Only ButtonLevel instances are created with this grid as their listener, so the cast
        // holds.
        ButtonLevel buttonLevel = (ButtonLevel) src;
        listener.onLevelSelect(buttonLevel.getLevelStatus(), buttonLevel.getNumberLevel());
        return true;
    }

    void update(float dt) {
        // Statuses are reread every frame, so a change in Statistics shows without rebuilding the
        // grid.
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                buttons[i][j].setLevelStatus(statistics.getBasicModeLevelStatus(buttons[i][j].getNumberLevel()));
            }
        }

        kineticTouches.update(dt);
        // Glide step: with vy = 2 and dt = 0.016 the grid moves 0.032 up.
        pos.y += vy*dt;
        updateButtonsPositions();
        // A top below topBorder or a bottom above bottomBorder snaps that edge back and stops the
        // glide; only one edge is corrected per frame.
        if(getTop() < topBorder){
            setTop(topBorder);
            kineticTouches.stop();
        } else if( getBottom() > bottomBorder){
            setBottom(bottomBorder);
            kineticTouches.stop();
        }
    }

    void draw(SpriteBatch batch) {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                buttons[i][j].draw(batch);
            }
        }
    }

    @Override public void onKineticBypassClick(Vector2 worldTouch) {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                // A tap is replayed as a press and release on pointer 0 for the first button that
                // accepts the press, and the search stops there.
                if(buttons[i][j].multiTouchDown(worldTouch, 0)){
                    buttons[i][j].multiTouchUp(worldTouch, 0);
                    return;
                }
            }
        }
    }

    @Override public void onKineticFirstMove(Vector2 touch) {
        dy = pos.y - touch.y;
    }

    @Override public void onKineticFollowingMoves(Vector2 touch) {
        // Only pos.y changes here; the buttons follow on the next update call.
        pos.y = touch.y+dy;
    }

    @Override public void onKineticChangeVelocity(Vector2 touchVelocity) {
        vy = touchVelocity.y;
    }
}
