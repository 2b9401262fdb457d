/*
 * Base tower. Each frame, handleMobs adds the frame time, drops one removed target and refreshes
 * the list of mobs in range. Once the cooldown has passed, it fires a projectile at the oldest mob
 * in that list and adds it to the shared GameScreen projectile list. Subclasses change the range,
 * fire rate, texture or projectile type.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Projectiles.Projectile;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Hud;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

import java.util.ArrayList;

public class Tower {

    protected boolean isSelected;

    /**
     * Scale from screen pixels to virtual units, read once when the tower is built; on a
     * 1344-pixel-wide screen ratioW is 0.5.
     */
    double ratioW = (double)Room.virtualWidth/Gdx.graphics.getWidth();
    double ratioH = (double)Room.virtualHeight/Gdx.graphics.getHeight();

    public int rangeValue = 3;
    public double fireRate = 1.5;
    protected float time = 0;


    public int damage = 2;

    Texture towerTex;
    public Sprite tower;

    boolean first = true;

    protected ArrayList<Mob> stack;

    public Circle range;

    public Tower() {
        towerTex = new Texture(Gdx.files.internal("test_tower_1.png"));
        tower = new Sprite(towerTex);
        stack = new ArrayList<Mob>();
        // A radius of 3 × 48 + 24 = 168 reaches half a tile past three tiles. The circle is
        // centred wherever the sprite is at this point.
        range = new Circle(tower.getX(), tower.getY(), Room.blocks(rangeValue) + 24);
    }

    public float getRange() {
        // Radius in tiles, so 168 / 48 gives 3.5.
        return range.radius/Room.blocks(1);
    }

    public void handleMobs(ArrayList<Mob> mobs, float dt) {
        // Drops removed mobs, checks which mobs are in range of the Tower and attacks them
        time += dt;

        for (Mob m : stack) {
            if (m.toBeRemoved) {
                // The break is required because removing inside a for-each would make the next
                // step throw ConcurrentModificationException. As a result, each call drops at most
                // one removed mob.
                stack.remove(m);
                break;
            }
        }

        detectMobs(mobs);

        attackMobs();
    }

    protected void detectMobs(ArrayList<Mob> mobs) {
        for (Mob m : mobs) {
            if (range.contains(m.getLoc()) && !stack.contains(m)) {
                stack.add(m);
            }else if (!range.contains(m.getLoc()) && stack.contains(m)) {
                stack.remove(m);
                break;
            }
        }
    }

    private void attackMobs() {
        // The first shot fires at once. After that, time must exceed fireRate, so with fireRate
        // 1.5 and 0.5-second frames a shot fires on the fourth frame.
        if (stack.size() > 0 && (time > fireRate || first)) {
            System.out.println("Stack: " + stack);
            createProjectile(stack.get(0));
            time = 0;
            first = false;
        }
    }

    public void createProjectile(Mob m) {
        Projectile p = new Projectile(tower.getX(), tower.getY(), m, damage);
        GameScreen.projectiles.add(p);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean x) {
        isSelected = x;
    }

    public void handleTouch(float x, float y, Hud hud) {
        if (tower.getBoundingRectangle().contains(x,y)) {
            isSelected = true;
            hud.displayTowerStats(towerTex, damage, rangeValue, fireRate);
            GameScreen.towerSelected= true;
        }
    }

}
