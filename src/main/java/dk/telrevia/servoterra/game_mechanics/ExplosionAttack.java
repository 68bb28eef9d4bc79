/*
 * Draws a four-frame explosion sprite at a fixed point and reports hits on ships that overlap it.
 * Frames advance on draw calls. Damage ticks and lifetime advance on collisionDetect calls, so
 * each timer counts calls, not time. When the lifetime counter reaches duration, a final collision
 * is reported with damage set to zero.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Animated explosion that periodically deals damage to ships inside it
 */
public class ExplosionAttack implements IAttack {
    private Bitmap img;
    private int imageLength;
    private Point position;
    private int damage;
    private int dotTimer;
    private Rect src;
    private Rect dst;
    private int animationTimer;
    private int existenceTimer;
    private int animationPointer;
    private int duration;


    public ExplosionAttack(Point position, int duration) {
        this.position = position;
        img = ImageFactory.getImageFactory(null).getImg("explosion");
        // Scales the sheet to four player widths by one player height, so each frame matches the
        // player sprite. This needs ImageFactory to have been created earlier with a context.
        img = Bitmap.createScaledBitmap(img, ImageFactory.getImageFactory(null).getImg("player").getWidth()*4, ImageFactory.getImageFactory(null).getImg("player").getHeight(),false);
        imageLength = img.getWidth()/4;

        damage = 1;
        dotTimer = 50;
        animationTimer = 3;
        existenceTimer = 0;
        animationPointer = 0;
        this.duration = duration;
        src = new Rect(animationPointer, 0, animationPointer+imageLength, img.getHeight());
        dst = new Rect(position.x, position.y, position.x+img.getWidth()/4, position.y + img.getHeight());

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(img, src, dst, null);
        doAnimation();
    }

    //Animates the sprite
    private void doAnimation() {
        // Counting down from 3, the first frame change comes on the fourth draw. After the reset
        // to 5, it comes every sixth draw.
        if (animationTimer-- <= 0){
            animationTimer = 5;
            animationPointer += imageLength;
            src.left = animationPointer;
            src.right = animationPointer + imageLength;

            // Wraps after four frames: with imageLength 40 the pointer goes 0, 40, 80, 120, and
            // 160 resets it to 0.
            if(animationPointer == (imageLength*4)){
                animationPointer = 0;
                src.left = animationPointer;
                src.right = animationPointer + imageLength;
            }
        }
    }

    @Override
    public boolean collisionDetect(int shipContourX, int shipContourY, int shipContourW, int shipContourH) {
        boolean isCollision = false;
        // Ticks on the 51st call, then on every fourth call, since dotTimer restarts at 3 after
        // each tick.
        if (dotTimer-- == 0) {
            if ( position.x + (img.getWidth()/4) > shipContourX &&
                    position.x < (shipContourX + shipContourW) &&
                    (position.y + img.getHeight()) > shipContourY &&
                    position.y < (shipContourY + shipContourH)) {
                isCollision = true;
            }
            dotTimer = 3;
        }
        if (existenceTimer++ == duration){
            isCollision = true;
            damage = 0;
        }
        return isCollision;
    }
    @Override
    public boolean haveHitEdges() {
        return false;
    }
    @Override
    public int getDamage() {
        return damage;
    }
    @Override
    public Point getPosition() {
        return position;
    }
}
