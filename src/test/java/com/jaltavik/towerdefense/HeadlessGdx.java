package com.jaltavik.towerdefense;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.jaltavik.towerdefense.Screens.StartGame;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.Utility.AdHandler;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * Test support: the libGDX globals of a 672 x 432 window, with Mockito mocks standing in for
 * OpenGL, the window and the input, so the game's own screens run headless.
 */
public final class HeadlessGdx {
    static InputProcessor processor;
    static int width = 672, height = 432;

    public static void init() {
        if (Gdx.gl != null) return;
        GdxNativesLoader.load();
        Gdx.app = mock(Application.class);
        Gdx.files = new HeadlessFiles();
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Answer<Void> success = a -> {
            a.<IntBuffer>getArgument(2).put(0, 1);
            return null;
        };
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenAnswer(a -> width);
        when(graphics.getBackBufferWidth()).thenAnswer(a -> width);
        when(graphics.getHeight()).thenAnswer(a -> height);
        when(graphics.getBackBufferHeight()).thenAnswer(a -> height);
        Gdx.graphics = graphics;
        Input input = mock(Input.class);
        doAnswer(a -> {
            processor = a.getArgument(0);
            return null;
        }).when(input).setInputProcessor(any());
        Gdx.input = input;
    }

    /** A new survival game on the Vanos map, shown as the setup screen's Start shows it. */
    public static GameScreen newSurvivalGame() {
        init();
        StartGame game = new StartGame(mock(AdHandler.class));
        game.create();
        GameScreen.buyingTower2 = GameScreen.buyingTower3 = GameScreen.buyingTower4 = GameScreen.buyingTower5 = false;
        GameScreen screen = new GameScreen("SurvivalModeAssets/VanosSurvival.tmx", game);
        game.setScreen(screen);
        return screen;
    }

    /** Resizes the window, as the desktop backend does, and tells the game. */
    public static void resize(Game game, int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        game.resize(newWidth, newHeight);
    }

    /** A tap at a window point, y growing downward as the window gives it. */
    public static void tap(int x, int y) {
        processor.touchDown(x, y, 0, 0);
        processor.touchUp(x, y, 0, 0);
    }

    /** A tap at a point in virtual units, y growing upward, while the camera has not moved. */
    public static void tapAt(float x, float y) {
        tap((int) x, (int) (432 - y));
    }

    public static void drag(int x0, int y0, int x1, int y1) {
        processor.touchDown(x0, y0, 0, 0);
        for (int i = 1; i <= 10; i++) {
            processor.touchDragged(x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0);
        }
        processor.touchUp(x1, y1, 0, 0);
    }
}
