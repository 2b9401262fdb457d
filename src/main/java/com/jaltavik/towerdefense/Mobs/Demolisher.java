/*
 * Enemy that walks the shared Mob route and, on arriving, deals one 50-point hit to the castle and
 * then marks itself for removal.
 */
package com.jaltavik.towerdefense.Mobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public class Demolisher extends Mob {
    Texture mobTex;

    public Demolisher(int health, int speed, Texture tex, Castle castle) {
        super(health, speed, tex, castle);
        this.damage = 50;
    }

    public Demolisher(int health, int speed, Castle castle) {
        super(health, speed, castle);
        this.mobTex = new Texture(Gdx.files.internal("MobAssets/Demolisher.png"));
        this.sprite = new Sprite(this.mobTex);
        this.damage = 50;
        this.sprite.translate(Room.blocks(3), Room.blocks(25));
    }

    @Override
    public void attack() {
        this.castle.lowerHealth(this.damage);
        System.out.println("Castle health: " + this.castle.gethealth());
        // Flagging here makes the first attack the demolisher's only one, unlike mobs that keep
        // hitting once per waitTime.
        this.toBeRemoved = true;
    }
}
