/*
 * Tests the Sun clock screen by clicking its views. Its static helpers are imported by
 * WhiteClockTest for the same layout: they press bar buttons, read which drawable a view shows and
 * answer the set-wallpaper dialog. Robolectric gives each test fresh preferences, so positions and
 * stored keys start empty.
 */
package letsgo.lotusflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Sun clock screen, started as its launcher entry starts it and used through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class SunTest {

	/**
	 * Child indexes of the button bar, in layout order.
	 */
	static final int LEFT = 0, RIGHT = 1, SEND = 2, SETWALL = 3;

	/** Clicks a button of the bar under the clock face, as a user would. */
	static void press(Activity screen, int button, int times) {
		// The bar is the second child of the yearbg view.
		ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.yearbg)).getChildAt(1);
		for (int i = 0; i < times; i++) {
			bar.getChildAt(button).performClick();
		}
	}

	static int shown(Activity screen, int id) {
		// Robolectric's drawable shadow records the resource id the background was created from.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static void assertShows(Activity screen, int background, int face) {
		assertEquals(background, shown(screen, R.id.yearbg));
		assertEquals(face, shown(screen, R.id.yearfg));
	}

	static SharedPreferences prefs(Activity screen, String name) {
		return screen.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Answers the set-wallpaper dialog; Yes returns the preview request it sent. A system preview
	 * screen that takes only ACTION_CHANGE_LIVE_WALLPAPER is installed, and unresolved requests
	 * fail as on a device, so a request is returned only if it carried that action when sent.
	 */
	static Intent answerSetWallpaper(Activity screen, int button) throws Exception {
		ComponentName preview = new ComponentName("system.wallpaper", "system.wallpaper.Preview");
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(screen.getPackageManager()).addActivityIfNotPresent(preview);
		shadowOf(screen.getPackageManager()).addIntentFilterForActivity(preview, filter);
		shadowOf(screen.getApplication()).checkActivities(true);
		press(screen, SETWALL, 1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Runs whatever the click posted on the main looper before the test looks for a started
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when nothing was started, which the No tests expect.
		return shadowOf(screen).getNextStartedActivity();
	}

	static void assertPreviewsSunWallpaper(Intent preview) {
		assertEquals(new ComponentName("letsgo.lotusflowerclock", "letsgo.lotusflowerclock.SunWallpaper"),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Sun that is set up from
	 * scratch.
	 */
	private final Sun sun = Robolectric.buildActivity(Sun.class).setup().get();

	@Test
	public void opensWithN14AndC1() {
		assertShows(sun, R.drawable.n14, R.drawable.c1);
	}

	@Test
	public void nextStepsThroughTheTwentyNinePairsAndWraps() {
		// There are 29 positions. One step from 0 reaches index 1, n2 with c9; 27 more reach index
		// 28, n8 with c12; one more wraps to 0.
		press(sun, RIGHT, 1);
		assertShows(sun, R.drawable.n2, R.drawable.c9);
		press(sun, RIGHT, 27);
		assertShows(sun, R.drawable.n8, R.drawable.c12);
		press(sun, RIGHT, 1);
		assertShows(sun, R.drawable.n14, R.drawable.c1);
	}

	@Test
	public void previousStepsBackAndWrapsTheOtherWay() {
		// Stepping back from 0 wraps to 28, and from 27 another 26 steps land on 1.
		press(sun, LEFT, 1);
		assertShows(sun, R.drawable.n8, R.drawable.c12);
		press(sun, LEFT, 1);
		assertShows(sun, R.drawable.n7, R.drawable.c11);
		press(sun, LEFT, 26);
		assertShows(sun, R.drawable.n2, R.drawable.c9);
		press(sun, LEFT, 1);
		assertShows(sun, R.drawable.n14, R.drawable.c1);
	}

	@Test
	public void saveStoresThePosition() {
		press(sun, RIGHT, 5);
		press(sun, SEND, 1);
		assertEquals("5", prefs(sun, "pos").getString("pos", null));
		// The getBoolean default is true here, so false proves "is" was written.
		assertFalse(prefs(sun, "pos").getBoolean("is", true));
	}

	@Test
	public void setWallpaperYesStoresThePairAndAsksForThePreview() throws Exception {
		// Twenty-eight steps reach the last pair, stored as "back3" plus 29: the index plus one.
		press(sun, RIGHT, 28);
		Intent preview = answerSetWallpaper(sun, DialogInterface.BUTTON_POSITIVE);
		assertEquals("back329", prefs(sun, "cube2settings").getString("set_background", null));
		assertPreviewsSunWallpaper(preview);
	}

	@Test
	public void setWallpaperNoDoesNothing() throws Exception {
		assertNull(answerSetWallpaper(sun, DialogInterface.BUTTON_NEGATIVE));
		assertFalse(prefs(sun, "cube2settings").contains("set_background"));
	}

	@Test
	public void tapOnTheClockStoresCam() {
		sun.findViewById(R.id.imageview1).performClick();
		assertEquals("1", prefs(sun, "cam").getString("cam", null));
		assertFalse(prefs(sun, "cam").getBoolean("is", true));
	}

	@Test
	public void backClosesTheScreen() {
		sun.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(sun.isFinishing());
	}
}
