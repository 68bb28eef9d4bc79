/*
 * Draws the current map or level onto a surface and sends touches to that component's controls.
 * The view starts on a Map, and setGameComponent swaps in whatever is drawn next. A loop thread is
 * started when the surface is created and joined when it is destroyed. The mapActive flag tells
 * the hosting activity what to do on pause, and the start methods open shop, settings and tutorial
 * screens from the view's context.
 */
package dk.telrevia.servoterra.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dk.telrevia.servoterra.game_mechanics.MovementSpeed;
import dk.telrevia.servoterra.map.Map;
import dk.telrevia.servoterra.settings.Settings;
import dk.telrevia.servoterra.shop.Shop;

/**
 * Game view establishes the GameLoopThread and holds a IGameComponent, which is either a Map or a Level.
 * It also handles touch and button presses.
 *
 */
public class GameView extends SurfaceView {
	private GameLoopThread gameLoopThread;
	private IGameComponent gameComponent;
	/**
	 * Game.onPause reads this to choose between stopping the loop and restarting the activity;
	 * Level sets it false when it starts and true when it returns to the map.
	 */
	private boolean mapActive;
	
	public GameView(Context context) {
		super(context);
		MovementSpeed.setSpeed(context);
		gameComponent = new Map(this);
		gameLoopThread = new GameLoopThread(this);
		SurfaceHolder holder = getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Stops the loop, then retries the join until it finishes uninterrupted, so the
				// thread is no longer running once the surface is gone.
				boolean retry = true;
				gameLoopThread.setRunning(false);
				while (retry) {
					try {
						gameLoopThread.join();
						retry = false;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// A Thread can be started only once, so a surface that comes back on this view gets
				// a new loop thread.
				if (gameLoopThread.getState() != Thread.State.NEW) {
					gameLoopThread = new GameLoopThread(GameView.this);
				}
				gameLoopThread.setRunning(true);
				gameLoopThread.start();
			}
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		gameComponent.draw(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits, so secondary-pointer actions compare as plain
		// action codes.
		int eventAction = event.getAction() & MotionEvent.ACTION_MASK;
		switch (eventAction) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Down and move both press at the touch point, while any up releases without a
			// position, whichever pointer lifted.
			gameComponent.getControls().buttonPress((int)event.getX(), (int)event.getY(), true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			gameComponent.getControls().buttonRelease();
			break;
		}
		return true;
	}
		
	public void startShopActivity() {
		Intent startShopIntent = new Intent(getContext(),Shop.class);
		getContext().startActivity(startShopIntent);
	}
	
	public void startSettingsActivity() {
		Intent startSettingsIntent = new Intent(getContext(),Settings.class);
		getContext().startActivity(startSettingsIntent);		
	}
	
	public void startTutorialActivity() {
		Intent startTutorialIntent = new Intent(getContext(),Tutorial.class);
		getContext().startActivity(startTutorialIntent);		
	}
	
	public void setMapActive(boolean mapActive) {
		this.mapActive = mapActive;
	}
	
	public boolean getMapActive() {
		return this.mapActive;
	}
	
	public GameLoopThread getGameLoopThread() {
		return this.gameLoopThread;
	}
	
	public void setGameComponent(IGameComponent gameComponent) {
		this.gameComponent = gameComponent;
	}
}
