/*
 * Creates towers at touch points and keeps every placed tower in one list, along with a fixed
 * table of five tower prices. Each add method builds its tower, appends it to the list, then
 * centres the tower's sprite on the touch.
 */
package com.jaltavik.towerdefense.Utility;

import com.badlogic.gdx.math.Vector3;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Towers.ArcherTower;
import com.jaltavik.towerdefense.Towers.BeamTower;
import com.jaltavik.towerdefense.Towers.BombTower;
import com.jaltavik.towerdefense.Towers.MeleeTower;
import com.jaltavik.towerdefense.Towers.SniperTower;
import com.jaltavik.towerdefense.Towers.Tower;

import java.util.ArrayList;

public class TowerHandler {

    public ArrayList<Tower> towers;
    public int[] towerPrices;

    public TowerHandler() {
        towers = new ArrayList<Tower>();
        towerPrices= new int[]{50, 100, 300, 250, 200};
    }

    public void addArcherTower(Vector3 touch) {
        ArcherTower t1 = new ArcherTower();
        towers.add(t1);
        // Subtracting half the sprite size centres it on the touch; a touch at (200, 100) with a
        // 48 by 48 sprite puts the corner at (176, 76).
        t1.tower.setPosition(touch.x - t1.tower.getWidth()/2, touch.y - t1.tower.getHeight()/2);
    }

    public void addBombTower(Vector3 touch, ArrayList<Mob> mobs) {
        // Only the bomb tower takes the mob list, which its bombs receive.
        BombTower b1 = new BombTower(mobs);
        towers.add(b1);
        b1.tower.setPosition(touch.x - b1.tower.getWidth()/2, touch.y - b1.tower.getHeight()/2);
    }

    public void addSniperTower(Vector3 touch) {
        SniperTower s1 = new SniperTower();
        towers.add(s1);
        s1.tower.setPosition(touch.x - s1.tower.getWidth()/2, touch.y - s1.tower.getHeight()/2);
    }

    public void addBeamTower(Vector3 touch) {
        BeamTower be1= new BeamTower();
        towers.add(be1);
        be1.tower.setPosition(touch.x - be1.tower.getWidth()/2, touch.y - be1.tower.getHeight()/2);
    }

    public void addMeleeTower(Vector3 touch) {
        MeleeTower m1 = new MeleeTower();
        towers.add(m1);
        m1.tower.setPosition(touch.x - m1.tower.getWidth()/2, touch.y - m1.tower.getHeight()/2);
    }
}
