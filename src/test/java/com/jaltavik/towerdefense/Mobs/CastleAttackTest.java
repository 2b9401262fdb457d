package com.jaltavik.towerdefense.Mobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.HeadlessGdx;
import org.junit.Before;
import org.junit.Test;

public class CastleAttackTest {
    Castle castle;

    @Before
    public void buildCastle() {
        HeadlessGdx.init();
        castle = new Castle(null);
    }

    /** Walks the whole path, one block a step, and returns the castle's health lost by the first attack. */
    int walkAndAttack(Mob m) {
        while (!m.isAttacking) {
            m.travel(1f);
        }
        assertEquals(144, m.sprite.getX(), 0);
        assertEquals(192, m.sprite.getY(), 0);
        int before = castle.gethealth();
        m.travel(1f);
        return before - castle.gethealth();
    }

    /** Orc and Mount hit every second with their damage, a Demolisher hits 50 once and goes. */
    @Test
    public void mobsAtTheEndOfThePathAttackTheCastle() {
        Orc orc = new Orc(10, 48, castle);
        assertEquals(10, walkAndAttack(orc));
        orc.travel(0.5f);
        assertEquals(990, castle.gethealth());
        orc.travel(0.6f);
        assertEquals(980, castle.gethealth());
        assertFalse(orc.toBeRemoved);

        Mount mount = new Mount(10, 48, castle);
        assertEquals(10, walkAndAttack(mount));
        mount.travel(1.1f);
        assertEquals(960, castle.gethealth());

        Demolisher demolisher = new Demolisher(10, 48, castle);
        assertEquals(50, walkAndAttack(demolisher));
        assertTrue(demolisher.toBeRemoved);
    }

    /** An Orc built on a texture it is given disposes without failing. */
    @Test
    public void orcOnAGivenTextureDisposes() {
        new Orc(10, 2, new Texture(Gdx.files.internal("MobAssets/orc.png")), castle).dispose();
    }
}
