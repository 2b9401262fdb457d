/*
 * Game entry point that keeps the ad handler and both mode-select screens in static fields so
 * other screens can reach them. create builds those screens, hides ads and opens the start menu,
 * and render lets Game draw the active screen.
 */
package com.jaltavik.towerdefense.Screens;

import com.badlogic.gdx.Game;
import com.jaltavik.towerdefense.Utility.AdHandler;

public class StartGame extends Game {

    public static AdHandler handler;

    public static gameModeSelectScreen gameModeScreen;
    public static SurvivalModeSelectScreen survivalModeSelectScreen;

    public StartGame(AdHandler handler)
    {
        // Must be set before create runs, because create calls showAds on it.
        StartGame.handler = handler;
    }

    @Override
    public void create() {
        gameModeScreen = new gameModeSelectScreen(this);
        survivalModeSelectScreen = new SurvivalModeSelectScreen(this);
        handler.showAds(false);
        setScreen(new StartMenu(this));
    }

    @Override
    public void render()
    {
        super.render();
    }

    @Override
    public void dispose() {

    }
}
