package dk.telrevia.servoterra.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the GameView's current Map or Level on its surface, frame by frame, until stopped. Every
 * timer in the stages, enemies, attacks and notifications counts these frames.
 */
public class GameLoopThread extends Thread {
	/**
	 * The frame counts of the game suit this rate: a notification of 100 frames lasts about three
	 * seconds.
	 */
	static final long FPS = 30;
	private GameView view;
	private volatile boolean running = false;

	public GameLoopThread(GameView view) {
		this.view = view;
	}

	/**
	 * Once false, the loop ends after the frame it is drawing, so join returns.
	 */
	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		long ticksPS = 1000 / FPS;
		long startTime;
		long sleepTime;
		SurfaceHolder holder = view.getHolder();
		while (running) {
			startTime = System.currentTimeMillis();
			// A null canvas means there is no surface yet, so the frame is skipped.
			Canvas c = holder.lockCanvas();
			if (c != null) {
				try {
					synchronized (holder) {
						view.onDraw(c);
					}
				} finally {
					holder.unlockCanvasAndPost(c);
				}
			}
			sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			try {
				sleep(sleepTime > 0 ? sleepTime : 10);
			} catch (InterruptedException e) {
			}
		}
	}
}
