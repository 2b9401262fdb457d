/*
 * Builds one stage on the base class's viewport holding a single Play button, whose change
 * listener switches the game to the shared game mode screen kept on StartGame. show hands input to
 * that stage, and render clears the screen, then acts and draws it each frame.
 */
package com.jaltavik.towerdefense.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * First screen: its Play button opens the game mode screen.
 */
public class StartMenu extends GenericScreen {
    Skin skin;
    Stage stage;
    TextButton playButton;

    public StartMenu(StartGame g) {
        super(g);
        skin = new Skin(Gdx.files.internal("UI/uiskin.json"));
        // Building the stage on gamePort lets GenericScreen.resize rescale hit-testing along with
        // drawing.
        stage = new Stage(gamePort);
        playButton = new TextButton("Play", skin);
        playButton.setSize(270.0f, 40.0f);
        // The button spans 201–471 by 196–236 virtual units, so its centre sits at 336, the middle
        // of the 672-wide world.
        playButton.setPosition(201.0f, 196.0f);
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setScreen(StartGame.gameModeScreen);
            }
        });
        stage.addActor(playButton);
    }

    @Override
    public void show() {
        super.show();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }
}
