/*
 * Tower that targets mobs inside a strip one tile high instead of a circle.
 */
package com.jaltavik.towerdefense.Towers;

import com.badlogic.gdx.math.Rectangle;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

import java.util.ArrayList;

public class BeamTower extends Tower {
    public Rectangle range;

    public BeamTower() {
        rangeValue = 4;
        // The strip starts at the sprite's position and is 4 × 48 + 48 = 240 units wide and 48
        // high.
        range = new Rectangle(tower.getX(), tower.getY(), Room.blocks(rangeValue) + 48, Room.blocks(1));
    }

    /**
     * Overridden because Tower's detectMobs reads the inherited circle field, not this rectangle.
     */
    @Override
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

}
