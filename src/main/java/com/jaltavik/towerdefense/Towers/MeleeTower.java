/*
 * Short-range tower with a circular reach of 1 × 48 + 24 = 72 units.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.math.Circle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class MeleeTower extends Tower {
    public MeleeTower() {
        rangeValue = 1;
        range = new Circle(tower.getX(), tower.getY(), Room.blocks(rangeValue) + 24);
    }
}
