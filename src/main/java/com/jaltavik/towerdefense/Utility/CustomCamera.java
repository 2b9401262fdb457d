package com.jaltavik.towerdefense.Utility;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

/**
 * Orthographic camera that translateSafe keeps inside the world bounds, so the view never shows
 * past the map's edges.
 */
public class CustomCamera extends OrthographicCamera {
    Rectangle worldBounds = new Rectangle();

    public void setWorldBounds(float x, float y, float width, float height) {
        worldBounds.set(x, y, width, height);
    }

    public void translateSafe(float x, float y) {
        translate(x, y);
        position.x = MathUtils.clamp(position.x, worldBounds.x + viewportWidth / 2, worldBounds.x + worldBounds.width - viewportWidth / 2);
        position.y = MathUtils.clamp(position.y, worldBounds.y + viewportHeight / 2, worldBounds.y + worldBounds.height - viewportHeight / 2);
    }
}
