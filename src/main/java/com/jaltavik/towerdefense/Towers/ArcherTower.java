/*
 * Archer tower with a circular reach of 3 × 48 + 24 = 168 units.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.math.Circle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class ArcherTower extends Tower {
    public ArcherTower() {
        rangeValue = 3;
        range = new Circle(tower.getX(), tower.getY(), Room.blocks(rangeValue) + 24);
    }
}
