package com.jaltavik.towerdefense.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jaltavik.towerdefense.Screens.StartGame;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(672, 432);
        new Lwjgl3Application(new StartGame(new ConsoleAdHandler()), config);
    }
}
