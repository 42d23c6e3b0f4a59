/*
 * Reads a background and clock-face choice from the "cube2settings" preferences and paints it on
 * the wallpaper surface with three hands at the current time. The engine loads the choice when it
 * is built and again each time it becomes visible. Drawing goes through drawFrame, which paints a
 * frame if a surface is held and, while visible, posts itself on the main looper one second later.
 * Hiding the wallpaper, destroying its surface or destroying the engine removes that pending tick.
 */
package letsgo.lotusflowerclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Calendar;

/**
 * The live clock wallpaper that Sun and WhiteClock set: the chosen background over the whole
 * surface and the chosen clock face in its middle, with hour, minute and second hands at the
 * current time, redrawn every second while it is visible.
 */
public class SunWallpaper extends WallpaperService {

	/** Sun.right()'s background and face at each position; set_background "back3N" is N - 1. */
	static final int[][] SUN_PAIRS = {
		{R.drawable.n14, R.drawable.c1}, {R.drawable.n2, R.drawable.c9}, {R.drawable.n3, R.drawable.c11},
		{R.drawable.n4, R.drawable.c12}, {R.drawable.n5, R.drawable.c13}, {R.drawable.n6, R.drawable.c3},
		{R.drawable.n7, R.drawable.c9}, {R.drawable.n8, R.drawable.c11}, {R.drawable.n9, R.drawable.c12},
		{R.drawable.n10, R.drawable.c13}, {R.drawable.n12, R.drawable.c1}, {R.drawable.n13, R.drawable.c2},
		{R.drawable.n14, R.drawable.c4}, {R.drawable.n15, R.drawable.c1}, {R.drawable.n16, R.drawable.c2},
		{R.drawable.n12, R.drawable.c4}, {R.drawable.n13, R.drawable.c1}, {R.drawable.n14, R.drawable.c2},
		{R.drawable.n15, R.drawable.c4}, {R.drawable.n16, R.drawable.c1}, {R.drawable.n11, R.drawable.c3},
		{R.drawable.n1, R.drawable.c9}, {R.drawable.n2, R.drawable.c11}, {R.drawable.n3, R.drawable.c12},
		{R.drawable.n4, R.drawable.c13}, {R.drawable.n5, R.drawable.c3}, {R.drawable.n6, R.drawable.c9},
		{R.drawable.n7, R.drawable.c11}, {R.drawable.n8, R.drawable.c12}};

	/** WhiteClock's backgrounds for "bg31".."bg316" and faces for "clockw31".."clockw33". */
	static final int[] WHITE_BACKGROUNDS = {R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4,
		R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8, R.drawable.n9, R.drawable.n10,
		R.drawable.n11, R.drawable.n12, R.drawable.n13, R.drawable.n14, R.drawable.n15, R.drawable.n16};
	static final int[] WHITE_FACES = {R.drawable.c5, R.drawable.c6, R.drawable.c7};

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		/**
		 * This is the only Runnable posted, so removeCallbacks(mTick) clears every pending redraw.
		 */
		private final Runnable mTick = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		private final Paint mHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private SurfaceHolder mHolder;
		private boolean mVisible;
		private Drawable mBackground, mFace;

		ClockEngine() {
			mHandPaint.setColor(Color.BLACK);
			mHandPaint.setStrokeCap(Paint.Cap.ROUND);
			// Loading here sets mBackground and mFace before any surface callback can reach
			// draw().
			loadChoice();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mHolder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mHolder = holder;
			// A size change repaints at once and, if the engine is already visible, starts the
			// one-second ticks.
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mHolder = null;
			mHandler.removeCallbacks(mTick);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				// Rereading on every reveal picks up a choice stored while the wallpaper was
				// hidden.
				loadChoice();
				drawFrame();
			} else {
				mHandler.removeCallbacks(mTick);
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mVisible = false;
			mHandler.removeCallbacks(mTick);
		}

		/** Reads the choice that a clock screen stored; nothing stored gives n1 with c5. */
		void loadChoice() {
			SharedPreferences prefs = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
			String background = prefs.getString("set_background", "bg31");
			String clock = prefs.getString("set_clock", "clockw31");
			// Starts from the first white background and face, n1 and c5, which stay for any key
			// that no loop matches.
			int[] pair = {WHITE_BACKGROUNDS[0], WHITE_FACES[0]};
			for (int i = 0; i < WHITE_FACES.length; i++) {
				if (clock.equals("clockw3" + (i + 1))) {
					pair[1] = WHITE_FACES[i];
				}
			}
			for (int i = 0; i < WHITE_BACKGROUNDS.length; i++) {
				if (background.equals("bg3" + (i + 1))) {
					pair[0] = WHITE_BACKGROUNDS[i];
				}
			}
			// Checked last, a "back3N" key replaces both parts with Sun's pair, so the stored
			// clock is ignored: "back32" with "clockw33" draws n2 with c9. Matching uses equals,
			// so "bg31" and "bg316" never collide.
			for (int i = 0; i < SUN_PAIRS.length; i++) {
				if (background.equals("back3" + (i + 1))) {
					pair = SUN_PAIRS[i];
				}
			}
			mBackground = getResources().getDrawable(pair[0]);
			mFace = getResources().getDrawable(pair[1]);
		}

		void drawFrame() {
			// Removing the pending tick first keeps at most one queued, even when a surface change
			// or reveal draws between ticks.
			mHandler.removeCallbacks(mTick);
			// lockCanvas can return null; then no frame is drawn, but the schedule still
			// continues.
			Canvas canvas = mHolder == null ? null : mHolder.lockCanvas();
			if (canvas != null) {
				try {
					draw(canvas);
				} finally {
					// Unlocking in finally releases the surface even if drawing throws.
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
			if (mVisible) {
				mHandler.postDelayed(mTick, 1000);
			}
		}

		private void draw(Canvas canvas) {
			int width = canvas.getWidth(), height = canvas.getHeight();
			mBackground.setBounds(0, 0, width, height);
			mBackground.draw(canvas);
			// The face is a centred square with sides of 0.8 times the shorter edge: on 480 × 800,
			// cx is 240, cy is 400 and radius is 192, giving bounds 48, 208, 432, 592.
			float cx = width / 2f, cy = height / 2f, radius = Math.min(width, height) * 0.4f;
			mFace.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
			mFace.draw(canvas);
			Calendar now = Calendar.getInstance();
			float seconds = now.get(Calendar.SECOND);
			// Each hand carries the smaller units, so it moves between marks: at 3:30:00, minutes
			// is 30 and hours is 3.5, giving 105 degrees for the hour hand and 180 for the minute
			// hand. Calendar.HOUR runs 0 to 11, so 30 degrees an hour makes one turn.
			float minutes = now.get(Calendar.MINUTE) + seconds / 60;
			float hours = now.get(Calendar.HOUR) + minutes / 60;
			hand(canvas, cx, cy, hours * 30, radius * 0.5f, radius * 0.08f);
			hand(canvas, cx, cy, minutes * 6, radius * 0.75f, radius * 0.05f);
			hand(canvas, cx, cy, seconds * 6, radius * 0.9f, radius * 0.02f);
		}

		/** A hand from the centre, turned clockwise from twelve o'clock by this many degrees. */
		private void hand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
			double angle = Math.toRadians(degrees);
			mHandPaint.setStrokeWidth(width);
			// Canvas y grows downwards, so cos is subtracted: 0 degrees points straight up and 90
			// degrees points right, to three o'clock.
			canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)),
					cy - (float) (length * Math.cos(angle)), mHandPaint);
		}
	}
}
