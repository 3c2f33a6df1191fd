/*
 * Holds an m x n puzzle grid of cells and their tiles. The template constructor paints a
 * four-corner gradient, then lets a closed template mark fixed tiles. randomizeOpenedTiles
 * shuffles the open tiles. Touch input drags an open tile: dropping it on another open cell swaps
 * the two tiles and notifies the listener, and update animates both tiles to their slots. Three
 * flags hold the drag state and block new touches until every animation ends. setSize must run
 * before reCalculateCellsPositions, because cell centers depend on the cell size.
 */
package com.bravavex.color_puzzle.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.model.color_templates.ColorTemplate;
import com.bravavex.color_puzzle.model.templates.ClosedTemplate;
import com.bravavex.engine.math.Rect;

import java.util.ArrayList;

public class ColoredGridModel extends Rect {

    /**
     * Scratch colors reused by the gradient build: gradientColor accumulates the running color and
     * deltaColor holds the step.
     */
    private final Color gradientColor = new Color();
    private final Color deltaColor = new Color();

    /**
     * Holding area used only during one randomizeOpenedTiles pass; it is empty between passes.
     */
    private final ArrayList<ColoredTile> openedTiles = new ArrayList<>();
    private final MovingTile movingTileSrc = new MovingTile();
    private final MovingTile movingTileDst = new MovingTile();

    /**
     * For grids built with the size-only constructor, where slots start empty. row and col give
     * the tile's solved position, and i and j give the slot it goes into. Filling a slot twice
     * throws; checkForNotNull then confirms every slot got a tile.
     */
    public void createTile(int row, int col, Color color, boolean closed, int i, int j) {
        if (!cells[i][j].isNullTile()) {
            throw new RuntimeException("row = " + i + " col = " + j);
        }
        cells[i][j].setTile(new ColoredTile(row, col, color, closed));
    }

    public ColoredGridModel(int m, int n) {
        this.m = m;
        this.n = n;
        cells = new Cell[m][n];
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                cells[i][j] = new Cell(i, j);
            }
        }
    }

    public ColoredGridModel(int m, int n, ColorTemplate colorTemplate, ClosedTemplate closedTemplate) {
        // The gradient gives every cell a tile before the closed template runs, because marking a
        // cell closed writes to its tile.
        this(m, n);
        buildGradient(colorTemplate);
        closedTemplate.set(cells);
    }

    /**
     * Half the open cells, rounded down: 7 open cells allow 3 hints.
     */
    public int getMaxHintsCount() {
        int opened = 0;
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (!cells[i][j].isClosed()) {
                    opened++;
                }
            }
        }
        return opened / 2;
    }

    public void setListener(ColoredGridModelListener listener) {
        this.listener = listener;
    }

    public void checkForNotNull() {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (cells[i][j].isNullTile()) {
                    throw new RuntimeException("i = " + i + " j = " + j);
                }
            }
        }
    }

    private boolean isAngle(int i, int j) {
        return (i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == m - 1 && j == 0) || (i == m - 1 && j == n - 1);
    }

    /**
     * Corner colors 0..3 go to (0,0), (0,lastN), (lastM,lastN) and (lastM,0). Column 0 blends
     * color 0 into color 3, and the last column blends color 1 into color 2. Each row then blends
     * from its left end to its right end.
     */
    private void buildGradient(ColorTemplate colorTemplate) {
        int lastM = m - 1;
        int lastN = n - 1;

        cells[0][0].setTile(new ColoredTile(0, 0, colorTemplate.getColor(0)));
        cells[0][lastN].setTile(new ColoredTile(0, lastN, colorTemplate.getColor(1)));
        cells[lastM][lastN].setTile(new ColoredTile(lastM, lastN, colorTemplate.getColor(2)));
        cells[lastM][0].setTile(new ColoredTile(lastM, 0, colorTemplate.getColor(3)));

        // The other tiles start without a color; the loops below give each one its color.
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (!isAngle(i, j)) {
                    cells[i][j].setTile(new ColoredTile(i, j));
                }
            }
        }

        Color color;
        color = colorTemplate.getColor(0);
        // With m - 2 inner cells the difference is split into m - 1 steps. For m = 5, delta = (c3
        // - c0) / 4, so rows 1..3 get c0 + d, c0 + 2d and c0 + 3d, and a fourth step would reach
        // c3.
        calculationDeltaColor(color, colorTemplate.getColor(3), m - 2);
        gradientColor.set(color);
        for (int i = 1; i < m - 1; i++) {
            // add changes gradientColor in place and returns it, and setColor copies the value
            // into the tile, so each cell keeps its own step.
            cells[i][0].setColor(gradientColor.add(deltaColor));
        }

        color = colorTemplate.getColor(1);
        calculationDeltaColor(color, colorTemplate.getColor(2), m - 2);
        gradientColor.set(color);
        for (int i = 1; i < m - 1; i++) {
            cells[i][lastN].setColor(gradientColor.add(deltaColor));
        }

        // This loop includes rows 0 and m - 1, so it also fills the edge cells between the
        // corners.
        for (int i = 0; i < m; i++) {
            color = cells[i][0].getColor();
            calculationDeltaColor(color, cells[i][lastN].getColor(), n - 2);
            gradientColor.set(color);
            for (int j = 1; j < n - 1; j++) {
                cells[i][j].setColor(gradientColor.add(deltaColor));
            }
        }
    }

    /**
     * Only r, g and b are set; alpha stays 0 from construction, so add keeps the start color's
     * alpha.
     */
    private void calculationDeltaColor(Color color1, Color color2, int count) {
        deltaColor.r = (color2.r - color1.r) / (count + 1);
        deltaColor.g = (color2.g - color1.g) / (count + 1);
        deltaColor.b = (color2.b - color1.b) / (count + 1);
    }

    /**
     * Centers start half a cell in from the bottom-left corner; columns step along x and rows
     * along y. For left 0, width 300 and n = 3, cellWidth is 100 and the centers fall at x = 50,
     * 150 and 250.
     */
    public void reCalculateCellsPositions() {
        float beginX = getLeft() + cellWidth/2f;
        float beginY = getBottom() + cellHeight/2f;
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                float x = beginX + j * cellWidth;
                float y = beginY + i * cellHeight;
                cells[i][j].setPos(x, y);
            }
        }
        synchronizeTilesWithCells();
    }

    private void synchronizeTilesWithCells() {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                cells[i][j].synchronizeTileWithCells();
            }
        }
    }

    /**
     * Reshuffles until the result is not already solved, so a new puzzle never starts in its
     * winning layout.
     */
    public void randomizeOpenedTiles() {
        while (true) {
            getOpenedTiles();
            putOpenedTiles();
            if (!checkWin()) {
                break;
            }
        }
    }

    /**
     * Moves every open tile into the list and empties its cell; the list must be empty on entry,
     * and putOpenedTiles drains it.
     */
    private void getOpenedTiles() {
        if (!openedTiles.isEmpty()) {
            throw new RuntimeException();
        }

        for (int row = 0; row < m; row++) {
            for (int col = 0; col < n; col++) {
                Cell cell = cells[row][col];
                if (!cell.isClosed()) {
                    openedTiles.add(cell.getTile());
                    cells[row][col].setTile(null);
                }
            }
        }
    }

    /**
     * Fills exactly the slots getOpenedTiles emptied, so the list ends empty. Each slot gets a
     * uniformly random tile from those left.
     */
    private void putOpenedTiles() {
        for (int row = 0; row < m; row++) {
            for (int col = 0; col < n; col++) {
                if (cells[row][col].isNullTile()) {
                    cells[row][col].setTile(openedTiles.remove((int)(Math.random() * openedTiles.size())));
                }
            }
        }
    }

    /**
     * Edges count as inside, so a touch on a shared border matches the first cell in row-major
     * scan order.
     */
    private boolean isCell(int i, int j, Vector2 touch) {
        Vector2 pos = cells[i][j].getPos();
        return touch.x >= pos.x - cellWidth/2 && touch.x <= pos.x + cellWidth/2 && touch.y >= pos.y - cellHeight/2 && touch.y <= pos.y + cellHeight/2;
    }

    /**
     * Drag state: touchMovedSrc means a tile follows the finger; the back flags mean the source or
     * destination tile is sliding to its slot.
     */
    private boolean touchMovedSrc;
    private boolean backMovedSrc;
    private boolean backMovedDst;
    private ColoredGridModelListener listener;

    /**
     * Returns the source cell's current tile while it is dragged or returning, and null otherwise.
     */
    public ColoredTile getMovingTileSrc() {
        if (touchMovedSrc || backMovedSrc) {
            return movingTileSrc.getTile();
        }
        else {
            return null;
        }
    }

    public ColoredTile getMovingTileDst() {
        if (backMovedDst) {
            return movingTileDst.getTile();
        }
        else {
            return null;
        }
    }

    /**
     * Ignored while any drag or animation is active. It grabs the first open cell under the touch
     * and records the offset from the tile center.
     */
    public void touchDown(Vector2 touch) {
        if (!touchMovedSrc && !backMovedSrc && !backMovedDst) {
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    if (isCell(i, j, touch) && !cells[i][j].isClosed()) {
                        movingTileSrc.initDeltaTouchDown(cells[i][j], touch);
                        touchMovedSrc = true;
                        return;
                    }
                }
            }
        }
    }

    public void touchMove(Vector2 touch) {
        if (touchMovedSrc && !backMovedSrc && !backMovedDst) {
            movingTileSrc.touchMove(touch);
        }
    }

    /**
     * Dropping on a different open cell swaps the tiles. Dropping on the start cell, on a closed
     * cell or outside the grid sends the tile back.
     */
    public void touchUp(Vector2 touch) {
        if (touchMovedSrc && !backMovedSrc && !backMovedDst) {
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    if (isCell(i, j, touch)) {
                        Cell cell = cells[i][j];
                        if (cell != movingTileSrc.getCell() && !cell.isClosed()) {
                            swapSrcWithCell(cell);
                        }
                        else {
                            startMoveBackSrc();
                        }
                        return;
                    }
                }
            }
            startMoveBackSrc();
        }
    }

    private void startMoveBackSrc() {
        touchMovedSrc = false;
        backMovedSrc = true;
        movingTileSrc.initMove();
    }

    /**
     * The two cells exchange tiles at once, so the model is final before any animation starts.
     * Each tile's draw position stays where it was: the source tile under the finger, the other
     * tile at its old slot. initMove aims each tile from there to its new slot. onMove is called
     * without a null check, so setListener must run before the first swap.
     */
    private void swapSrcWithCell(Cell cell) {
        movingTileDst.setCell(cell);
        ColoredTile temp = movingTileSrc.getTile();
        movingTileSrc.setTile(movingTileDst.getTile());
        movingTileDst.setTile(temp);
        listener.onMove();
        movingTileDst.initMove();
        backMovedDst = true;
        startMoveBackSrc();
    }

    /**
     * When both slides have finished, every tile is snapped back onto its slot center.
     */
    public void update(float deltaTime) {
        if (!backMovedSrc && !backMovedDst) {
            return;
        }

        if (backMovedSrc) {
            if (movingTileSrc.moveBack(deltaTime)) {
                backMovedSrc = false;
            }
        }

        if (backMovedDst) {
            if (movingTileDst.moveBack(deltaTime)) {
                backMovedDst = false;
            }
        }

        if (!backMovedSrc && !backMovedDst) {
            synchronizeTilesWithCells();
        }
    }

    public boolean checkWin() {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (!cells[i][j].isWin()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first misplaced cell in row-major order; on a solved grid it throws, so check
     * checkWin first.
     */
    public Cell getFalseCell() {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                if (!cells[i][j].isWin()) {
                    return cells[i][j];
                }
            }
        }
        throw new RuntimeException("False cell not found.");
    }

    private final Cell[][] cells;
    private float cellWidth;
    private float cellHeight;

    public ColoredTile getTile(int i, int j) {
        return cells[i][j].getTile();
    }

    /**
     * Cell size follows the grid: width is split over n columns and height over m rows.
     */
    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        cellWidth = getWidth() / n;
        cellHeight = getHeight() / m;
    }

    public int getM() {
        return m;
    }

    public int getN() {
        return n;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public float getCellHeight() {
        return cellHeight;
    }

    private final int m;
    private final int n;
}
