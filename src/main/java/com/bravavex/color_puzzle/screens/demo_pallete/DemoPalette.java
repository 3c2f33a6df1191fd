/*
 * Shows color templates as a scrolling column of small 7 by 5 grids, one per template, and prints
 * the index of any grid that is touched. The models are built once with an empty ClosedTemplate;
 * calc lays them out in 200 rows of 5 around pos and is rerun on resize and on every drag, which
 * moves only pos.y.
 */
package com.bravavex.color_puzzle.screens.demo_pallete;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.color_puzzle.model.ColoredGridModel;
import com.bravavex.color_puzzle.model.templates.ClosedTemplate;
import com.bravavex.color_puzzle.view.ColoredView;
import com.bravavex.engine.Base2DScreen;
import com.bravavex.engine.BaseTextureAtlas;
import com.bravavex.engine.TypeSize;
import com.bravavex.engine.math.Rect;

public class DemoPalette extends Base2DScreen<ColoringGame> {
    private static final float WORLD_SIZE = 1f;

    private final ShapeRenderer renderer;
    private final ColoredView coloredView;

    /**
     * Its length must equal the 200 rows times 5 columns laid out in calc.
     */
    private final ColoredGridModel[] models = new ColoredGridModel[1000];

    private boolean pressed;
    private final Vector2 pos = new Vector2();
    private float deltaY;

    public DemoPalette(ColoringGame game) {
        super(game, WORLD_SIZE, TypeSize.HEIGHT);
        renderer = game.getShapeRenderer();
        // Model i uses color template i, so the printed index is the template's index; the game
        // must supply at least 1000 templates.
        for (int i = 0; i < models.length; i++) {
            models[i] = new ColoredGridModel(7,5,game.getColorTemplates().get(i), new ClosedTemplate() {});
        }
        BaseTextureAtlas atlas = game.getAtlas("coloringGame.atlas");
        coloredView = new ColoredView(atlas.getRegion("lock"),atlas.getRegion("label"),atlas.getRegion("circleHint"));
        coloredView.hideLocks();
    }

    @Override
    protected void resize(Rect worldBounds) {
        renderer.setProjectionMatrix(matWorldToGl);
        calc();
    }

    private void calc() {
        float width = worldBounds.getWidth();
        int rowsCount = 200;
        int columnsCount = 5;
        // Each cell is width/5 tall; with width 1 the column is 40 high, cells are 0.2 high and
        // 0.18 wide, and each grid fills 95 percent of its cell.
        float height = width*rowsCount/columnsCount;
        float ourWidth = width * 0.9f;
        float cellHeight = height / rowsCount;
        float cellWidth = ourWidth / columnsCount;
        float startPosX = pos.x-ourWidth/2+cellWidth/2;
        // pos is the column's center, so with width 1 and pos.y 0 the first row sits at y 19.9 and
        // the screen starts in the middle of the list.
        float startPosY = pos.y+height/2-cellHeight/2;
        for (int i = 0; i < rowsCount; i++) {
            for (int j = 0; j < columnsCount; j++) {
                models[i*columnsCount+j].pos.set(startPosX + j * cellWidth, startPosY - i * cellHeight);
                models[i*columnsCount+j].setSize(cellWidth*0.95f, cellHeight*0.95f);
                models[i*columnsCount+j].reCalculateCellsPositions();
            }
        }
    }

    @Override
    protected void multiTouchDown(Vector2 touch, long touchTime, int pointer) {
        // Keeps the offset between pos and the finger so a drag does not make the list jump to the
        // touch point.
        deltaY = pos.y - touch.y;
        for (int i = 0; i < models.length; i++) {
            // All models are checked without stopping, so every hit index is printed.
            if(models[i].isMe(touch)){
                System.out.println("Palette index = "+i);
            }
        }
    }

    @Override
    protected void multiTouchUp(Vector2 touch, long touchTime, int pointer) {}

    @Override
    protected void multiTouchMove(Vector2 touch, long touchTime, int pointer) {
        pos.y = touch.y+deltaY;
        calc();
    }

    @Override public void render(float dt) {
        draw(dt);
    }

    private void draw(float dt) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // Every model is drawn each frame, including those off screen.
        for (int i = 0; i < models.length; i++) {
            coloredView.draw(models[i], renderer, batch);
        }
    }
}
