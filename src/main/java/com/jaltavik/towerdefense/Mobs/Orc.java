/*
 * Enemy that follows the shared Mob route and deals 10 damage to the castle on each attack
 * interval, printing the castle's remaining health.
 */
package com.jaltavik.towerdefense.Mobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class Orc extends Mob {
    Texture spriteTex;

    public Orc(int health, int speed, Texture tex, Castle castle) {
        super(health, speed, tex, castle);
        this.damage = 10;
    }

    public Orc(int health, int speed, Castle castle) {
        super(health, speed, castle);
        this.spriteTex = new Texture(Gdx.files.internal("MobAssets/orc.png"));
        this.sprite = new Sprite(this.spriteTex);
        this.damage = 10;
        this.sprite.translate(Room.blocks(3), Room.blocks(25));
    }

    @Override
    public void dispose() {
        super.dispose();
        // Only the three-argument constructor sets spriteTex, so it is null and skipped for orcs
        // built from a given texture.
        if (this.spriteTex != null) {
            this.spriteTex.dispose();
        }
    }

    @Override
    public void attack() {
        this.castle.lowerHealth(this.damage);
        System.out.println("Castle health: " + this.castle.gethealth());
    }
}
