package com.jaltavik.towerdefense.Castle;

import com.badlogic.gdx.math.Circle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;
import com.jaltavik.towerdefense.Towers.Tower;

/**
 * Range radius is five blocks plus 24; Castle centres it where it places the tower.
 */
public class CastleTower extends Tower {
    public CastleTower() {
        this.fireRate = 2.5d;
        this.rangeValue = 5;
        this.range = new Circle(this.tower.getX(), this.tower.getY(), Room.blocks(this.rangeValue) + 24);
    }
}
