/*
 * Long-range tower with a radius of 5 × 48 + 24 = 264 units, waiting over 2.5 seconds between
 * shots after its first.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.math.Circle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class SniperTower extends Tower {
    public SniperTower() {
        fireRate = 2.5;
        rangeValue = 5;
        range = new Circle(tower.getX(), tower.getY(), Room.blocks(rangeValue) + 24);
    }
}
