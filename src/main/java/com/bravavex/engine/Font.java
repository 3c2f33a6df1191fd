/*
 * Bitmap font loaded from internal files with linear filtering, scaled by a world height and drawn
 * with a short alignment overload.
 */
package com.bravavex.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Font extends BitmapFont {
    public Font(String fontPath, String texturePath) {
        super(Gdx.files.internal(fontPath), Gdx.files.internal(texturePath), false, false);
        getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The constructor throws if any GL error is pending after loading the font and setting the
        // filter.
        int glError = Gdx.gl.glGetError();
        if(glError != GL20.GL_NO_ERROR)
            throw new RuntimeException("GL_ERROR = " + glError);
    }

    public void setWorldSize(float worldHeight) {
        getData().setScale(1);
        // For example, a cap height of 20 at scale 1 with worldHeight 0.1 gives a scale of 0.005.
        getData().setScale(worldHeight / getCapHeight()); // cap height is measured at scale 1
    }

    public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, int align) {
        // A target width of 0 without wrapping makes the alignment relative to x itself.
        return draw(batch, str, x, y, 0, align, false);
    }
}
