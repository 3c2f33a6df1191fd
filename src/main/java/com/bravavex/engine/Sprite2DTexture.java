/*
 * Texture loaded with mipmaps, using mipmap filtering when it is shrunk and linear filtering when
 * it is enlarged.
 */
package com.bravavex.engine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class Sprite2DTexture extends Texture {
    public Sprite2DTexture(FileHandle fileHandle) {
        super(fileHandle, true);
        setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
    }
}
