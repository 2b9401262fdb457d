/*
 * Survival setup screen built as a scene2d stage on the inherited viewport: labels, a preview
 * image of the map, map and difficulty select boxes, and a Start button. The constructor calls
 * initLabels before initLists because initLists styles its lists with the font that initLabels
 * generated last. Showing the screen routes input to the stage and turns ads on. Pressing Start
 * swaps in a GameScreen for the Vanos survival map and turns ads off again.
 */
package com.jaltavik.towerdefense.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;

public class SurvivalModeSelectScreen extends GenericScreen {
    FreeTypeFontGenerator generator;
    FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    Label.LabelStyle style, settingStyle;
    BitmapFont font;
    Image display;
    Label mapName, highScoreLabel, highScoreValue, mapLabel, difficultyLabel, difficultyValue;

    Skin skin;
    SelectBox.SelectBoxStyle selectBoxStyle;
    List.ListStyle listStyle;
    SelectBox difficultyBox, mapList;
    Stage stage;

    TextButton startButton;

    public SurvivalModeSelectScreen(StartGame g) {
        super(g);
        generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/arial.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        skin = new Skin(Gdx.files.internal("UI/uiskin.json"));
        // The stage shares gamePort with GenericScreen, so its actors use the same virtual
        // coordinates as the positions set below.
        stage = new Stage(gamePort);
        initLabels();
        initImages();
        initLists();
        initButtons();
    }

    private void initLists() {
        TextureRegionDrawable background = new TextureRegionDrawable(
                new TextureRegion(new Texture(Gdx.files.internal("white.png"))));
        String[] maps = {"Plains Of Vanos", "Map 2", "Map 3"};
        String[] difficulty = {"Easy", "Medium", "Hard", "Impossible"};
        // At this point font holds the 20-point font, the last one initLabels generated.
        listStyle = new List.ListStyle(font, Color.WHITE, Color.BLUE, background);
        selectBoxStyle = new SelectBox.SelectBoxStyle(font, Color.GREEN, background, new ScrollPane.ScrollPaneStyle(), listStyle);
        mapList = new SelectBox(skin);
        mapList.setItems(maps);
        mapList.setSize(120.0f, 20.0f);
        mapList.setPosition(450.0f, 300.0f);
        // The dropdown shows at most three rows at once, so the four difficulty entries need
        // scrolling.
        mapList.setMaxListCount(3);
        difficultyBox = new SelectBox(skin);
        difficultyBox.setItems(difficulty);
        difficultyBox.setSize(120.0f, 20.0f);
        difficultyBox.setPosition(450.0f, 265.0f);
        difficultyBox.setMaxListCount(3);
        stage.addActor(difficultyBox);
        stage.addActor(mapList);
    }

    private void initLabels()
    {
        // The same parameter object is reused: size 30 yields the heading font, then size 20
        // yields the settings font. After this method the font field holds only the 20-point one,
        // and the 30-point font is reachable only through style.
        parameter.size = 30;
        font = generator.generateFont(parameter);
        style = new Label.LabelStyle(font,Color.WHITE);
        parameter.size = 20;
        font = generator.generateFont(parameter);
        settingStyle = new Label.LabelStyle(font, Color.WHITE);

        mapName = new Label("Plains of Vanos",style);
        mapName.setPosition(20.0f, 380.0f);
        mapLabel = new Label("Map:",settingStyle);
        mapLabel.setPosition(300.0f, 300.0f);
        difficultyLabel = new Label("Difficulty:",settingStyle);
        difficultyLabel.setPosition(300.0f, 265.0f);

        highScoreLabel = new Label("HIGHSCORE:", style);
        highScoreLabel.setPosition(300.0f, 350.0f);

        stage.addActor(highScoreLabel);
        stage.addActor(difficultyLabel);
        stage.addActor(mapLabel);
        stage.addActor(mapName);
    }

    private void initImages()
    {
        display = new Image(new Texture(Gdx.files.internal("SurvivalModeAssets/PlainsOfVanos.png")));
        display.setSize(250.0f, 250.0f);
        display.setPosition(20.0f, 130.0f);
        stage.addActor(display);
    }

    private void initButtons()
    {
        startButton = new TextButton("Start",skin);
        startButton.setPosition(300.0f, 130.0f);
        startButton.setSize(270.0f, 40.0f);
        startButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // setScreen hides this screen first. Ads are switched off after the swap, undoing
                // the showAds(true) from show.
                game.setScreen(new GameScreen("SurvivalModeAssets/VanosSurvival.tmx",game));
                StartGame.handler.showAds(false);
            }
        });
        stage.addActor(startButton);
    }

    @Override
    public void render(float delta){
        super.render(delta);
        // The clear runs after super.render and before the stage draws, so the widgets land on a
        // fresh black frame each time.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();
    }

    @Override
    public void show()
    {
        super.show();
        // Without this the select boxes and the button would get no touches once the screen is
        // shown.
        Gdx.input.setInputProcessor(stage);
        StartGame.handler.showAds(true);
    }

    @Override
    public void hide()
    {
        super.hide();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
