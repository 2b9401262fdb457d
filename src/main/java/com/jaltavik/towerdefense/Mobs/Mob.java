/*
 * Base for enemies that walk a fixed route of thirty straight segments toward the castle and then
 * attack it. The owner calls travel each frame with the frame time. travel gates work behind an
 * accumulated timer, calls travelPath to advance one movement step, and once travelPath reaches
 * its last step it calls the subclass attack hook instead. Position lives in the sprite and route
 * progress in step and counter. The toBeRemoved flag and the static gold counter in GameScreen are
 * how a mob reports its death or finish to the rest of the game.
 */
package com.jaltavik.towerdefense.Mobs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Screens.SurvivalMode.GameScreen;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

public abstract class Mob implements Disposable {
    /**
     * Target whose health the attack hook lowers.
     */
    Castle castle;
    protected int damage;
    protected int health;
    protected int speed;
    public Sprite sprite;
    /**
     * Seconds added up since the last action; travel resets it to zero after each move or attack.
     */
    double time;
    /**
     * Current route segment, starting at 1; travelPath moves on 1 to 30 and sets isAttacking on
     * 31.
     */
    int step = 1;
    /**
     * Seconds that must pass between actions: 0.02 while walking, raised to 1.0 once attacking
     * starts.
     */
    double waitTime = 0.02d;
    /**
     * Pixels walked in the current segment, reset to zero whenever step advances.
     */
    int counter = 0;
    /**
     * Set on death here, or by a subclass attack that uses the mob up; Mob itself never reads it.
     */
    public boolean toBeRemoved = false;
    public boolean isAttacking = false;

    /**
     * up adds to y and down subtracts from it, which matches libGDX's y-up screen coordinates.
     */
    public enum Direction {
        left,
        right,
        up,
        down
    }

    /**
     * Called by travel at most once per waitTime after the route is finished.
     */
    public abstract void attack();

    /**
     * The sprite starts at the origin, so the translate puts every mob at the route start, three
     * blocks right and twenty-five up. dispose later frees this texture through the sprite.
     */
    public Mob(int health, int speed, Texture tex, Castle castle) {
        this.health = health;
        this.speed = speed;
        this.sprite = new Sprite(tex);
        this.castle = castle;
        this.sprite.translate(Room.blocks(3), Room.blocks(25));
    }

    /**
     * Leaves sprite null; the subclass constructors shown assign it and apply the same start
     * offset, and this has to happen before travel, getLoc, getRect or dispose.
     */
    public Mob(int health, int speed, Castle castle) {
        this.health = health;
        this.speed = speed;
        this.castle = castle;
    }

    /**
     * speed is a distance in pixels per step, not per second, so how fast a mob crosses the screen
     * depends on how often travel fires.
     */
    public void move(Direction direction) {
        switch (direction) {
            case right:
                this.sprite.setX(this.sprite.getX() + this.speed);
                return;
            case left:
                this.sprite.translateX(-this.speed);
                return;
            case up:
                this.sprite.setY(this.sprite.getY() + this.speed);
                return;
            case down:
                this.sprite.translateY(-this.speed);
                return;
            default:
                return;
        }
    }

    public void travel(float delta) {
        // Example at 60 frames per second, delta about 0.0167: the first frame leaves time at
        // 0.0167, which is not over 0.02. The second frame brings it to 0.0333, so one step runs.
        // A walking mob therefore moves on every second frame.
        this.time += delta;
        if (this.time > this.waitTime) {
            if (!this.isAttacking) {
                travelPath();
            } else if (this.isAttacking) {
                // Raising the wait on the first attack spaces out every later attack by about a
                // second.
                this.waitTime = 1.0d;
                attack();
            }
            // Resetting to zero instead of subtracting waitTime drops the surplus, so each real
            // interval is waitTime plus up to one frame.
            this.time = 0.0d;
        }
        // Runs on every call, not just when the timer fires, so damage taken between steps is
        // noticed on the next frame.
        checkForDeath();
    }

    /**
     * Each time it runs with health at zero or below, it sets toBeRemoved and adds 10 to the
     * static GameScreen.gold.
     */
    private void checkForDeath() {
        if (this.health <= 0) {
            this.toBeRemoved = true;
            GameScreen.gold += 10;
        }
    }

    // Walks the fixed path one segment per step; after the last segment the mob starts attacking the castle.
    public void travelPath() {
        // Each case has the same shape: while counter is below the segment length, move speed
        // pixels and add speed to counter. Once it is not, advance step and reset counter without
        // moving, so each segment costs one idle step. The check comes before the move, so a
        // segment can overshoot. For a length of 10 and speed 3 the moves run at counter 0, 3, 6
        // and 9 and cover 12 pixels.
        switch (this.step) {
            // Summed over all thirty segments, the right and left moves are 19 blocks each and the
            // down and up moves are 26 and 5. A mob therefore ends nominally at its starting x, 21
            // blocks lower, before any overshoot.
            case 1:
                if (this.counter < Room.blocks(4)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 2:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 3:
                if (this.counter < Room.blocks(2)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 4:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 5:
                if (this.counter < Room.blocks(2)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 6:
                if (this.counter < Room.blocks(4)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 7:
                if (this.counter < Room.blocks(3)) {
                    move(Direction.up);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 8:
                if (this.counter < Room.blocks(4)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 9:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 10:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 11:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 12:
                if (this.counter < Room.blocks(4)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 13:
                if (this.counter < Room.blocks(2)) {
                    move(Direction.up);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 14:
                if (this.counter < Room.blocks(4)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 15:
                if (this.counter < Room.blocks(2)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 16:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.right);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 17:
                if (this.counter < Room.blocks(5)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 18:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 19:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 20:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 21:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 22:
                if (this.counter < Room.blocks(3)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 23:
                if (this.counter < Room.blocks(3)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 24:
                if (this.counter < Room.blocks(5)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 25:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 26:
                if (this.counter < Room.blocks(6)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 27:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 28:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 29:
                if (this.counter < Room.blocks(2)) {
                    move(Direction.down);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 30:
                if (this.counter < Room.blocks(1)) {
                    move(Direction.left);
                    this.counter += this.speed;
                    return;
                } else {
                    this.step++;
                    this.counter = 0;
                    return;
                }
            case 31:
                // Stays on this case from now on; travel sees isAttacking and calls attack instead
                // of travelPath.
                this.isAttacking = true;
                return;
            // No case matches any step past 31, so travelPath does nothing there.
            default:
                return;
        }
    }

    /**
     * A Sprite built from a texture has its origin at half its width and height, so this is the
     * sprite centre unless the origin was changed. A new vector is made on each call.
     */
    public Vector2 getLoc() {
        return new Vector2(this.sprite.getX() + this.sprite.getOriginX(), this.sprite.getY() + this.sprite.getOriginY());
    }

    /**
     * Uses the unscaled, unrotated size at the sprite position and makes a new Rectangle on each
     * call.
     */
    public Rectangle getRect() {
        return new Rectangle(this.sprite.getX(), this.sprite.getY(), this.sprite.getWidth(), this.sprite.getHeight());
    }

    /**
     * Adds amount to health, the same as increaseHealth; a negative amount lowers it.
     */
    public void setHealth(int amount) {
        this.health += amount;
    }

    public int getHealth() {
        return this.health;
    }

    /**
     * No clamping; reaching zero or below is only acted on at the next travel call.
     */
    public void lowerHealth(int amount) {
        this.health -= amount;
    }

    public void increaseHealth(int amount) {
        this.health += amount;
    }

    /**
     * Frees whichever texture backs the sprite: the one passed to the four-argument constructor or
     * the one a subclass loaded.
     */
    @Override
    public void dispose() {
        this.sprite.getTexture().dispose();
    }
}
