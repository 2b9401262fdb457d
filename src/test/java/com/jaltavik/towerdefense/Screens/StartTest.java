/*
 * Each test starts a fresh StartGame with the console ad handler while System.out is redirected
 * into a buffer, so adCalls can read the ad calls back in order. The window size lives in static
 * HeadlessGdx fields, so restore puts it back to 672 x 432 for the next test.
 */
package com.jaltavik.towerdefense.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltavik.towerdefense.HeadlessGdx;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.desktop.ConsoleAdHandler;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StartTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    StartGame game;

    @Before
    public void start() {
        HeadlessGdx.init();
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
        game = new StartGame(new ConsoleAdHandler());
        game.create();
    }

    @After
    public void restore() {
        System.setOut(console);
        HeadlessGdx.resize(game, 672, 432);
    }

    String adCalls() {
        // Keeps only the lines that start with showAds and joins them with spaces; with no calls
        // the result is empty.
        return out.toString().lines().filter(l -> l.startsWith("showAds")).collect(Collectors.joining(" "));
    }

    /** The start hides ads through the stand-in and shows the start menu. */
    @Test
    public void startShowsStartMenuAndHidesAds() {
        assertTrue(game.getScreen() instanceof StartMenu);
        assertEquals("showAds(false)", adCalls());
    }

    /** On a window resized to twice the size, the Play tap still lands on the button. */
    @Test
    public void playOpensGameModeScreenAfterResize() {
        HeadlessGdx.resize(game, 1344, 864);
        // At 1344 x 864 the extend viewport scales by exactly 2, so the window centre (672, 432)
        // maps to virtual (336, 216), inside the Play button's 201–471 by 196–236.
        HeadlessGdx.tap(672, 432);
        assertSame(StartGame.gameModeScreen, game.getScreen());
    }

    /** Mode screen, survival setup with its drop-downs, then the game. */
    @Test
    public void survivalPictureLeadsToSetupAndStartOpensGame() {
        game.setScreen(StartGame.gameModeScreen);
        HeadlessGdx.tapAt(100 + 112, 144 + 72);
        assertSame(StartGame.gameModeScreen, game.getScreen());
        HeadlessGdx.tapAt(400 + 112, 144 + 72);
        SurvivalModeSelectScreen setup = StartGame.survivalModeSelectScreen;
        assertSame(setup, game.getScreen());

        HeadlessGdx.tapAt(500, 275);
        setup.render(0.5f);
        // The second tap lies three 20-unit rows below the first and picks an entry from the list
        // the first tap opened.
        HeadlessGdx.tapAt(480, 275 - 20 * 3);
        assertEquals("Hard", setup.difficultyBox.getSelected());

        HeadlessGdx.tapAt(435, 150);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals("showAds(false) showAds(true) showAds(false)", adCalls());
    }
}
