/*
 * Each test starts a new survival game. countdown renders three one-second frames, the time the
 * countdown takes to release the next wave. killWave lowers every mob's health by 100, then
 * renders 2.5-second frames, at most 20, until the wave's list is empty. kinds returns the classes
 * of the current wave in list order.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltavik.towerdefense.HeadlessGdx;
import com.jaltavik.towerdefense.Mobs.Demolisher;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Mobs.Mount;
import com.jaltavik.towerdefense.Mobs.Orc;
import com.jaltavik.towerdefense.Utility.WaveHandler;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WaveTest {
    GameScreen screen;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startGame() {
        screen = HeadlessGdx.newSurvivalGame();
    }

    String timeBar() {
        return screen.hud.time.getText().toString();
    }

    void countdown() {
        for (int i = 0; i < 3; i++) {
            screen.render(1f);
        }
    }

    List<Class<?>> kinds() {
        List<Class<?>> kinds = new ArrayList<>();
        for (Mob m : GameScreen.wave.mobs) {
            kinds.add(m.getClass());
        }
        return kinds;
    }

    void killWave() {
        for (Mob m : GameScreen.wave.mobs) {
            m.lowerHealth(100);
        }
        // The 20-frame cap keeps the loop finite if a mob is never removed.
        for (int i = 0; i < 20 && !GameScreen.wave.mobs.isEmpty(); i++) {
            screen.render(2.5f);
        }
    }

    /** Countdown, the file's waves released one per spawn time, and nothing after DONE. */
    @Test
    public void wavesComeFromTheFileUntilDone() {
        screen.render(1f);
        assertEquals("2", timeBar());
        screen.render(1f);
        assertEquals("1", timeBar());
        screen.render(1f);
        assertEquals("Wave: 1", timeBar());
        assertEquals(List.of(Orc.class, Orc.class, Mount.class), kinds());
        assertEquals(10, GameScreen.wave.mobs.get(0).getHealth());

        // Three seconds in, only the first mob has left its start at y 1200; the second is still
        // waiting for its spawn time.
        screen.render(1.5f);
        screen.render(1.5f);
        assertTrue(GameScreen.wave.mobs.get(0).sprite.getY() < 1200);
        assertEquals(1200, GameScreen.wave.mobs.get(1).sprite.getY(), 0);

        killWave();
        // Gold stands at 130 after these three kills, against 110 in the last test, where a single
        // Orc dies.
        assertEquals(130, GameScreen.gold);
        assertEquals("130", screen.hud.goldValue.getText().toString());
        countdown();
        assertEquals("Wave: 2", timeBar());
        assertEquals(List.of(Orc.class, Demolisher.class, Mount.class, Orc.class), kinds());
        assertEquals(12, GameScreen.wave.mobs.get(0).getHealth());

        killWave();
        countdown();
        assertEquals("Wave: 3", timeBar());
        killWave();
        countdown();
        // After wave three nothing more spawns through four further seconds, and the bar keeps its
        // last wave label.
        screen.render(1f);
        countdown();
        assertTrue(GameScreen.wave.mobs.isEmpty());
        assertEquals("Wave: 3", timeBar());
    }

    /** A wave file entry with three-digit health loads with its health and speed. */
    @Test
    public void threeDigitHealthLoads() throws IOException {
        File file = folder.newFile("Waves.txt");
        // One wave with an Orc of health 100 and speed 3 and a Mount of health 250 and speed 12.
        Files.writeString(file.toPath(), "1: ST2 @Orc H100 S3 @Mou H250 S12 #\nDONE ");
        WaveHandler wave = new WaveHandler(file.getPath(), screen.hud, screen.castle);
        wave.getWave();
        assertEquals(100, wave.mobs.get(0).getHealth());
        assertEquals(250, wave.mobs.get(1).getHealth());
        wave.mobs.get(1).travel(1f);
        // Speed 12 moves the Mount from y 1200 to 1188 in one one-second travel.
        assertEquals(1188, wave.mobs.get(1).sprite.getY(), 0);
    }

    /** With no tower placed, the castle's own tower kills an Orc that reached the castle. */
    @Test
    public void castleTowerKillsOrcAtTheCastle() {
        countdown();
        // Clearing indexes 1 and 2 leaves only the first Orc in the wave.
        GameScreen.wave.mobs.subList(1, 3).clear();
        Mob orc = GameScreen.wave.mobs.get(0);
        // Up to 5000 frames of 0.05 s, 250 simulated seconds, let the Orc walk to the castle and
        // the castle's tower kill it.
        for (int i = 0; i < 5000 && !GameScreen.wave.mobs.isEmpty(); i++) {
            screen.render(0.05f);
        }
        assertTrue(orc.isAttacking);
        assertTrue(screen.castle.gethealth() < 1000);
        assertTrue(GameScreen.wave.mobs.isEmpty());
        assertEquals(110, GameScreen.gold);
        screen.render(1f);
        // Once the wave list is empty, the next countdown starts at the following render.
        assertEquals("2", timeBar());
    }
}
