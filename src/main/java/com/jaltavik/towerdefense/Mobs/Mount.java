/*
 * Enemy that follows the shared Mob route and deals 10 damage to the castle on each attack
 * interval once it arrives, printing the castle's remaining health.
 */
package com.jaltavik.towerdefense.Mobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class Mount extends Mob {
    Texture spriteTex;

    public Mount(int health, int speed, Texture tex, Castle castle) {
        super(health, speed, tex, castle);
        this.damage = 10;
    }

    public Mount(int health, int speed, Castle castle) {
        super(health, speed, castle);
        // Mount has no dispose of its own, so Mob.dispose frees this texture through the sprite.
        this.spriteTex = new Texture(Gdx.files.internal("MobAssets/mount.png"));
        this.sprite = new Sprite(this.spriteTex);
        this.damage = 10;
        this.sprite.translate(Room.blocks(3), Room.blocks(25));
    }

    /**
     * Hits the castle with its damage on every attack, as an Orc does.
     */
    @Override
    public void attack() {
        this.castle.lowerHealth(this.damage);
        System.out.println("Castle health: " + this.castle.gethealth());
    }
}
