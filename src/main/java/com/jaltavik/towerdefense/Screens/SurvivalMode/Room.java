/*
 * Base survival-mode screen that loads a Tiled map, shows it through an orthographic camera inside
 * an extend viewport, and redraws the map each frame. The constructor builds the camera, viewport,
 * map and renderer once. Render, resize and hide then work on that state, and dispose frees the
 * map and renderer it loaded.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jaltavik.towerdefense.Screens.StartGame;
import com.jaltavik.towerdefense.Utility.CustomCamera;
import com.jaltavik.towerdefense.Utility.Utility;

public class Room implements Screen {

    public static Utility.State state;
    /**
     * The virtual size is 14 by 9 tiles of 48 units each (672 = 14 × 48, 432 = 9 × 48).
     */
    public static int virtualWidth = 672;
    public static int virtualHeight = 432;

    /**
     * Converts a tile count to world units, so blocks(3) is 144.
     */
    public static int blocks(int x) {
        return x * 48;
    }

    public Hud hud;

    SpriteBatch batch;
    Sprite castle;

    StartGame game;

    SurvivalModeTechScreen survivalModeTechScreen;

    protected CustomCamera cam;
    protected Viewport gamePort;
    protected TmxMapLoader maploader;
    protected TiledMap map;
    protected OrthogonalTiledMapRenderer renderer;

    InputMultiplexer multiplexer;

    public Room(String mapFile, StartGame g) {
        game = g;
        cam = new CustomCamera();
        cam.update();

        // sets the game port used to help adjust the viewpoint and resolution for the game
        gamePort = new ExtendViewport(virtualWidth, virtualHeight, cam);

        // With y pointing up, the camera is centred on (336, 216), which puts world (0, 0) at the
        // bottom-left of the view.
        cam.setToOrtho(false, virtualWidth, virtualHeight);
        maploader = new TmxMapLoader();
        this.map = maploader.load(mapFile);
        renderer = new OrthogonalTiledMapRenderer(map);

        cam.setWorldBounds(0,0,1200,1200);

        multiplexer = new InputMultiplexer();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        cam.update();
        // The renderer needs the camera as updated this frame, so update must run before setView.
        renderer.setView(cam);
        renderer.render();
        batch.setProjectionMatrix(cam.combined);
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
        // Clear what was on this screen so that no leftover pixels bleed on to the next
        // active screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Detaching input stops this screen from reacting to touches once another screen is
        // active.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void dispose() {
        map.dispose();
        renderer.dispose();
    }
}
