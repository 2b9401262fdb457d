package com.jaltavik.towerdefense.Utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Mobs.Demolisher;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Mobs.Mount;
import com.jaltavik.towerdefense.Mobs.Orc;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Hud;

import java.util.ArrayList;

/**
 * Loads waves from a '#'-separated text file and spawns, moves and removes their mobs.
 */
public class WaveHandler {

    double spawnTime;
    Hud hud;
    Castle castle;
    int currentWave;
    FileHandle handle;
    public String info;
    String[] wavesArray;
    public ArrayList<Mob> mobs;
    public int order;
    public boolean waveOver;

    int timer;
    float elTimer;
    double elTime;

    int amt;

    public WaveHandler(String mobsFile, Hud hud, Castle c) {
        this.hud = hud;
        castle = c;

        currentWave= 0;
        handle = Gdx.files.internal(mobsFile);
        // Reads in the entire file and stores them as a string
        info = handle.readString();

        // Splits file into an array of Strings so I can use each individually for easy data access
        wavesArray = info.split("#");

        mobs = new ArrayList<>();


        order = 0;
        waveOver = true;

        // Seconds of countdown before a wave starts.
        timer = 3;
        elTimer = 0;
        elTime = 0;

        amt = 0;
    }

    public void getWave() {

        // Get current Wave and it's mobs
        String current = wavesArray[currentWave];

        // Will hold the index of all mobs in the wave
        ArrayList<Integer> numMobs = new ArrayList<Integer>();

        // If the current wave is DONE then the game is over and nothing is to be done with the array

        if (current.substring(0, current.lastIndexOf(" ")).trim().equals("DONE")) {
            // A DONE segment adds no mobs, so the next executeWave sees an empty list and resets.
            System.out.println("WAVE ENDED");
        }else {
            // Each '@' starts one mob entry.
            for (int x = 0; x < current.length(); x++) {
                if (current.charAt(x) == ('@')) {
                    numMobs.add(x);
                }
            }
            addMobsToList(current, numMobs);

            // Always need to update the wave and the spawntime after all mobs are added to the list
            currentWave = Integer.parseInt(current.substring(0, current.indexOf(':')).trim());

            // spawnTime is the text between "ST" and the next space after it.
            spawnTime = Double.parseDouble(current.substring(current.indexOf("ST") + 2, current.indexOf(" ", current.indexOf("ST"))).trim());
        }
    }

    // Parses each mob and creates it with its health and speed
    private void addMobsToList(String current, ArrayList<Integer> numMobs) {
        for (int loc = 0; loc < numMobs.size(); loc++) {
            // The type is the text after '@' up to the next space; unknown types are skipped.
            String mobType = current.substring(numMobs.get(loc) + 1, current.indexOf(" ", numMobs.get(loc)));
            if (mobType.equals("Orc")) {
                // The fixed +5 offset assumes a three-letter type. For "@Orc H10 S2 " health is
                // read from index 6 to the space at 8 ("10"), and speed from 10 to the space after
                // the "S" at 11 ("2").
                int health = Integer.parseInt(current.substring(current.indexOf("H", numMobs.get(loc)) + 1, current.indexOf(" ", numMobs.get(loc) + 5)));
                int speed = Integer.parseInt(current.substring(current.indexOf("S", numMobs.get(loc)) + 1, current.indexOf(" ", current.indexOf("S", numMobs.get(loc)))));
                mobs.add(new Orc(health, speed, castle));
            }else if (mobType.equals("Dem")) {
                int health = Integer.parseInt(current.substring(current.indexOf("H", numMobs.get(loc)) + 1, current.indexOf(" ", numMobs.get(loc) + 5)));
                int speed = Integer.parseInt(current.substring(current.indexOf("S", numMobs.get(loc)) + 1, current.indexOf(" ", current.indexOf("S", numMobs.get(loc)))));
                mobs.add(new Demolisher(health, speed, castle));
            }else if (mobType.equals("Mou")) {
                int health = Integer.parseInt(current.substring(current.indexOf("H", numMobs.get(loc)) + 1, current.indexOf(" ", numMobs.get(loc) + 5)));
                int speed = Integer.parseInt(current.substring(current.indexOf("S", numMobs.get(loc)) + 1, current.indexOf(" ", current.indexOf("S", numMobs.get(loc)))));
                mobs.add(new Mount(health, speed, castle));
            }
        }
    }

    /**
     * Counts timer down once per accumulated second; resetting elTimer to 0 drops any time past
     * the second.
     */
    public void runTimer(float delta) {
        elTimer += delta;
        if (elTimer >= 1) {
            timer--;
            hud.updateTimeBar(timer);
            elTimer = 0;
        }
    }

    public boolean checkIfTimerUp() {
        // Timer stays 0 until resetWave, so getWave runs again on every call made in that state.
        if (timer == 0) {
            order = 1;
            waveOver = false;
            getWave();
            hud.updateTimeBar("Wave", currentWave);
        }
        return timer == 0;
    }


    public void executeWave(Batch batch, float delta) {
        //create mobs after spawn time
        elTime += delta;
        // Releases one more mob each time spawnTime passes; only the first amt mobs are drawn and
        // moved.
        if (elTime > spawnTime && amt < mobs.size()) {
            amt++;
            elTime = 0;
        }
        // pass each mob through their own pathing and destroy once reaches endpoint
        for (int x = 0; x < amt; x++) {
            batch.begin();
            mobs.get(x).sprite.draw(batch);
            mobs.get(x).travel(delta);
            batch.end();
            Mob m = mobs.get(x);
            checkMob(m);
            // A removed mob shifts the next one down to x, so x is visited again.
            if (m.toBeRemoved) x--;
        }
        
        // Empty list means every mob was removed, which ends the wave and restarts the countdown.
        if (mobs.size() == 0) {
            waveOver = true;
            resetWave();
        }

    }

    public void checkMob(Mob m) {
        if (m.toBeRemoved) {
            m.dispose();
            mobs.remove(m);
            // The gold label is taken off and put back on the stage to show the new gold value.
            hud.goldValue.remove();
            hud.goldValue.setText(GameScreen.gold + "");
            hud.stage.addActor(hud.goldValue);
            System.out.println("GOLD: " + GameScreen.gold);

            // Keeps amt equal to the number of released mobs still in the list.
            amt--;
        }
    }

    // Should be executed once a wave is over and sets all values to default
    public void resetWave() {
        order = 0;
        timer = 3;
        mobs.clear();
    }

    // Checks if every remaining mob of the wave has been spawned. amt is decreased by one
    // each time a mob is removed
    public boolean waveDead() {
        // True once every remaining mob has been released.
        return amt == mobs.size();
    }
}
