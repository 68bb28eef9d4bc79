/*
 * Shows a full-screen, scrollable tutorial screen whose sample pictures are rotated copies of the
 * player ship, a marauder enemy and a normal player attack, over a background stretched to the
 * screen size. onCreate sets the window flags, inflates the layout, looks up the views, rotates
 * the images through one shared Matrix and then sets the background. The single back button plays
 * a click sound and finishes the activity. Activity music is started in onCreate and onResume and
 * stopped in onPause.
 */
package dk.telrevia.servoterra.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import dk.telrevia.servoterra.R;
import dk.telrevia.servoterra.Screen;
import dk.telrevia.servoterra.game_mechanics.ImageFactory;
import dk.telrevia.servoterra.game_mechanics.SoundFactory;

public class Tutorial extends Activity implements View.OnClickListener {

    private Button back;
    private ScrollView scrollView;
    private ImageView playerMovement, playerAttack, marauder, attack1, attack2, attack3;
    private Matrix matrix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, which is why this
        // call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_tutorial);

        // initialize must run before rotateImages, which writes into the ImageViews looked up
        // here, and the matrix must exist before the first rotateImage call.
        initialize();
        matrix = new Matrix();
        rotateImages();

        setBackground();

        SoundFactory.getSoundFactory(null).playActivityMusic();

    }

    private void setBackground() {

        scrollView = (ScrollView) findViewById(R.id.tutorial_bg);

        Bitmap bg = ImageFactory.getImageFactory(null).getImg("mapBg");

        // The background is stretched to exactly the screen's width and height without filtering,
        // so its aspect ratio follows the screen rather than the source image.
        Bitmap scaledBg = Bitmap.createScaledBitmap(bg,
                Screen.getScreen(null).getScreenSize().x,
                Screen.getScreen(null).getScreenSize().y, false);

        BitmapDrawable background = new BitmapDrawable(getResources(),
                scaledBg);

        scrollView.setBackground(background);

    }

    private void initialize() {
        back = (Button) findViewById(R.id.back_to_map_tutorial);
        back.setOnClickListener(this);

        playerMovement = (ImageView) findViewById(R.id.tutorial_player);
        playerAttack = (ImageView) findViewById(R.id.tutorial_player_attack);
        marauder = (ImageView) findViewById(R.id.tutorial_marauder);
        attack1 = (ImageView) findViewById(R.id.tutorial_attack_1);
        attack2 = (ImageView) findViewById(R.id.tutorial_attack_2);
        attack3 = (ImageView) findViewById(R.id.tutorial_attack_3);

    }

    private void rotateImages() {
        Bitmap player = BitmapFactory.decodeResource(getResources(), R.drawable.player_ship);
        player = rotateImage(player, 90);
        // Both views share the same rotated Bitmap object.
        playerMovement.setImageBitmap(player);
        playerAttack.setImageBitmap(player);

        Bitmap maru = BitmapFactory.decodeResource(getResources(), R.drawable.enemy_marauder);
        // Because the matrix is never reset, rotations add up: the player image turns 90 degrees,
        // this one 90+270 = 360, which draws upright, and the attack below 360+90 = 450, which
        // draws like 90.
        maru = rotateImage(maru, 270);
        marauder.setImageBitmap(maru);

        Bitmap att = BitmapFactory.decodeResource(getResources(), R.drawable.player_normal_attack);
        att = rotateImage(att, 90);
        attack1.setImageBitmap(att);
        attack2.setImageBitmap(att);
        attack3.setImageBitmap(att);
    }

    public Bitmap rotateImage(Bitmap src, float degree) {
        // rotations accumulate on the shared matrix
        matrix.postRotate(degree);
        // create and return rotated image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
    }

    @Override
    public void onClick(View v) {

        SoundFactory.getSoundFactory(null).playSound("button");

        // Closing the activity returns to whichever screen started it.
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();

        SoundFactory.getSoundFactory(null).stopMusicIfPlaying();

    }

    @Override
    protected void onResume() {
        super.onResume();

        SoundFactory.getSoundFactory(null).playActivityMusic();

    }

}
