/*
 * Flies a bomb to the spot where its target stood when it was fired. On landing it damages each
 * mob in the shared list whose rectangle overlaps its blast circle. travel moves the sprite, keeps
 * the circle on it and then calls hitTarget, which runs the landing test.
 */
package com.jaltavik.towerdefense.Projectiles;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Screens.SurvivalMode.Room;

import java.util.ArrayList;

public class Bomb extends Projectile
{
    final float locX, locY;
    ArrayList<Mob> mobs;

    int blastRadius;
    Circle radius;

    public Bomb(float locX, float locY, Mob target, int baseDamage, ArrayList<Mob> currentMobs)
    {
        super(locX, locY, target, baseDamage);
        // The position parameters go to Projectile as the launch point, but these fields take the
        // target's position at firing time, so the bomb does not follow a mob that moves later.
        this.locX = target.getLoc().x;
        this.locY = target.getLoc().y;
        mobs = currentMobs;
        blastRadius = Room.blocks(1);
        // Overrides the speed of 4 that Projectile sets.
        speed = 3;
        radius = new Circle(pro.getX() + pro.getOriginX(), pro.getY() + pro.getOriginY(), blastRadius);
    }

    public Circle getRadius()
    {
        return radius;
    }

    @Override
    public void travel()
    {
        if (locX < pro.getX())
        {
            pro.translateX(-speed);
        }

        else if (locX > pro.getX()){
            pro.translateX(speed);
        }

        if (locY > pro.getY())
        {
            pro.translateY(speed);
        }

        else if (locY < pro.getY()){
            pro.translateY(-speed);
        }

        // The +5 is half of the 10-pixel sprite size that Projectile sets, which puts the blast
        // circle on the sprite's centre.
        radius.set(pro.getX() + 5.0f, pro.getY() + 5.0f,blastRadius);
        pro.rotate(100.0f);

        hitTarget();
    }

    @Override
    public boolean hitTarget()
    {
        boolean hit = true;

        // Each axis steps by exactly speed and the window is 2*speed wide, so it cannot be
        // skipped: with locX 100 and speed 3, any x from 97 to 103 counts.
        if (((locX - speed) <= pro.getX()) && ((locX + speed) >= pro.getX()) && ((locY - speed) <= pro.getY())
                && ((locY + speed) >= pro.getY()) && !mobs.isEmpty()) {
            // Damage every mob caught inside the blast radius
            for (Mob m : mobs) {
                if (Intersector.overlaps(radius, m.getRect())) {
                    m.lowerHealth(damage);
                    System.out.println("IN RANGE");
                }
            }
            // At landing, removal comes after every overlapping mob has taken damage.
            toBeRemoved = true;
        }
        else {
            // With every mob gone there is nothing left to blast, so the bomb is removed as well.
            if (mobs.isEmpty())
                toBeRemoved = true;
            hit = false;
        }

        return hit;
    }
}
