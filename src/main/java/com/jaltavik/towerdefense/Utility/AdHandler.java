/*
 * Platform hook that turns ad display on or off.
 */
package com.jaltavik.towerdefense.Utility;

public interface AdHandler {
    public void showAds(boolean show);
}
