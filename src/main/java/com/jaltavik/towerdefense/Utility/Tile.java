package com.jaltavik.towerdefense.Utility;

import com.badlogic.gdx.math.Rectangle;

/**
 * One map cell. It is occupied once a tower stands on it or the map marks it as not buildable.
 */
public class Tile extends Rectangle {
    boolean occupied;

    public Tile(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }

    public boolean isOccupied() {
        return occupied;
    }
}
