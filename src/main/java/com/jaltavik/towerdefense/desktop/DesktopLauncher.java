/*
 * Opens a desktop window of exactly the 672 x 432 virtual size, so the viewport starts unscaled,
 * and runs the game with the console ad handler.
 */
package com.jaltavik.towerdefense.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jaltavik.towerdefense.Screens.GenericScreen;
import com.jaltavik.towerdefense.Screens.StartGame;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(GenericScreen.virtualWidth, GenericScreen.virtualHeight);
        new Lwjgl3Application(new StartGame(new ConsoleAdHandler()), config);
    }
}
