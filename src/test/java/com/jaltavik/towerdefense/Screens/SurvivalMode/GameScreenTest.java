/*
 * Each test starts a new survival game on the Vanos map through HeadlessGdx and renders one short
 * frame. Taps go through tapAt in virtual units, which match map points only while the camera has
 * not moved. Gold is a static field on GameScreen, so the test that needs a known amount sets it
 * itself.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jaltavik.towerdefense.HeadlessGdx;
import com.jaltavik.towerdefense.Screens.StartGame;
import com.jaltavik.towerdefense.Towers.ArcherTower;
import com.jaltavik.towerdefense.Towers.BeamTower;
import com.jaltavik.towerdefense.Towers.BombTower;
import com.jaltavik.towerdefense.Towers.MeleeTower;
import com.jaltavik.towerdefense.Towers.SniperTower;
import com.jaltavik.towerdefense.Towers.Tower;
import com.jaltavik.towerdefense.Utility.Tile;
import com.jaltavik.towerdefense.Utility.Utility;
import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {
    StartGame game;
    GameScreen screen;
    Hud hud;

    @Before
    public void startGame() {
        screen = HeadlessGdx.newSurvivalGame();
        game = screen.game;
        hud = screen.hud;
        screen.render(0.01f);
    }

    void tapIcon(Image icon) {
        // Renders, scrolls the HUD's scroll pane onto the icon and applies the scroll at once with
        // updateVisualScroll, then renders again so the icon's stage position is current before
        // its local point (24, 24) is converted and tapped.
        screen.render(0.01f);
        hud.scrollPane.scrollTo(icon.getX(), icon.getY(), icon.getWidth(), icon.getHeight());
        hud.scrollPane.updateVisualScroll();
        screen.render(0.01f);
        Vector2 p = icon.localToStageCoordinates(new Vector2(24, 24));
        HeadlessGdx.tapAt(p.x, p.y);
    }

    Tile tileAt(float x, float y) {
        for (Tile t : screen.tiles) {
            if (t.contains(x, y)) return t;
        }
        return null;
    }

    /** Buy, place snapped to a free tile, refuse taken and blocked tiles and too little gold. */
    @Test
    public void boughtTowerIsPlacedOnFreeTileOnly() {
        HeadlessGdx.tapAt(10, 216);
        tapIcon(hud.tower1);
        assertEquals(50, GameScreen.gold);
        assertEquals("50", hud.goldValue.getText().toString());
        HeadlessGdx.tapAt(170, 262);
        assertEquals(1, screen.towerHandler.towers.size());
        Tower archer = screen.towerHandler.towers.get(0);
        // The tap at (170, 262) lies in the cell 144–192 by 240–288, and the tower snaps to that
        // cell's lower-left corner.
        assertEquals(144, archer.tower.getX(), 0);
        assertEquals(240, archer.tower.getY(), 0);
        assertTrue(tileAt(170, 262).isOccupied());

        tapIcon(hud.tower1);
        // The taken tile at (160, 250) and the tile at (24, 24) both refuse the second archer,
        // which then lands at (408, 72).
        HeadlessGdx.tapAt(160, 250);
        HeadlessGdx.tapAt(24, 24);
        assertEquals(1, screen.towerHandler.towers.size());
        HeadlessGdx.tapAt(408, 72);
        assertEquals(2, screen.towerHandler.towers.size());

        tapIcon(hud.tower2);
        assertEquals(0, GameScreen.gold);
        // With gold at 0 after the tower2 tap, this tap places no tower.
        HeadlessGdx.tapAt(120, 120);
        assertEquals(2, screen.towerHandler.towers.size());
    }

    /** Each of the five icons places its own tower for its own price. */
    @Test
    public void eachIconPlacesItsTower() {
        // Gold is set high enough for all five prices, and each price is read from towerPrices, so
        // the expected balance follows the handler's own table.
        GameScreen.gold = 1000;
        HeadlessGdx.tapAt(10, 216);
        Image[] icons = {hud.tower1, hud.tower2, hud.tower3, hud.tower4, hud.tower5};
        Class<?>[] kinds = {ArcherTower.class, BombTower.class, SniperTower.class, BeamTower.class, MeleeTower.class};
        float[][] tiles = {{120, 120}, {168, 120}, {216, 120}, {264, 120}, {264, 72}};
        int gold = 1000;
        for (int i = 0; i < 5; i++) {
            tapIcon(icons[i]);
            gold -= screen.towerHandler.towerPrices[i];
            assertEquals(gold, GameScreen.gold);
            HeadlessGdx.tapAt(tiles[i][0], tiles[i][1]);
            // Towers are appended in placing order, so index i holds the tower from icon i.
            assertSame(kinds[i], screen.towerHandler.towers.get(i).getClass());
        }
    }

    /** Tapping a tower or the castle shows its panel, tapping elsewhere hides it. */
    @Test
    public void towerAndCastlePanelsShowAndHide() {
        HeadlessGdx.tapAt(10, 216);
        tapIcon(hud.tower1);
        HeadlessGdx.tapAt(170, 262);
        HeadlessGdx.tapAt(10, 216);
        Tower archer = screen.towerHandler.towers.get(0);

        // This tap falls inside the archer's cell 144–192 by 240–288 and selects it; the tap at
        // (400, 300) then deselects it and takes the panel off the stage.
        HeadlessGdx.tapAt(160, 250);
        assertNotNull(hud.getTowerStatsGroup().getParent());
        assertTrue(archer.isSelected());
        assertEquals("3", hud.rangeValue.getText().toString());
        HeadlessGdx.tapAt(400, 300);
        assertNull(hud.getTowerStatsGroup().getParent());
        assertFalse(archer.isSelected());

        HeadlessGdx.tapAt(100, 200);
        assertNotNull(hud.getCastleGroup().getParent());
        HeadlessGdx.tapAt(400, 300);
        assertNull(hud.getCastleGroup().getParent());
    }

    /** The pause button freezes the countdown; Resume, the button again, and End Game. */
    @Test
    public void pauseFreezesAndResumesAndEnds() {
        // Window point (644, 28), with y growing downward, is virtual (644, 404), near the
        // top-right corner.
        HeadlessGdx.tap(644, 28);
        assertEquals(Utility.State.Paused, Room.state);
        assertNotNull(hud.pauseMenu.getParent());
        screen.render(1f);
        assertEquals("10", hud.time.getText().toString());

        HeadlessGdx.tapAt(336, 291);
        assertEquals(Utility.State.Running, Room.state);
        assertNull(hud.pauseMenu.getParent());
        // Unlike the paused second, this second advances the countdown.
        screen.render(1f);
        assertEquals("2", hud.time.getText().toString());

        HeadlessGdx.tap(644, 28);
        HeadlessGdx.tap(644, 28);
        assertEquals(Utility.State.Running, Room.state);

        HeadlessGdx.tap(644, 28);
        HeadlessGdx.tapAt(336, 138);
        assertSame(StartGame.survivalModeSelectScreen, game.getScreen());
    }

    /** The tech screen leads back to the same game, where a tap then acts only once. */
    @Test
    public void techScreenReturnsToSameGame() {
        HeadlessGdx.tap(39, 63);
        assertSame(screen.survivalModeTechScreen, game.getScreen());
        HeadlessGdx.tap(336, 372);
        assertSame(screen, game.getScreen());
        HeadlessGdx.tapAt(10, 216);
        tapIcon(hud.tower1);
        HeadlessGdx.tapAt(170, 262);
        assertEquals(1, screen.towerHandler.towers.size());
        assertNull(hud.getTowerStatsGroup().getParent());
    }

    /** Dragging moves the camera, never past the 1200 x 1200 map. */
    @Test
    public void draggingScrollsWithinTheMap() {
        // The finger moves left and down in window terms, so the camera centre moves right and up
        // from its start at (336, 216), which is half of the 672 x 432 view.
        HeadlessGdx.drag(300, 100, 200, 300);
        assertTrue(screen.cam.position.y > 216);
        assertTrue(screen.cam.position.x > 336);
        for (int i = 0; i < 10; i++) {
            HeadlessGdx.drag(600, 50, 100, 400);
        }
        // Ten long drags reach the clamp, which keeps the centre half a view inside the 1200 edge:
        // 1200 − 336 = 864 and 1200 − 216 = 984.
        assertEquals(1200 - 336, screen.cam.position.x, 0.01);
        assertEquals(1200 - 216, screen.cam.position.y, 0.01);
        for (int i = 0; i < 10; i++) {
            HeadlessGdx.drag(100, 400, 600, 50);
        }
        // Dragging back the other way stops at the lower bound, half a view in from 0.
        assertEquals(336, screen.cam.position.x, 0.01);
        assertEquals(216, screen.cam.position.y, 0.01);
    }
}
