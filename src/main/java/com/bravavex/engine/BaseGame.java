/*
 * Root of a game built on this engine. It forwards ad and toast requests to the platform objects
 * passed in and creates the one SpriteBatch that Base2DScreen takes from it. It loads each named
 * atlas, font or sound from the internal files on its first request and hands back the cached
 * object after that. Screens must be built after create, because they read the batch in their
 * constructor. Dispose frees the cache and then the batch.
 */
package com.bravavex.engine;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.bravavex.engine.ads.AdsInterface;
import com.bravavex.engine.ads.AdsInterfaceRewarded;
import com.bravavex.engine.android.AndroidInterface;

import java.util.HashMap;

/**
 * Game root of the engine: holds the platform interfaces, the SpriteBatch that all screens share,
 * and the atlases, fonts and sounds, each read once from the internal files.
 */
public abstract class BaseGame extends Game {
    private final AndroidInterface androidInterface;
    private final AdsInterface adsInterface;
    private final AdsInterfaceRewarded adsInterfaceRewarded;

    /**
     * Package-private so that Base2DScreen can read it; it stays null until create runs.
     */
    SpriteBatch batch;
    /**
     * Atlases, fonts and sounds share one map keyed by file name, so a name must always be asked
     * for as the same kind or the cast fails.
     */
    private final HashMap<String, Disposable> resources = new HashMap<>();

    public BaseGame(AndroidInterface androidInterface, AdsInterface adsInterface, AdsInterfaceRewarded adsInterfaceRewarded) {
        this.androidInterface = androidInterface;
        this.adsInterface = adsInterface;
        this.adsInterfaceRewarded = adsInterfaceRewarded;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
    }

    public BaseTextureAtlas getAtlas(String name) {
        BaseTextureAtlas atlas = (BaseTextureAtlas) resources.get(name);
        if (atlas == null) {
            atlas = new BaseTextureAtlas(Gdx.files.internal(name));
            resources.put(name, atlas);
        }
        return atlas;
    }

    /**
     * The font's page is the file of the same name with .png.
     */
    public Font getFont(String name) {
        Font font = (Font) resources.get(name);
        if (font == null) {
            // For fonts/main.fnt the page is fonts/main.png; a name with no dot makes substring
            // throw.
            font = new Font(name, name.substring(0, name.lastIndexOf('.')) + ".png");
            resources.put(name, font);
        }
        return font;
    }

    public Sound getSound(String name) {
        Sound sound = (Sound) resources.get(name);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal(name));
            resources.put(name, sound);
        }
        return sound;
    }

    public void showAd() {
        adsInterface.showAd();
    }

    public void showAdRewarded() {
        adsInterfaceRewarded.showRewarded();
    }

    /**
     * True once after each rewarded video watched to the end.
     */
    public boolean getGiveCoinsRewarded() {
        return adsInterfaceRewarded.getRewardedVideoAdIsShow();
    }

    public boolean isAndroid() {
        return Gdx.app.getType() == Application.ApplicationType.Android;
    }

    public void toastLong(String text) {
        androidInterface.toastLong(text);
    }

    public void rateApp(String packageName) {
        Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + packageName);
    }

    @Override
    public void dispose() {
        // Game's dispose hides the current screen first, before the resources it may use are
        // freed; the batch is freed last.
        super.dispose();
        for (Disposable resource : resources.values()) {
            resource.dispose();
        }
        // Emptying the map means a later request loads the file again instead of returning a
        // disposed object.
        resources.clear();
        batch.dispose();
    }
}
