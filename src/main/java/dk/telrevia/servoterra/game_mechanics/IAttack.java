/*
 * Contract shared by attacks: each one is drawn every frame, tested against a ship's rectangle,
 * and reports its damage, position and edge hits.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Canvas;
import android.graphics.Point;

public interface IAttack {
    public void draw(Canvas canvas);
    public boolean collisionDetect(int shipContourX, int shipContourY, int shipContourW, int shipContourH);
    public boolean haveHitEdges();
    public int getDamage();
    Point getPosition();
}
