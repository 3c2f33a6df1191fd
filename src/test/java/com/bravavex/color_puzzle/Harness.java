/*
 * Builds the game the way DesktopLauncher.main does, but on the headless backend, and lets tests
 * drive it by hand. The static block runs once, when the class is first used. It creates an
 * application with an empty listener, then swaps in a logger, a graphics object and a GL20, so
 * that the game's SpriteBatch can be built without a display. start then calls create and resize
 * itself, and the touch helpers turn world points into pixels for the current screen's input
 * methods.
 */
package com.bravavex.color_puzzle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.bravavex.color_puzzle.desktop.DesktopLauncher;
import com.bravavex.engine.Base2DScreen;
import com.bravavex.engine.math.Rect;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.nio.IntBuffer;

/**
 * The game as the desktop start builds it, on libGDX's headless backend: a GL20 stand-in that
 * reports shaders compiled, and a 480 x 800 window.
 */
public final class Harness {
    public static final int WIDTH = 480, HEIGHT = 800;
    /** What the game and its desktop start logged. */
    public static final List<String> LOG = new ArrayList<>();

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate stops the headless loop from calling render, so each frame comes from
        // the tests.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Keeps each logged message, so DesktopLauncher's ad and toast lines can be checked.
        Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
            @Override public void log(String tag, String message) {
                LOG.add(message);
            }
        });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
        };
        // Every GL call returns 0, false or null, with two exceptions: creating a shader or
        // program returns handle 1, and compile and link status queries write 1. This lets the
        // shader that SpriteBatch builds pass its checks.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                (proxy, method, args) -> {
                    if (method.getName().matches("glGet(Shader|Program)iv")
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                        ((IntBuffer) args[2]).put(0, 1);
                    Class<?> type = method.getReturnType();
                    if (method.getName().matches("glCreate(Shader|Program)")) return 1;
                    return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
                });
    }

    /** A first start: no saves left by an earlier one. */
    public static void clearSaves() {
        // Removes the .sav files that sit directly in the working directory; subfolders are not
        // searched.
        for (FileHandle file : Gdx.files.local("").list(".sav")) file.delete();
    }

    public static ColoringGame start() {
        DesktopLauncher launcher = new DesktopLauncher();
        ColoringGame game = new ColoringGame(launcher, launcher, launcher);
        // Resize must follow create, because until it runs the screen's world bounds are empty and
        // every touch lands at 0, 0.
        game.create();
        game.resize(WIDTH, HEIGHT);
        return game;
    }

    public static Base2DScreen<?> screen(ColoringGame game) {
        return (Base2DScreen<?>) game.getScreen();
    }

    /** Screen pixels of a world point, in a world 1 high centred at 0,0. */
    private static int px(Vector2 world) {
        // This is the inverse of Base2DScreen.toWorld for a world 1 high on 480 x 800. World 0, 0
        // is pixel 240, 400 and world 0.3, 0.5 is pixel 480, 0; rounding moves a point by at most
        // 1/1600.
        return Math.round((world.x + 0.5f * WIDTH / HEIGHT) * HEIGHT);
    }

    private static int py(Vector2 world) {
        // Pixel rows grow downward, so y is flipped.
        return Math.round((0.5f - world.y) * HEIGHT);
    }

    public static void down(ColoringGame game, Vector2 world) {
        screen(game).touchDown(px(world), py(world), 0, 0);
    }

    public static void move(ColoringGame game, Vector2 world) {
        screen(game).touchDragged(px(world), py(world), 0);
    }

    public static void up(ColoringGame game, Vector2 world) {
        screen(game).touchUp(px(world), py(world), 0, 0);
    }

    /**
     * Down and up land on the same pixel with no drag between, so the press has not moved at all.
     */
    public static void tap(ColoringGame game, Vector2 world) {
        down(game, world);
        up(game, world);
    }

    /** Where a control of the current screen stands. */
    public static Vector2 at(ColoringGame game, String control) {
        // Returns a copy, so later moves of the control leave the returned point as it was.
        return new Vector2(Harness.<Rect>field(game.getScreen(), control).pos);
    }

    /** A private field, read as the screens keep it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks from the runtime class up to Object, so fields declared in Base2DScreen are found
        // too; the first class that declares the name wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + name);
    }
}
