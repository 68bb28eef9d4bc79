package dk.telrevia.servoterra.game_mechanics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dk.telrevia.servoterra.Screen;

public class Notification {

    private int centerX, bottomX;
    private int centerY, bottomY;
    private float topTextWidth, underTextWidth;
    private String text;
    private String underText;
    private int flashTimer;
    private int timer;
    private int duration;
    private boolean isActive;
    private Paint paint;

    public Notification(){
        underText = "";
        text = "";
        flashTimer = 0;
        timer = 0;
        duration = 0;
        isActive = false;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        // The vertical positions are fixed at 40% and 50% of the screen height when the object is
        // built.
        centerY = (int)(Screen.getScreen(null).getScreenSize().y * 0.40);
        bottomY = (int)(Screen.getScreen(null).getScreenSize().y * 0.50);
    }


    /**
     * An event notification
     * @param txt The text notifying about the event
     * @param duration The duration for which the notification will appear
     */
    public void setNotification(String txt, int duration){
        text = txt;
        underText = "";
        timer = 0;
        this.duration = duration;
        isActive = true;
        this.topTextWidth = paint.measureText(text);
        calculateCenter();
    }
    /**
     * A chapter notification
     * @param upperTxt The text that will be put on the top of the canvas
     * @param underTxt The text that will be put just under the upper text
     * @param duration The duration for which the notification will appear
     */
    public void setNotification(String upperTxt, String underTxt, int duration){
        text = upperTxt;
        underText = underTxt;
        timer = 0;
        this.duration = duration;
        isActive = true;
        this.topTextWidth = paint.measureText(upperTxt);
        this.underTextWidth = paint.measureText(underTxt);
        calculateCenter();
    }
    /**
     * Notifies the player on the canvas
     * @param canvas  Given canvas if there is text to be written
     */
    public void notify(Canvas canvas){
        // Duration is counted in notify calls. When it runs out, both texts are cleared, the
        // notification goes inactive and the timer is reset for the next one.
        if(timer++ < duration){
            // Flash cycle of 30 calls: text is drawn on 16 calls (flashTimer 0-15) and hidden on
            // 14, then the counter wraps to 0.
            if(flashTimer++ <= 15) {
                canvas.drawText(text, centerX, centerY, paint);
                canvas.drawText(underText, bottomX, bottomY, paint);
            } else if(flashTimer == 30) flashTimer = 0;
        } else {
            underText = "";
            text = "";
            isActive = false;
            timer = 0;
        }
    }

    private void calculateCenter(){
        // Centres the text horizontally. On a 1080-pixel screen, a 300-pixel text starts at 540 -
        // 150 = 390.
        centerX = (int)((Screen.getScreen(null).getScreenSize().x * 0.5) - (topTextWidth / 2));
        // bottomX is only recomputed for non-empty under text. An empty under text draws nothing,
        // so its old position does no harm.
        if(!(underText.isEmpty() || underText == null)){
            bottomX = (int)((Screen.getScreen(null).getScreenSize().x * 0.5)- (underTextWidth / 2));
        }
    }

    /** @return true if notification is still in effect **/
    public boolean getIsActive(){
        return isActive;
    }
}
