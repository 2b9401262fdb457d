/*
 * Towers and Orcs are built directly on a castle with no game screen, and setUp replaces the
 * static projectile list so shots from one test never reach the next. placed moves the tower
 * sprite and puts its range 24 units in from that corner. flyAll advances every live projectile
 * 500 times before health is read.
 */
package com.jaltavik.towerdefense.Towers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.HeadlessGdx;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Mobs.Orc;
import com.jaltavik.towerdefense.Projectiles.Projectile;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class TowerFightTest {
    Castle castle;
    ArrayList<Mob> mobs = new ArrayList<>();

    @Before
    public void setUp() {
        HeadlessGdx.init();
        castle = new Castle(null);
        GameScreen.projectiles = new ArrayList<>();
    }

    Orc orcAt(float x, float y) {
        // Each Orc starts at health 10, so a later 6 means two 2-point hits.
        Orc orc = new Orc(10, 2, castle);
        orc.sprite.setPosition(x, y);
        mobs.add(orc);
        return orc;
    }

    <T extends Tower> T placed(T tower, float x, float y) {
        tower.tower.setPosition(x, y);
        tower.range.setPosition(x + 24, y + 24);
        return tower;
    }

    void flyAll() {
        for (int i = 0; i < 500; i++) {
            for (Projectile p : GameScreen.projectiles) {
                if (!p.toBeRemoved) p.travel();
            }
        }
    }

    /** A tower fires at once, then at its fire rate, always at the mob longest in range. */
    @Test
    public void towerShootsLongestInRangeAtItsFireRate() {
        ArcherTower archer = placed(new ArcherTower(), 200, 200);
        Orc first = orcAt(300, 200);
        archer.handleMobs(mobs, 0.1f);
        Orc second = orcAt(220, 260);
        orcAt(600, 600);
        // The Orc at (600, 600) is out of range; this call fires no shot, and the 0.3 after it
        // fires the second.
        archer.handleMobs(mobs, 1.3f);
        assertEquals(1, GameScreen.projectiles.size());
        archer.handleMobs(mobs, 0.3f);
        assertEquals(2, GameScreen.projectiles.size());
        flyAll();
        // Both shots went to the first Orc, the one in range longest, and none to the second, each
        // hit taking 2.
        assertEquals(6, first.getHealth());
        assertEquals(10, second.getHealth());
    }

    /** A bomb flies to where its mob was and hurts every mob in its blast, no others. */
    @Test
    public void bombHurtsEveryMobInItsBlast() {
        BombTower bombTower = placed(new BombTower(mobs), 200, 300);
        Orc target = orcAt(300, 300);
        Orc near = orcAt(330, 310);
        Orc far = orcAt(420, 300);
        bombTower.handleMobs(mobs, 0.1f);
        target.sprite.setPosition(600, 600);
        // The target moves away after the shot and near moves to (330, 290); the bomb still lands
        // where the target was, hitting near for 2 and missing far at x 420.
        near.sprite.translate(0, -20);
        flyAll();
        assertEquals(10, target.getHealth());
        assertEquals(8, near.getHealth());
        assertEquals(10, far.getHealth());
    }

    /** A bomb whose mobs are all gone before it lands is removed, not left flying. */
    @Test
    public void bombIsRemovedOnceEveryMobIsGone() {
        BombTower bombTower = placed(new BombTower(mobs), 200, 300);
        orcAt(300, 300);
        bombTower.handleMobs(mobs, 0.1f);
        // Emptying the list before the bomb lands leaves it no mob to follow.
        mobs.clear();
        flyAll();
        assertTrue(GameScreen.projectiles.get(0).toBeRemoved);
    }

    /** The beam tower finds mobs in its rectangle only. */
    @Test
    public void beamTowerFindsMobsInItsRectangle() {
        BeamTower beam = new BeamTower();
        beam.tower.setPosition(100, 100);
        // Unlike placed, this puts the range at the tower's corner; only the Orc at (280, 100)
        // falls inside it.
        beam.range.setPosition(100, 100);
        Orc above = orcAt(130, 160);
        Orc along = orcAt(280, 100);
        beam.handleMobs(mobs, 0.1f);
        assertEquals(List.of(along), beam.stack);
        flyAll();
        assertEquals(8, along.getHealth());
        assertEquals(10, above.getHealth());
    }
}
