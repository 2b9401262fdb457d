package com.jaltavik.towerdefense.Screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Screen base for the menus: holds the game, the camera and the viewport of the virtual size that
 * each screen builds its stage on.
 */
public class GenericScreen implements Screen {

    public static int virtualWidth = 672;
    public static int virtualHeight = 432;

    protected StartGame game;
    protected OrthographicCamera cam;
    protected Viewport gamePort;

    public GenericScreen(StartGame g) {
        game = g;
        cam = new OrthographicCamera();
        gamePort = new ExtendViewport(virtualWidth, virtualHeight, cam);
        cam.setToOrtho(false, virtualWidth, virtualHeight);
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

    }

    @Override
    public void resize(int width, int height) {
        gamePort.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
