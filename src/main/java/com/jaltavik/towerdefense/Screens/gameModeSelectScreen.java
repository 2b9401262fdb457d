/*
 * Mode-choice screen with two picture panels, campaign and survival, each labelled and described,
 * all on one scene2d stage. Touching the survival picture switches to the SurvivalModeSelectScreen
 * instance held in StartGame, so that screen keeps its state between visits. The campaign picture
 * has no listener. dispose releases the stage, the textures, the fonts and the generator.
 */
package com.jaltavik.towerdefense.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class gameModeSelectScreen extends GenericScreen {
    FreeTypeFontGenerator generator;
    FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    BitmapFont font;
    Label.LabelStyle descriptionStyle;
    Label.LabelStyle modeStyle;
    Label survivalLabel, campaignLabel;
    Label survivalDesc, campaignDesc;
    TextureAtlas buttonAtlas;
    Skin skin;
    Image survivalImage;
    Texture towerTex;
    Image campaignImage;
    Texture campaignImageTex;
    Stage stage;
    SpriteBatch batch;

    public gameModeSelectScreen(StartGame g){
        super(g);
        generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/arial.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        towerTex = new Texture(Gdx.files.internal("test_tower_1.png"));
        batch = new SpriteBatch();
        stage = new Stage(gamePort);
        // Images are created first but added to the stage after the labels, so they draw above any
        // label they overlap.
        initButtons();
        initLabels();
        stage.addActor(survivalImage);
        stage.addActor(campaignImage);

    }

    private void initLabels()
    {
        parameter.size = 30;
        font = generator.generateFont(parameter);
        modeStyle = new Label.LabelStyle(font, Color.WHITE);
        // The shared parameter is reused. The 30-point font is kept only through modeStyle, and
        // the font field ends up as the 15-point one, which is why dispose frees both through
        // their styles.
        parameter.size = 15;
        font = generator.generateFont(parameter);
        descriptionStyle = new Label.LabelStyle(font, Color.WHITE);

        campaignLabel = new Label("CAMPAIGN",modeStyle);
        campaignLabel.setPosition(100.0f, 300.0f);
        campaignDesc = new Label("Embark on an adventure across the Isle of Vanos",descriptionStyle);
        campaignDesc.setPosition(100.0f, 100.0f);
        // Wrapping with a fixed 224 width, the same as the survival picture's width, breaks the
        // long descriptions into lines under each panel.
        campaignDesc.setWrap(true);
        campaignDesc.setWidth(224.0f);

        survivalLabel = new Label("SURVIVAL MODE",modeStyle);
        survivalLabel.setPosition(400.0f,300.0f);
        survivalDesc = new Label("Play an onslaught of endless waves.",descriptionStyle);
        survivalDesc.setWrap(true);
        survivalDesc.setWidth(224.0f);
        survivalDesc.setPosition(400.0f,100.0f);

        stage.addActor(survivalDesc);
        stage.addActor(campaignDesc);
        stage.addActor(survivalLabel);
        stage.addActor(campaignLabel);
    }

    private void initButtons()
    {
        survivalImage = new Image(new Texture(Gdx.files.internal("GameModeScreen/TempSurvivalPic.png")));
        survivalImage.setSize(224.0f,144.0f);
        survivalImage.setPosition(400.0f, 144.0f);
        survivalImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
                game.setScreen(StartGame.survivalModeSelectScreen);
                return true;
            }
        });
        campaignImageTex = new Texture(Gdx.files.internal("GameModeScreen/islandModified.png"));
        campaignImage = new Image(campaignImageTex);
        campaignImage.setPosition(100.0f, 144.0f);
    }

    @Override
    public void show()
    {
        super.show();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide()
    {
        super.hide();
        // Clears the frame so the last image of this screen does not linger before the next screen
        // draws.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Keeps the batch's projection in step with the inherited camera each frame. The stage
        // uses its own batch for drawing.
        batch.setProjectionMatrix(cam.combined);

        stage.act();
        stage.draw();
    }

    @Override
    public void dispose()
    {
        // Releases the stage, the textures, the fonts, their generator and the batch.
        super.dispose();
        stage.dispose();
        towerTex.dispose();
        campaignImageTex.dispose();
        ((TextureRegionDrawable) survivalImage.getDrawable()).getRegion().getTexture().dispose();
        modeStyle.font.dispose();
        descriptionStyle.font.dispose();
        generator.dispose();
        batch.dispose();
    }
}
