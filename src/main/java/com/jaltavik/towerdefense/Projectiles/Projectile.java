/*
 * Base shot that chases a mob. Each travel call moves the sprite one step toward the target's
 * current position and then calls hitTarget. A hit, where the sprite's centre falls inside the
 * target's rectangle, lowers the target's health and sets toBeRemoved. The flag is also set once
 * the target itself is flagged. Every instance loads its own texture, which dispose releases.
 */
package com.jaltavik.towerdefense.Projectiles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.jaltavik.towerdefense.Mobs.Mob;

public class Projectile implements Disposable {
    public Sprite pro;
    Mob target;
    Texture proTex;
    /**
     * Set here and read by callers, which decide when to drop the projectile.
     */
    public boolean toBeRemoved;
    public int speed, damage;

    public Projectile(float locX, float locY, Mob target, int baseDamage)
    {
        this.target = target;
        // Each projectile owns its texture, so dispose must be called on each one.
        proTex = new Texture(Gdx.files.internal("TowerAssets/pro.png"));
        pro = new Sprite(proTex);
        // Moving back by 5, half of the 10-pixel size set next, centres the sprite on locX + 24,
        // locY + 24.
        pro.setPosition(locX + 24.0f - 5.0f, locY + 24.0f - 5.0f);
        pro.setSize(10.0f,10.0f);
        speed = 4;
        this.damage = baseDamage;
        toBeRemoved = false;
    }

    public double slope()
    {
        /*
        Gets the slope between the projectile and its target
        */

        double slope;

        // Both branches give the same ratio with numerator and denominator negated. Equal x values
        // give an infinite or NaN float result rather than an exception.
        if (pro.getY() > target.getLoc().y)
            slope = (pro.getY() - target.getLoc().y) / (pro.getX() - target.getLoc().x);
        else
            slope = (target.getLoc().y - pro.getY()) / (target.getLoc().x - pro.getX());

        return slope;
    }

    public void travel()
    {
        // Each axis moves by a whole speed step with no clamping, so near alignment the sprite can
        // pass the target by up to speed and come back on the next call.
        if (target.getLoc().x < pro.getX())
        {
            pro.translateX(-speed);
        }

        else if (target.getLoc().x > pro.getX()){
            pro.translateX(speed);
        }

        if (target.getLoc().y > pro.getY())
        {
            pro.translateY(speed);
        }

        else if (target.getLoc().y < pro.getY()){
            pro.translateY(-speed);
        }

        hitTarget();
    }

    public Vector2 getLoc()
    {
        return new Vector2(pro.getX() + pro.getOriginX(), pro.getY() + pro.getOriginY());
    }

    public boolean hitTarget()
    {
        boolean hit = true;

        if (target.getRect().contains(getLoc().x,getLoc().y))
        {
            System.out.println("HIT TARGET");
            target.lowerHealth(damage);
            System.out.println("Health: " + target.getHealth());
            toBeRemoved = true;
        }
        else
        {
            // Once the target is flagged for removal, the shot stops chasing it.
            if (target.toBeRemoved)
                toBeRemoved = true;
            hit = false;
        }

        return hit;
    }

    @Override
    public void dispose() {
        proTex.dispose();
    }
}
