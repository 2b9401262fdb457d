/*
 * Tower that fires Bomb projectiles, handing each one its target and the whole shared mob list.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Projectiles.Bomb;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;

import java.util.ArrayList;

public class BombTower extends Tower {
    ArrayList<Mob> mobs;

    public BombTower(ArrayList<Mob> mobs) {
        this.mobs = mobs;
        // Only towerTex changes here, so handleTouch shows this texture in the Hud. The sprite
        // built in Tower's constructor keeps the base texture.
        towerTex = new Texture(Gdx.files.internal("HudAssets/tower2Filler.png"));
    }

    @Override
    public void createProjectile(Mob m) {
        Bomb b = new Bomb(tower.getX(), tower.getY(), m, damage, mobs);
        GameScreen.projectiles.add(b);
    }
}
