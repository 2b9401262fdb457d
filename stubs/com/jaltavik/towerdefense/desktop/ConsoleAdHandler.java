package com.jaltavik.towerdefense.desktop;

import com.jaltavik.towerdefense.Utility.AdHandler;

/**
 * Stand-in for the ad service, which is not part of this desktop build: it shows no ad and only
 * reports each call on the console.
 */
public class ConsoleAdHandler implements AdHandler {
    @Override
    public void showAds(boolean show) {
        System.out.println("showAds(" + show + ")");
    }
}
