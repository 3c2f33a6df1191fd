/*
 * Level-select button: the sprite frame reflects the level's status and, unless the level is
 * blocked, its number is drawn in the bottom-right corner.
 */
package com.bravavex.color_puzzle.screens.main;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.bravavex.color_puzzle.statistics.basic_mode.BasicModeLevelStatus;
import com.bravavex.engine.Font;
import com.bravavex.engine.ui.ActionListener;
import com.bravavex.engine.ui.buttons.ScaledTouchUpButton;
import com.bravavex.engine.utils.StrBuilder;

/**
 Кнопка уровня. Кадр выбирается по статусу уровня, номер уровня выводится, если уровень не заблокирован.
 */
class ButtonLevel extends ScaledTouchUpButton {
    private final Font font;
    private BasicModeLevelStatus levelStatus;
    private final StrBuilder sb = new StrBuilder();
    private final int numberLevel;

    ButtonLevel(TextureRegion region, int rows, int cols, int frames, Font font, int numberLevel, ActionListener actionListener) {
        super(region, rows, cols, frames, actionListener);
        this.font = font;
        this.numberLevel = numberLevel;
    }

    void setLevelStatus(BasicModeLevelStatus levelStatus) {
        this.levelStatus = levelStatus;
        // Frames 0, 1 and 2 show BLOC, OPEN and COMPLETE, matching the three-frame region
        // ButtonsGrid passes; any other value throws, and a null status throws a
        // NullPointerException from the switch.
        switch (this.levelStatus){
            case BLOC:
                setFrame(0);
                break;
            case OPEN:
                setFrame(1);
                break;
            case COMPLETE:
                setFrame(2);
                break;
            default:
                throw new RuntimeException("levelStatus="+this.levelStatus);
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        if(levelStatus != BasicModeLevelStatus.BLOC) {
            printInfo(batch);
        }
    }

    private void printInfo(SpriteBatch batch) {
        // Рисуем текст - это номер уровня
        font.setWorldSize(getHeight()*0.15f);
        // numberLevel is zero-based, so level 0 shows as 1; the text is right-aligned 9 percent of
        // the height in from the right edge, with its baseline one line height above the bottom.
        font.draw(batch, sb.clean().append(numberLevel+1), getRight() - getHeight() * 0.09f, getBottom() + font.getLineHeight(), Align.right);
    }

    int getNumberLevel() {
        return numberLevel;
    }

    BasicModeLevelStatus getLevelStatus() {
        return levelStatus;
    }

    @Override
    public String toString() {
        return "ButtonLevel: level = " + numberLevel;
    }
}
