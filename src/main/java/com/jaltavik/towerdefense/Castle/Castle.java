/*
 * Models the player's castle: a sprite at the world origin, a CastleTower placed one block in from
 * that corner with its range circle on the same point, and hit points that mobs lower. A touch
 * inside the sprite marks it selected and tells the game screen to show the castle stats.
 */
package com.jaltavik.towerdefense.Castle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class Castle {
    public Sprite castleSprite;
    public CastleTower tower;
    GameScreen gameScreen;
    private int health;
    public boolean isSelected;

    public Castle(GameScreen screen) {
        this.gameScreen = screen;
        this.isSelected = false;
        this.castleSprite = new Sprite(new Texture(Gdx.files.internal("SurvivalModeAssets/customcastle.jpg")));
        this.tower = new CastleTower();
        // Starts at 1000; lowerHealth has no floor, so the value can go below zero.
        this.health = 1000;
        this.tower.tower.setPosition(this.castleSprite.getX() + Room.blocks(1), this.castleSprite.getY() + Room.blocks(1));
        this.tower.range.setPosition(this.tower.tower.getX(), this.tower.tower.getY());
    }

    public void lowerHealth(int amount) {
        this.health -= amount;
    }

    public int gethealth() {
        return this.health;
    }

    public void handleTouch(float x, float y) {
        if (this.castleSprite.getBoundingRectangle().contains(x, y)) {
            this.isSelected = true;
            this.gameScreen.hud.displayCastleStats();
            this.gameScreen.castleSelected = true;
        }
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
