package com.bravavex.engine.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bravavex.engine.math.Rect;

/**
 * A rectangle drawn with one of its frames. Frames cut from one region run row by row, left to
 * right.
 */
public class Sprite extends Rect {
    protected final TextureRegion[] regions;
    protected int frame;
    protected float scale = 1f;

    public Sprite(TextureRegion region) {
        this(new TextureRegion[]{region});
    }

    public Sprite(TextureRegion region, int colCount, int rowCount, int frameCount) {
        this(cut(region, colCount, rowCount, frameCount));
    }

    public Sprite(TextureRegion[] regions) {
        this.regions = regions;
    }

    private static TextureRegion[] cut(TextureRegion region, int colCount, int rowCount, int frameCount) {
        TextureRegion[] frames = new TextureRegion[frameCount];
        int width = region.getRegionWidth() / colCount;
        int height = region.getRegionHeight() / rowCount;
        for (int i = 0; i < frameCount; i++) {
            frames[i] = new TextureRegion(region, (i % colCount) * width, (i / colCount) * height, width, height);
        }
        return frames;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /**
     * Sets the height; the width follows the frame's aspect.
     */
    public void setHeightProportion(float height) {
        setHeight(height);
        setWidth(height * regions[frame].getRegionWidth() / regions[frame].getRegionHeight());
    }

    /**
     * Sets the width; the height follows the frame's aspect.
     */
    public void setWidthProportion(float width) {
        setWidth(width);
        setHeight(width * regions[frame].getRegionHeight() / regions[frame].getRegionWidth());
    }

    /**
     * Draw scale about the centre; the bounds that isMe tests stay as they are.
     */
    public void setScales(float scale) {
        this.scale = scale;
    }

    public void draw(SpriteBatch batch) {
        batch.draw(regions[frame], getLeft(), getBottom(), halfWidth, halfHeight,
                getWidth(), getHeight(), scale, scale, 0f);
    }

    public void update(float delta) {
    }
}
