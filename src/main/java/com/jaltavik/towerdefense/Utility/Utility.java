/*
 * Shared font generator and parameter, plus the Running/Paused state enum. The generator loads the
 * font file when the class is first used, so libGDX must be initialised by then.
 */
package com.jaltavik.towerdefense.Utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Utility {
    public static FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/arial.ttf"));
    public static FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

    public enum State {
        Running,
        Paused
    }
}
