/*
 * Shows a label and one back button on its own stage. The listener captures the GameScreen passed
 * in and sets that same instance again, so the running game comes back with its state and no new
 * game starts. show sends input to the stage, and each render clears the screen, then acts and
 * draws.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.jaltavik.towerdefense.Screens.GenericScreen;
import com.jaltavik.towerdefense.Screens.StartGame;

/**
 * Tech screen opened by the HUD's tech button; its back button returns to the same game screen.
 */
public class SurvivalModeTechScreen extends GenericScreen {
    Skin skin;
    Stage stage;
    Label techLabel;
    TextButton backButton;

    /**
     * gameScreen is final because the anonymous listener captures it.
     */
    public SurvivalModeTechScreen(StartGame g, final GameScreen gameScreen) {
        super(g);
        skin = new Skin(Gdx.files.internal("UI/uiskin.json"));
        stage = new Stage(gamePort);
        techLabel = new Label("TECH", skin);
        techLabel.setPosition(20.0f, 380.0f);
        backButton = new TextButton("Back to Game", skin);
        backButton.setSize(270.0f, 40.0f);
        // The button covers 201–471 by 40–80, so a window tap at (336, 372) becomes virtual (336,
        // 60) and lands on it.
        backButton.setPosition(201.0f, 40.0f);
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setScreen(gameScreen);
            }
        });
        stage.addActor(techLabel);
        stage.addActor(backButton);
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
