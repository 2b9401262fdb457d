/*
 * Runs the survival-mode play screen. It builds a grid of build tiles, draws the castle, towers,
 * mobs and projectiles each frame, and turns taps and pans into tower selection, tower placement
 * and camera scrolling. render switches on state: runningState advances the wave and lets every
 * projectile and tower act, while pausedState only redraws them. A tap unprojects the touch into
 * world coordinates, updates selection, runs the two-tap buying sequence, then snaps towers onto
 * tiles and recenters their ranges. The wave, projectile list, gold and the selection and buying
 * flags are static, so each new screen resets them for every reader.
 */
package com.jaltavik.towerdefense.Screens.SurvivalMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.jaltavik.towerdefense.Castle.Castle;
import com.jaltavik.towerdefense.Mobs.Mob;
import com.jaltavik.towerdefense.Projectiles.Bomb;
import com.jaltavik.towerdefense.Projectiles.Projectile;
import com.jaltavik.towerdefense.Screens.StartGame;
import com.jaltavik.towerdefense.Towers.BeamTower;
import com.jaltavik.towerdefense.Towers.Tower;
import com.jaltavik.towerdefense.Utility.Tile;
import com.jaltavik.towerdefense.Utility.TowerHandler;
import com.jaltavik.towerdefense.Utility.Utility;
import com.jaltavik.towerdefense.Utility.WaveHandler;

import java.util.ArrayList;

public class GameScreen extends Room implements GestureDetector.GestureListener {
    public static WaveHandler wave;
    public static ArrayList<Projectile> projectiles;
    /**
     * Cleared at the start of each tap before the towers get the touch; if it is still false
     * afterwards, the stats panel is removed and every tower is deselected.
     */
    public static boolean towerSelected;
    /**
     * Screen-to-virtual scale, computed at construction from the window size at that time and
     * again on each resize from the viewport's world size.
     */
    double ratioW = (double) virtualWidth / Gdx.graphics.getWidth();
    double ratioH = (double) virtualHeight / Gdx.graphics.getHeight();
    public static boolean scrolling;
    Vector3 touch;
    Vector3 touchPos;
    public static int gold;
    /**
     * True while a pan that began outside the tower bar is in progress; panStop clears it.
     */
    boolean set;
    public static boolean buyingTower1;
    public static boolean buyingTower2;
    public static boolean buyingTower3;
    public static boolean buyingTower4;
    public static boolean buyingTower5;
    public static boolean buyingTower6;
    boolean once = true;
    /**
     * Armed on the tap after buyingTower1 becomes true, so that the following tap places the
     * tower; relay2 to relay5 do the same for the other tower kinds.
     */
    boolean relay1;
    boolean relay2;
    boolean relay3;
    boolean relay4;
    boolean relay5;
    boolean relay6;
    /**
     * Filled by initTiles; list order is the index order used by the blocked-tile array.
     */
    ArrayList<Tile> tiles;
    public boolean castleSelected;
    ShapeRenderer rend;
    GestureDetector gd;
    Castle castle;
    public TowerHandler towerHandler;

    /**
     * Order matters here: towerHandler must exist before the Hud reads its towerPrices, and the
     * WaveHandler is built last because it takes both the hud and the castle. gold and projectiles
     * are static, so building a screen resets them.
     */
    public GameScreen(String mapFile, StartGame g){
        super(mapFile, g);
        System.out.println(cam.viewportWidth);
        state = Utility.State.Running;

        buyingTower1 = false;
        relay1 = false;
        tiles = new ArrayList<Tile>();
        initTiles();


        batch = new SpriteBatch();

        towerSelected = false;
        castleSelected = false;

        rend = new ShapeRenderer();
        gold = 100;
        gd = new GestureDetector(this);
        projectiles = new ArrayList<>();
        castle = new Castle(this);
        towerHandler = new TowerHandler();
        hud = new Hud(game, towerHandler.towerPrices, this);
        survivalModeTechScreen = new SurvivalModeTechScreen(game, this);
        wave= new WaveHandler("SurvivalModeAssets/Waves.txt", hud, castle);
    }

    public void initTiles(){
        // Tiles are added with c counting down from blocks(24) and r counting up within each c, so
        // tiles.get(0) has the largest c and the smallest r.
        for(int c = blocks(24); c >= 0; c-= blocks(1)){
            for(int r = 0; r < blocks(25); r+= blocks(1)){
                tiles.add(new Tile(r, c, 48, 48));
            }
        }

        // Non-zero entries mark tiles that cannot be built on
        int[] arr = {226, 0, 0, 109, 0, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226,
                226, 226, 226, 226, 226, 0, 0, 109, 0, 0, 0, 0, 0, 0, 0, 0, 226, 226, 226, 226, 0, 0, 0, 0, 226, 226,
                226, 226, 226, 226, 0, 0, 109, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 226, 226, 226, 226,
                0, 0, 109, 109, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 226, 226, 226, 0, 0, 0, 109, 0, 0,
                109, 109, 109, 109, 109, 0, 0, 0, 0, 109, 109, 109, 109, 109, 0, 0, 0, 226, 226, 0, 0, 109, 109, 0, 0,
                109, 0, 0, 0, 109, 109, 0, 0, 0, 109, 0, 0, 0, 109, 0, 0, 0, 226, 226, 0, 0, 109, 0, 0, 0, 109, 0, 0, 0,
                0, 109, 109, 109, 109, 109, 0, 0, 0, 109, 109, 0, 0, 226, 226, 0, 0, 109, 109, 109, 109, 109, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 109, 0, 0, 226, 226, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 109, 0, 0, 226, 226, 226, 226, 0, 0, 0, 0, 0, 0, 226, 226, 226, 226, 226, 226, 226, 226, 0, 0, 0,
                0, 109, 0, 0, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 0, 0,
                0, 0, 0, 109, 0, 0, 226, 226, 226, 0, 0, 0, 0, 226, 226, 226, 226, 226, 226, 226, 226, 226, 0, 0, 0, 0,
                0, 109, 109, 0, 0, 226, 0, 0, 0, 0, 0, 0, 0, 0, 226, 226, 226, 226, 226, 0, 0, 0, 0, 0, 0, 109, 109, 0,
                0, 0, 226, 43, 43, 43, 43, 43, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 109, 109, 109, 109, 0, 0, 0, 0, 226, 43,
                43, 43, 43, 43, 43, 43, 0, 0, 0, 0, 0, 0, 0, 0, 0, 109, 0, 0, 0, 0, 0, 0, 0, 226, 0, 0, 0, 0, 43, 43,
                43, 0, 0, 0, 0, 0, 0, 0, 0, 0, 109, 0, 0, 0, 0, 0, 0, 0, 226, 0, 0, 0, 0, 0, 43, 43, 43, 0, 0, 0, 109,
                109, 109, 109, 109, 109, 0, 0, 0, 0, 0, 226, 226, 226, 0, 0, 0, 0, 0, 109, 112, 112, 109, 109, 109, 109,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 226, 226, 226, 226, 0, 0, 0, 0, 109, 109, 43, 43, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 226, 226, 226, 226, 226, 227, 228, 229, 0, 109, 0, 43, 43, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                226, 226, 226, 226, 226, 226, 230, 231, 232, 109, 109, 0, 43, 43, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 226,
                226, 226, 226, 226, 226, 226, 233, 234, 235, 0, 0, 0, 43, 43, 0, 0, 226, 226, 226, 0, 226, 226, 226,
                226, 226, 226, 226, 226, 226, 226, 226, 0, 0, 0, 0, 0, 0, 43, 43, 0, 226, 226, 226, 226, 0, 0, 226, 226,
                226, 226, 226, 226, 226, 226, 226, 226, 0, 0, 0, 0, 0, 0, 43, 43, 0, 226, 226, 226, 226, 226, 226, 226,
                226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 43, 43, 0, 226, 226, 226,
                226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226};
        // Index x of arr marks tiles.get(x), the x-th tile added above; an array longer than the
        // tile list would make get throw IndexOutOfBoundsException.
        for(int x = 0; x < arr.length; x++){
            if(arr[x] != 0)
                tiles.get(x).setOccupied(true);
        }
    }

    /**
     * Each tower whose origin point lies inside a tile has its sprite moved to that tile's corner,
     * and the tile is marked occupied so the space is refused on later buys. A tower on no tile is
     * left where it is.
     */
    public void detect(ArrayList<Tower> towers){
        for(Tile tile: tiles){
            for (Tower t: towers){
                if(tile.contains(t.tower.getX()+t.tower.getOriginX(), t.tower.getY() + t.tower.getOriginY())){
                    t.tower.setX(tile.getX());
                    t.tower.setY(tile.getY());
                    tile.setOccupied(true);
                }

            }
        }
    }

    @Override
    public void pause() {
        state = Utility.State.Paused;
    }


    @Override
    public void render(float delta) {
        super.render(delta);
        // Shapes are drawn in world coordinates, so they use the same camera matrix as the
        // sprites.
        rend.setProjectionMatrix(cam.combined);
        switch (state){
            case Running:
                runningState(delta);
                break;
            case Paused:
                pausedState(delta,towerHandler.towers);
                break;
        }
    }

    public void runningState(float delta){
        cam.update();

        batch.begin();

        // The castle is placed at the fixed world point (0, 144) every frame, before the wave and
        // towers are drawn over it.
        castle.castleSprite.setPosition(0,144f);

        castle.castleSprite.draw(batch);

        batch.end();
        levelLoop(delta, towerHandler.towers);
        hud.stage.act();
        hud.stage.draw();
        cam.update();

    }

    /**
     * Draws towers, mobs and projectiles without calling travel or handleMobs, so the scene stays
     * frozen while the hud is still active.
     */
    public void pausedState(float delta, ArrayList<Tower> towers){
        for(Tower t: towers){
            batch.begin();
            t.tower.draw(batch);
            batch.end();
        }
        for(Mob m: wave.mobs){
            batch.begin();
            m.sprite.draw(batch);
            batch.end();
        }

        for(Projectile p: projectiles){
            batch.begin();
            p.pro.draw(batch);
            batch.end();
        }

        hud.stage.act();
        hud.stage.draw();
    }

    public void levelLoop(float delta, ArrayList<Tower> towers){
        // Order 0 runs the countdown until checkIfTimerUp moves it on, and order 1 plays the wave.
        // Any other value skips wave work for the frame.
        switch (wave.order){
            case 0:
                wave.runTimer(delta);
                wave.checkIfTimerUp();
                break;
            case 1:
                wave.executeWave(batch, delta);
                break;
        }
        // Removing from projectiles inside this for-each would make the next step throw
        // ConcurrentModificationException, hence the break below. At most one projectile is
        // removed per frame, and the projectiles after it wait for the next frame.
        for(Projectile p: projectiles){
            batch.begin();
            p.pro.draw(batch);
            batch.end();
            p.travel();
            if(p instanceof Bomb){
                Bomb b = (Bomb)p;
                rend.begin(ShapeRenderer.ShapeType.Line);
                // The bomb's blast area is outlined with the shape renderer, which is begun only
                // after the sprite batch has ended.
                rend.circle(b.getRadius().x, b.getRadius().y, b.getRadius().radius);
                rend.end();
            }
            // Stop iterating once the list has been modified
            if(removeGameObject(p)) break;

        }
        // The castle's own tower attacks mobs each frame, whether or not any placed towers exist.
        castle.tower.handleMobs(wave.mobs, delta);
        for(Tower t: towers){
            // The range outline is drawn before the sprite, so the tower appears on top of it.
            // BeamTower ranges are rectangles and every other range is a circle.
            if(t.isSelected()){
                rend.begin(ShapeRenderer.ShapeType.Line);
                if(t instanceof BeamTower){
                    BeamTower b = (BeamTower)t;
                    rend.rect(b.range.getX(), b.range.getY(), b.range.getWidth(), b.range.getHeight());
                    System.out.println(b.range);
                }
                else
                    rend.circle(t.range.x, t.range.y, t.range.radius);
                rend.end();
            }

            batch.begin();
            t.tower.draw(batch);
            t.handleMobs(wave.mobs, delta);
            batch.end();
        }
    }

    /**
     * Only a Projectile flagged toBeRemoved is disposed and removed. The true result tells the
     * caller that the list changed; anything else returns false.
     */
    public boolean removeGameObject(Object o){
        if(o instanceof Projectile){
            Projectile p = (Projectile)o;
            if(p.toBeRemoved){
                p.dispose();
                projectiles.remove(p);
                return true;
            }
        }
        return false;
    }

    @Override
    public void show() {
        // The gesture detector sits before the hud stage. Every listener method here returns
        // false, so each event still reaches the stage. Clearing first keeps a return from the
        // tech screen from adding them twice.
        multiplexer.clear();
        multiplexer.addProcessor(gd);
        multiplexer.addProcessor(hud.stage);
        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void dispose() {
        super.dispose();
        rend.dispose();
        batch.dispose();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        hud.viewPort.update(width, height);
        // The ratios convert window pixels into world units: for example, a world width of 1200 in
        // a 600-pixel window gives ratioW 2, so a 10-pixel drag moves the camera 20 units.
        ratioW = gamePort.getWorldWidth() / width;
        ratioH = gamePort.getWorldHeight() / height;

        // The shift by viewportWidth-virtualWidth is applied only on the first resize, so later
        // resizes don't stack it.
        if(once){
            cam.translate(cam.viewportWidth-virtualWidth, 0,0);
            once = false;
        }
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // touch stays in a field because isSpaceOccupied and purchaseTower read it rather than
        // take it as a parameter.
        touch = new Vector3(x, y, 0);
        cam.unproject(touch);

        // Selection runs before buying, and detect runs before ajustRange, so a tower placed on
        // this tap is first snapped to its tile and then has its range recentered on the snapped
        // spot.
        handleTowerTouch(towerHandler.towers);

        handleBuying();

        System.out.println("Screen width: " + cam.viewportWidth);
        boolean occupied = isSpaceOccupied();
        System.out.println("Occupied: " + occupied);
        detect(towerHandler.towers);
        ajustRange(towerHandler.towers);


        return false;
    }

    private void handleTowerTouch(ArrayList<Tower> towers){
        towerSelected = false;
        castleSelected = false;
        for(Tower t: towers) {
            // Each tower checks the touch itself; the flags it relies on are reset just above.
            t.handleTouch(touch.x, touch.y, hud);
        }

        castle.handleTouch(touch.x, touch.y);

        if(!towerSelected){
            hud.getTowerStatsGroup().remove();
            for(Tower t: towers){
                t.setSelected(false);
            }
        }
        if(!castleSelected){
            hud.getCastleGroup().remove();
            castle.setSelected(false);
        }
    }

    /**
     * Unused by the code shown.
     */
    private void handleCastleTouch(){

    }

    /**
     * Keeps each range matching where its sprite now is. A BeamTower's rectangle is moved to the
     * sprite's corner, and other circles are recentered on the sprite's origin with the radius
     * unchanged.
     */
    public void ajustRange(ArrayList<Tower> towers){
        for(Tower tower: towers){
            if(tower instanceof BeamTower){
                BeamTower b = (BeamTower)tower;
                b.range.setPosition(b.tower.getX(), b.tower.getY());
            }
            else
                tower.range.set(tower.tower.getX()+tower.tower.getOriginX(), tower.tower.getY()+tower.tower.getOriginY(),
                        tower.range.radius);
        }
    }

    /**
     * Reads the touch field, so a tap must have set it first. A point that falls on no tile
     * returns false and counts as free.
     */
    public boolean isSpaceOccupied(){
        boolean occupied = false;
        for(Tile tile: tiles){
            if(tile.contains(touch.x, touch.y) && tile.isOccupied()){
                occupied =  true;
                break;
            }
        }
        return occupied;
    }

    /**
     * The else-if chain serves at most one armed tower kind per tap, the first in the order 1 to
     * 5. If the touched tile is occupied, the relay stays armed and the next tap tries again.
     */
    public void purchaseTower(){
        if(relay1 && !isSpaceOccupied()){
            towerHandler.addArcherTower(touch);
            relay1 = false;
            buyingTower1 = false;
        }
        else if(relay2 && !isSpaceOccupied()){
            towerHandler.addBombTower(touch, wave.mobs);
            relay2 = false;
            buyingTower2 = false;
        }
        else if(relay3 && !isSpaceOccupied()){
            towerHandler.addSniperTower(touch);
            relay3 = false;
            buyingTower3 = false;
        }
        else if(relay4 && !isSpaceOccupied()){

            towerHandler.addBeamTower(touch);
            relay4 = false;
            buyingTower4 = false;
        }
        else if(relay5 && !isSpaceOccupied()){
            towerHandler.addMeleeTower(touch);
            relay5 = false;
            buyingTower5 = false;
        }
    }

    /**
     * Purchasing runs before the relays are armed, so the tap that sets a buyingTower flag places
     * nothing. For example, once buyingTower1 is true, the next tap finds relay1 false, buys
     * nothing and then sets relay1; a further tap on a free tile adds the archer tower and clears
     * both flags.
     */
    private void handleBuying(){
        purchaseTower();
        if(buyingTower1)
            relay1 = true;
        if(buyingTower2)
            relay2 = true;
        if(buyingTower3)
            relay3 = true;
        if(buyingTower4)
            relay4 = true;
        if(buyingTower5)
            relay5 = true;
    }


    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        touchPos = new Vector3(x, y, 0);
        cam.unproject(touchPos);
        // deltaX is negated so the view follows the finger horizontally. deltaY keeps its sign
        // because screen y grows downward while world y grows upward.
        float scaledDeltaX = (float) (deltaX*ratioW);
        float scaledDeltaY = (float) (deltaY*ratioH);
        scrolling = true;

        float scaledX = (float) (x*ratioW);
        float scaledY = (float) (y*ratioH);
        switch (state){
            case Running:

                // The tower-bar test uses the scaled screen point, not the unprojected world point
                // in touchPos.
                if(!hud.towerBackgroundRect.contains(scaledX, scaledY)) {
                    cam.translateSafe(-scaledDeltaX, (scaledDeltaY));
                    set = true;
                }
                else{
                    // Only keep scrolling over the tower bar if the pan started elsewhere
                    if(set) {
                        cam.translateSafe(-scaledDeltaX, (scaledDeltaY));
                    }
                }

                break;
        }
        cam.update();

        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        set = false;
        scrolling = false;
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }
}
