/*
 * Texture atlas whose getRegion throws RegionNotFoundException naming the missing region, instead
 * of returning null as findRegion does.
 */
package com.bravavex.engine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bravavex.engine.exceptions.RegionNotFoundException;

public class BaseTextureAtlas extends TextureAtlas {
    public BaseTextureAtlas(FileHandle fileHandle) {
        super(fileHandle);
    }

    public TextureRegion getRegion(String regionName) {
        AtlasRegion region = findRegion(regionName);
        if (region == null)
            throw new RegionNotFoundException(regionName);
        return region;
    }
}
