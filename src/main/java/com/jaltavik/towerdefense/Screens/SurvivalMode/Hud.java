/*
 * Builds the survival-mode heads-up display as scene2d actors on its own Stage and keeps it in
 * step with the game screen. The constructor loads fonts and textures, then builds a collapsible
 * tower shop, a pause menu, a time bar, a tech button and side panels for tower and castle stats,
 * in an order where later steps use the styles and actors made by earlier ones. Touch listeners
 * write straight into shared game state: they spend gameScreen.gold, raise the buyingTower flags,
 * flip the static Room.state between Running and Paused, and switch screens through the game
 * object. The game screen pushes changes back in through updateTimeBar, displayTowerStats and
 * displayCastleStats, and can read towerBackgroundRect, whose width follows whether the shop panel
 * is open.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jaltavik.towerdefense.Screens.StartGame;
import com.jaltavik.towerdefense.Screens.StartMenu;
import com.jaltavik.towerdefense.Utility.Utility;

/**
 * Holds every HUD actor as a field so that listeners and update methods can remove, replace and
 * re-add them after construction; stage, viewPort, goldValue, time and towerBackgroundRect are
 * public for outside callers, and the rest are package-visible.
 */
public class Hud {
    public Stage stage;
    public Viewport viewPort;
    Label goldLabel, attackLabel, rangeLabel, atkSpd, attackValue, rangeValue, atkSpdValue, fillerStat2, fillerValue2;
    public Label goldValue, time;

    Image towerBackgroundImg, tower1, tower2, tower3, tower4, tower5, tower6, tower7, tower8, tabImage, goldSymbol, timeBar, givenTower, towerStatsBackgroundImg;
    Image techButton;
    Image pauseButton;
    Group towerStats;
    Image castleImg, castleBackgroundImg;
    Group castleGroup;
    public Rectangle towerBackgroundRect;
    Texture towerBackgroundTexture, tower1Tex, tower2Tex, tower3Tex, tower4Tex, tower5Tex, tower6Tex, tower7Tex, tower8Tex, tabTex, towerStatsBackgroundTex, pauseButtonTex;

    TextButton towerButton, upgrade1, upgrade2, resumeButton, indexButton, optionsButton, endGameButton;
    Group timeGroup;
    Table table;
    ScrollPane scrollPane;
    Table scrollTable;
    Skin skin;
    TextureAtlas buttonAtlas;
    /**
     * Tracks whether the shop panel is on the stage. Only the tab listener flips it, and each flip
     * keeps towerBackgroundRect's width in step: 80 when open, 0 when closed.
     */
    boolean panelIsExpanded = false;
    TextButton.TextButtonStyle textButtonStyle;
    Label.LabelStyle labelStyle, statStyle, costStyle;
    Group pauseMenu;
    StartGame game;
    GameScreen gameScreen;
    /**
     * One generator and one parameter object serve every font build, so parameter.size has to be
     * set right before each generateFont call; whatever size was written last carries over to the
     * next build.
     */
    FreeTypeFontGenerator generator;
    FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    BitmapFont font, statFont;
    /**
     * Prices given by the caller, used only to build the text of the shop's cost labels.
     */
    int[] towerPrices;
    /**
     * Cost labels for the first five shop entries, filled from towerPrices by initLabels and
     * placed into the shop rows by initScrollTable.
     */
    Label[] towerCosts;
    Label waveLabel;

    public Hud(StartGame game, int[] towerPrices, GameScreen gameScreen){

        //Create stage and set viewport
        this.game = game; //This is the game object
        this.gameScreen = gameScreen; //The screen
        // The HUD gets its own camera and viewport, separate from the game world, so its actors
        // keep fixed virtual positions; ExtendViewport widens the visible world rather than
        // stretching it when the window's aspect differs.
        viewPort = new ExtendViewport(Room.virtualWidth, StartMenu.virtualHeight, new OrthographicCamera());
        stage = new Stage(viewPort);

        //Setup

        generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/arial.ttf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        this.towerPrices = towerPrices;
        towerCosts = new Label[5];
        skin = new Skin();
        // The atlas has to be added to the skin before initLabelStyles runs, because that method
        // looks up the button drawables by name from the skin.
        buttonAtlas = new TextureAtlas(Gdx.files.internal("Test.pack"));
        skin.addRegions(buttonAtlas); //Adds buttons from pack to the skin
        initLabelStyles();


        towerButton = new TextButton("Arrow Tower", textButtonStyle);
        towerButton.setSize(100, 50);
        towerButton.setPosition(15, 15);
        towerButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                System.out.println("Button Pressed");
                GameScreen.buyingTower1 = true;
            }
        });

        // initImages comes first: the shop rows use the tower images, and initTowerStatsGroup
        // builds its default preview from tower1Tex.
        initImages();
        initLabels(); //Must run before the scroll table, which uses the tower cost labels
        initScrollTable();
        // The scroll table has to exist before initScrollPane wraps it in a pane.
        initScrollPane();
        initPauseButton();
        initTowerStatsGroup();
        initPauseMenu();
        initTimeBar();
        initTechButton();
        initCastleStatsGroup();
        // The outer table holds the scroll pane in bounds that start at the same height (91) as
        // the shop background; it only goes on the stage when the tab opens the panel.
        table = new Table(); //Table is a container
        table.setBounds(10, 91, 100, 250);
        table.left(); //Left justify it
        table.add(scrollPane).size(48f, 230f);

        towerBackgroundRect = new Rectangle(towerBackgroundImg.getX(), towerBackgroundImg.getY(), 0, towerBackgroundImg.getHeight()); //Width is 0 while the panel is collapsed
        // Besides the gold labels, time bar and tech button added by their init methods, only the
        // tab and the pause button go on the stage here; the shop panel, pause menu, tower stats
        // and castle panel come and go later. Actors added later draw on top.
        stage.addActor(tabImage);
        stage.addActor(pauseButton);

    }

    /**
     * Adds a 48-pixel tech icon near the top left; a touch switches the whole game to the tech
     * screen held by gameScreen, and returning true marks the touch as handled.
     */
    private void initTechButton(){
        Texture techTexture = new Texture(Gdx.files.internal("HudAssets/tech.png"));
        techButton = new Image(techTexture);
        techButton.setSize(48, 48);
        techButton.setPosition(15, 345);
        techButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(gameScreen.survivalModeTechScreen);
                return true;
            }
        });

        stage.addActor(techButton);
    }

    /**
     * Builds the time bar as a group so the label can be placed relative to the bar image. It
     * regenerates a 25-point white font and replaces labelStyle; labels already built with the old
     * style object keep it.
     */
    private void initTimeBar(){
        timeGroup = new Group();
        timeGroup.setPosition(261, 400);
        Texture timeTexture = new Texture(Gdx.files.internal("HudAssets/timeBar.png"));
        timeBar = new Image(timeTexture);
        timeBar.setSize(150, 32);
        timeGroup.addActor(timeBar);
        //Set the font and label
        parameter.size = 25;
        font = generator.generateFont(parameter);
        labelStyle = new Label.LabelStyle(font, Color.WHITE);
        time = new Label("10", labelStyle);
        timeGroup.addActor(time);
        time.setPosition(60, 5);
        stage.addActor(timeGroup);
    }

    /**
     * Shows a bare number such as a countdown. The label is detached, updated and re-added so it
     * ends up as the group's last child and draws above the bar image, and it goes back to x = 60
     * because the other overload may have moved it.
     */
    public void updateTimeBar(int currentTime){
        time.remove();
        time.setText("" + currentTime);
        timeGroup.addActor(time);
        time.setPosition(60, 5);
    }

    /**
     * Shows text such as "Wave: 3", centered using the label's current width: a label 48 wide gets
     * x = (108 - 48) / 2 = 30, while one wider than 108 gets a negative x and starts left of the
     * group's origin.
     */
    public void updateTimeBar(String wave, int currentWave){
        time.remove();
        time.setText(wave + ": " + currentWave);
        timeGroup.addActor(time);
        time.setPosition((108 - time.getWidth()) / 2, 5); //Centered at 108
    }

    /**
     * The menu is built once and kept off the stage; the pause button and Resume add and remove
     * it. Buttons sit 51 apart (153, 102, 51, 0), so each 50-high button leaves a 1-pixel gap and
     * the stack fills 203 of the 204 height.
     */
    private void initPauseMenu(){
        //The pause menu will actually be a group
        pauseMenu = new Group();
        pauseMenu.setPosition(236, 113);
        pauseMenu.setSize(200, 204); //Pause menu will be 200 by 204 with each button being 50 == good Alignment

        resumeButton = new TextButton("Resume Game", textButtonStyle);
        resumeButton.setSize(200, 50);
        resumeButton.setPosition(0, 153);
        resumeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Resuming writes the static state that Room reads and detaches the menu, the same
                // two steps the pause button's toggle takes, so either path leaves state and menu
                // in step.
                Room.state = Utility.State.Running;
                pauseMenu.remove();
                return true;
            }
        });

        indexButton = new TextButton("Index", textButtonStyle);
        indexButton.setSize(200, 50);
        indexButton.setPosition(0, 102);

        optionsButton = new TextButton("Options", textButtonStyle);
        optionsButton.setSize(200, 50);
        optionsButton.setPosition(0, 51);

        // With no setPosition call, End Game stays at the group's origin (0, 0), the bottom of the
        // stack.
        endGameButton = new TextButton("End Game", textButtonStyle);
        endGameButton.setSize(200, 50);

        endGameButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Switches to the mode-select screen, which StartGame holds as a static field.
                game.setScreen(StartGame.survivalModeSelectScreen);
                return true;
            }
        });

        pauseMenu.addActor(resumeButton);
        pauseMenu.addActor(optionsButton);
        pauseMenu.addActor(indexButton);
        pauseMenu.addActor(endGameButton);
    }

    /**
     * Top-right pause toggle; the constructor adds it to the stage.
     */
    private void initPauseButton(){
        pauseButtonTex = new Texture(Gdx.files.internal("HudAssets/pauseButtonFiller.png"));
        pauseButton = new Image(pauseButtonTex);
        pauseButton.setSize(48, 48);
        pauseButton.setPosition(620, 380);
        pauseButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any state other than Running, not only Paused, takes the else branch and becomes
                // Running, so each press either pauses or resumes.
                if(Room.state == Utility.State.Running){
                    Room.state = Utility.State.Paused;
                    // Adding the menu last makes it draw above everything already on the stage.
                    stage.addActor(pauseMenu);
                    // Prints the current world size, which ExtendViewport can make larger than the
                    // virtual size.
                    System.out.println("Game width: " + viewPort.getWorldWidth());
                    System.out.println("Game height: " + viewPort.getWorldHeight());
                }else{
                    Room.state = Utility.State.Running;
                    pauseMenu.remove();
                }
                return true;
            }
        });
    }

    /**
     * Builds the right-hand stats panel off-stage; displayTowerStats fills in the values and puts
     * it on the stage.
     */
    private void initTowerStatsGroup(){
        towerStats = new Group(); //TowerStats is going to be a group
        towerStatsBackgroundTex = new Texture(Gdx.files.internal("TowerAssets/testBackground.png"));
        towerStatsBackgroundImg = new Image(towerStatsBackgroundTex);
        towerStats.addActor(towerStatsBackgroundImg);
        towerStats.setSize(100, Room.virtualHeight); //Need set size if we are doing setX(X), otherwise position does nothing since towerstats width will be 0
        // The x position is read from the world width once, here, and is not recomputed if the
        // viewport later changes size.
        towerStats.setX(viewPort.getWorldWidth() - 100); //100 because our towerStats panel width is 100

        // Needs tower1Tex from initImages; displayTowerStats replaces this image on every call.
        givenTower = new Image(tower1Tex); //Tower will be default but updated when highlighted tower is created
        givenTower.setPosition(26, 370);
        towerStats.addActor(givenTower);

        attackLabel = new Label("Attack: ", statStyle);
        rangeLabel = new Label("Range: ", statStyle);
        attackLabel.setPosition(10, 330);
        rangeLabel.setPosition(10, 300);
        towerStats.addActor(attackLabel);
        towerStats.addActor(rangeLabel);
        // Value labels start empty. displayTowerStats swaps in new ones at x 65, beside their
        // captions at x 10.
        attackValue = new Label("", statStyle);
        rangeValue = new Label("", statStyle);
        towerStats.addActor(attackValue);
        towerStats.addActor(rangeValue);
        atkSpd = new Label("Atk Spd: ", statStyle);
        atkSpd.setPosition(10, 270);
        // atkSpdValue is not added yet; displayTowerStats calls remove on it first, which does
        // nothing for an actor with no parent, then adds the new label.
        atkSpdValue = new Label("", statStyle);
        towerStats.addActor(atkSpd);
    }

    /**
     * Uses the same 100-wide strip and x as the tower stats panel, so the two overlap when both
     * are on the stage; the castle image sits at the group's bottom-left corner.
     */
    private void initCastleStatsGroup(){
        castleGroup = new Group();
        castleGroup.setSize(100, Room.virtualHeight);
        castleGroup.setX(viewPort.getWorldWidth() - 100);
        castleBackgroundImg = new Image(new Texture(Gdx.files.internal("TowerAssets/testBackground.png")));
        castleGroup.addActor(castleBackgroundImg);

        castleImg = new Image(new Texture(Gdx.files.internal("SurvivalModeAssets/customcastle.jpg")));
        castleImg.setSize(48, 48);
        castleGroup.addActor(castleImg);

    }


    /**
     * Adding an actor that is already on the stage moves it to the top of the draw order instead
     * of adding it twice; nothing here takes the panel off, and getCastleGroup hands the group out
     * to callers.
     */
    public void displayCastleStats(){
        stage.addActor(castleGroup);
    }



    public Group getCastleGroup(){
        return castleGroup;
    }
    /**
     * Replaces the preview image and the three value labels with new actors instead of editing
     * them, then puts the panel on the stage or back on top. Attack speed is shown as its
     * reciprocal: atkspd 0.5 displays "2.0", and atkspd 0 displays "Infinity" under double
     * division.
     */
    public void displayTowerStats(Texture tex, int attack, int range, double atkspd){
        givenTower.remove(); //Remove the current tower
        givenTower = new Image(tex);
        givenTower.setPosition(26, 370);
        towerStats.addActor(givenTower);
        stage.addActor(towerStats);
        attackValue.remove();
        attackValue = new Label(attack + "", statStyle);
        attackValue.setPosition(65, 330);
        rangeValue.remove();
        rangeValue = new Label(range + "", statStyle);
        rangeValue.setPosition(65, 300);
        atkSpdValue.remove();
        atkSpdValue = new Label((1 / atkspd) + "", statStyle);
        atkSpdValue.setPosition(65, 270);
        towerStats.addActor(atkSpdValue);
        towerStats.addActor(attackValue);
        towerStats.addActor(rangeValue);
    }
    public Group getTowerStatsGroup(){
        return towerStats;
    }

    /**
     * Builds four styles from the shared generator: 15-point black stat text, 25-point white
     * labels, 15-point white costs and a 25-point text button. The font field is reassigned three
     * times, so it only ever points at the last font, while the earlier fonts stay reachable
     * through the styles that hold them.
     */
    private void initLabelStyles(){
        parameter.size = 15;
        statFont = generator.generateFont(parameter);
        statStyle = new Label.LabelStyle(statFont, Color.BLACK);
        parameter.borderWidth = 0;
        parameter.size = 25;

        font = generator.generateFont(parameter);
        labelStyle = new Label.LabelStyle(font, Color.WHITE);

        parameter.size = 15;
        font = generator.generateFont(parameter);
        costStyle = new Label.LabelStyle(font, Color.WHITE);

        parameter.size = 25;
        font = generator.generateFont(parameter);
        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = font;
        // These drawable names must exist in the atlas added to the skin, or the lookup fails.
        textButtonStyle.up = skin.getDrawable("buttonGrey");
        textButtonStyle.down = skin.getDrawable("buttonPressed");
    }

    private void initLabels(){
        // Gold is shown as two labels at the same height, and only goldValue changes later; its
        // starting text is the literal 100, not a read of gameScreen.gold.
        goldLabel = new Label("Gold:", labelStyle);
        goldLabel.setPosition(25, 400);
        goldValue = new Label("100", labelStyle);
        goldValue.setPosition(100, 400);

        stage.addActor(goldValue);
        stage.addActor(goldLabel);
        // Each price becomes plain text, so a price of 50 becomes the label "50".
        for(int x = 0; x < towerPrices.length; x++){
            towerCosts[x] = new Label(towerPrices[x] + "", costStyle);
        }
    }

    private void initScrollPane(){
        // The pane clips the tall shop column to the 48 by 230 cell it gets in the outer table and
        // lets it scroll up and down.
        scrollPane = new ScrollPane(scrollTable);
        scrollPane.setScrollingDisabled(true, false); //Disable X Scrolling, turn on Y scrolling
    }

    /**
     * Lays out the shop as one column in which each tower image row is followed by its price row:
     * towers 1 to 5 get a nested table with a coin and a cost label, towers 6 to 8 a coin icon
     * alone. Each coin loads its own Texture.
     */
    private void initScrollTable(){
        scrollTable = new Table();
        goldSymbol = new Image(new Texture(Gdx.files.internal("HudAssets/coin.png")));

        scrollTable.add(tower1).padBottom(5);
        scrollTable.row();
        Table temp = new Table();
        temp.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png"))));
        // The first cost label gets 20 pixels of left padding and the other four get 10.
        temp.add(towerCosts[0]).padLeft(20);
        scrollTable.add(temp).align(Align.left).padBottom(5);
        scrollTable.row();
        scrollTable.add(tower2).padBottom(5);
        scrollTable.row();
        Table temp2 = new Table();
        temp2.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png"))));
        temp2.add(towerCosts[1]).padLeft(10);
        scrollTable.add(temp2).align(Align.left).padBottom(5);
        scrollTable.row();
        scrollTable.add(tower3).padBottom(5);
        scrollTable.row();
        Table temp3 = new Table();
        temp3.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png"))));
        temp3.add(towerCosts[2]).padLeft(10);
        scrollTable.add(temp3).align(Align.left).padBottom(5);
        scrollTable.row();
        scrollTable.add(tower4).padBottom(5);
        scrollTable.row();
        Table temp4 = new Table();
        temp4.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png"))));
        temp4.add(towerCosts[3]).padLeft(10);
        scrollTable.add(temp4).align(Align.left).padBottom(5);
        scrollTable.row();
        scrollTable.add(tower5).padBottom(5);
        scrollTable.row();
        Table temp5 = new Table();
        temp5.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png"))));
        temp5.add(towerCosts[4]).padLeft(10);
        scrollTable.add(temp5).align(Align.left).padBottom(5);
        scrollTable.row();
        scrollTable.add(tower6).padBottom(5);
        scrollTable.row();
        // A bare coin row is left-aligned with 2 pixels of padding and 10 below, which is twice
        // the spacing of the other rows.
        scrollTable.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png")))).align(Align.left).padLeft(2).padBottom(10);
        scrollTable.row();
        scrollTable.add(tower7).padBottom(5);
        scrollTable.row();
        scrollTable.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png")))).align(Align.left).padLeft(2).padBottom(10);
        scrollTable.row();
        scrollTable.add(tower8).padBottom(5);
        scrollTable.row();
        scrollTable.add(new Image(new Texture(Gdx.files.internal("HudAssets/coin.png")))).align(Align.left).padLeft(2).padBottom(10);
    }


    /**
     * Creates the shop background, eight tower images with their buy listeners, and the tab that
     * opens and closes the shop panel.
     */
    private void initImages(){
        towerBackgroundTexture = new Texture(Gdx.files.internal("HudAssets/towerSelectBackground.png"));
        towerBackgroundImg = new Image(towerBackgroundTexture);
        towerBackgroundImg.setSize(80, 250);
        towerBackgroundImg.setPosition(0, 91);

        tower1Tex = new Texture(Gdx.files.internal("HudAssets/tower1Filler.png"));
        tower1 = new Image(tower1Tex);
        tower1.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Gold is checked and spent at touch time: with 120 gold a touch leaves 70 and a
                // second touch leaves 20, after which touches do nothing but still return true.
                if(gameScreen.gold >= 50){
                        gameScreen.buyingTower1 = true;
                        gameScreen.gold -= 50;
                        // Removing and re-adding goldValue after setText moves it to the end of
                        // the stage's children, so it draws above actors added since, such as the
                        // open shop panel.
                        goldValue.remove();
                        goldValue.setText("" + gameScreen.gold);
                        stage.addActor(goldValue);
                    }
                return true;
            }
        });

        tower2Tex = new Texture(Gdx.files.internal("HudAssets/tower2Filler.png"));
        tower2 = new Image(tower2Tex);
        tower2.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same pattern at 100 gold; raising the flag and spending happen together, so gold
                // is gone as soon as the shop image is touched.
                if(gameScreen.gold >= 100){
                    gameScreen.buyingTower2 = true;
                    gameScreen.gold -= 100;
                    goldValue.remove();
                    goldValue.setText("" + gameScreen.gold);
                    stage.addActor(goldValue);
                }

                return true;
            }
        });

        tower3Tex = new Texture(Gdx.files.internal("HudAssets/tower3Filler.png"));
        tower3 = new Image(tower3Tex);
        tower3.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same pattern at 300 gold.
                if(gameScreen.gold >= 300){
                    gameScreen.buyingTower3 = true;
                    gameScreen.gold -= 300;
                    goldValue.remove();
                    goldValue.setText("" + gameScreen.gold);
                    stage.addActor(goldValue);
                }

                return true;
            }
        });


        tower4Tex = new Texture(Gdx.files.internal("HudAssets/tower4Filler.png"));
        tower4 = new Image(tower4Tex);
        tower4.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same pattern at 250 gold.
                if(gameScreen.gold >= 250){
                    gameScreen.buyingTower4 = true;
                    gameScreen.gold -= 250;
                    goldValue.remove();
                    goldValue.setText("" + gameScreen.gold);
                    stage.addActor(goldValue);
                }

                return true;
            }
        });

        tower5Tex = new Texture(Gdx.files.internal("HudAssets/tower5Filler.png"));
        tower5 = new Image(tower5Tex);
        tower5.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same pattern at 200 gold.
                if(gameScreen.gold >= 200){
                    gameScreen.buyingTower5 = true;
                    gameScreen.gold -= 200;
                    goldValue.remove();
                    goldValue.setText("" + gameScreen.gold);
                    stage.addActor(goldValue);
                }

                return true;
            }
        });
        tower6Tex = new Texture(Gdx.files.internal("HudAssets/tower6Filler.png"));
        tower6 = new Image(tower6Tex);
        tower6.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Tower 6 raises its flag without checking or spending gold.
                gameScreen.buyingTower6 = true;
                System.out.println("TAPPED");
                return true;
            }
        });
        tower7Tex = new Texture(Gdx.files.internal("HudAssets/tower7Filler.png"));
        tower7 = new Image(tower7Tex);
        tower8Tex = new Texture(Gdx.files.internal("HudAssets/tower8Filler.png"));
        tower8 = new Image(tower8Tex);

        tabTex = new Texture(Gdx.files.internal("HudAssets/tabFiller2.png"));
        tabImage = new Image(tabTex);
        tabImage.setSize(20, 60);
        tabImage.setPosition(0, 186); //Vertically centered on the tower background panel

        // The tab is the only control that opens and closes the shop, and it keeps
        // panelIsExpanded, the stage actors and towerBackgroundRect in step.
        tabImage.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Toggle the tower selection panel
                if(!panelIsExpanded){
                    // Opening adds the background before the table so the tower list draws over
                    // it, and moves the tab to x 80, the background's width, so it sits at the
                    // panel's right edge.
                    stage.addActor(towerBackgroundImg);
                    stage.addActor(table);
                    tabImage.setX(80);
                    towerBackgroundRect.setWidth(80);
                    panelIsExpanded = true;
                }else{
                    // Closing undoes each step: both actors leave the stage, the tab returns to
                    // the screen edge and the rectangle shrinks to zero width.
                    towerBackgroundImg.remove();
                    table.remove();
                    tabImage.setX(0);
                    towerBackgroundRect.setWidth(0);
                    panelIsExpanded = false;
                }
                return true;
            }
        });
    }

}
