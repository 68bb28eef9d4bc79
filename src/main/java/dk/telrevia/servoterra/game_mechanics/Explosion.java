/*
 * Plays a four-frame explosion strip once at a fixed spot, then removes itself from the list it
 * was given. The strip is scaled to four times scaleWidth, so each frame is scaleWidth pixels
 * wide, and draw shows the current frame before counting toward the next.
 */
package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class Explosion {

    private Bitmap img;
    private Point location;
    private int timer, imageLength, animationPointer;
    private List<Explosion> explosions;

    private Rect src, dst;

    public Explosion(Point location, List<Explosion> explosions, int scaleWidth, int scaleHeight) {

        this.location = location;

        img = ImageFactory.getImageFactory(null).getImg("explosion");

        img = Bitmap.createScaledBitmap(img, scaleWidth * 4, scaleHeight, false);

        timer = 3;

        this.explosions = explosions;

        imageLength = img.getWidth() / 4;

        animationPointer = 0;

        src = new Rect(animationPointer, 0, animationPointer + imageLength, img.getHeight());
        dst = new Rect(location.x, location.y,
                location.x + img.getWidth() / 4, location.y + img.getHeight());

    }

    public void draw(Canvas canvas) {

        canvas.drawBitmap(img, src, dst, null);

        // Each frame is shown for four draws (timer 3, 2, 1, 0). After the fourth frame the
        // pointer equals four frame widths, for example 200 when scaleWidth is 50, and the
        // explosion removes itself.
        if (timer-- <= 0) {

            timer = 3;

            animationPointer += imageLength;

            src.left = animationPointer;
            src.right = animationPointer + imageLength;

            if (animationPointer == imageLength * 4)
                explosions.remove(this);

        }

    }

}
