/*
 * Tests the WhiteClock screen with SunTest's helpers. A background and face choice is stored
 * before the activity starts, so the screen opens with that choice. Setting the wallpaper is
 * checked through the same dialog and preview request as for Sun, and the stored keys are read
 * afterwards.
 */
package letsgo.lotusflowerclock;

import static letsgo.lotusflowerclock.SunTest.LEFT;
import static letsgo.lotusflowerclock.SunTest.RIGHT;
import static letsgo.lotusflowerclock.SunTest.SEND;
import static letsgo.lotusflowerclock.SunTest.answerSetWallpaper;
import static letsgo.lotusflowerclock.SunTest.assertPreviewsSunWallpaper;
import static letsgo.lotusflowerclock.SunTest.assertShows;
import static letsgo.lotusflowerclock.SunTest.prefs;
import static letsgo.lotusflowerclock.SunTest.press;
import static letsgo.lotusflowerclock.SunTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WhiteClock screen, started as its launcher entry starts it, after a stored choice. */
@RunWith(RobolectricTestRunner.class)
public class WhiteClockTest {

	private static WhiteClock open(String background, String clock) {
		SharedPreferences.Editor stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
		// A null background leaves both keys absent; the empty edit is still committed.
		if (background != null) {
			stored.putString("set_background", background).putString("set_clock", clock);
		}
		stored.commit();
		return Robolectric.buildActivity(WhiteClock.class).setup().get();
	}

	@Test
	public void opensWithTheStoredBackgroundAndFace() {
		assertShows(open("bg316", "clockw33"), R.drawable.n16, R.drawable.c7);
	}

	@Test
	public void opensWithN1AndC5WhenNothingIsStored() {
		assertShows(open(null, null), R.drawable.n1, R.drawable.c5);
	}

	@Test
	public void keysThatNoBranchMapsKeepTheLayoutBackgroundAndFaceC5() {
		WhiteClock white = open("back32", "clock31");
		// No branch matches these keys, so the yearbg view keeps no background at all.
		assertNull(white.findViewById(R.id.yearbg).getBackground());
		assertEquals(R.drawable.c5, shown(white, R.id.yearfg));
	}

	@Test
	public void nextAndPreviousStepThroughTheFacesAndWrap() {
		WhiteClock white = open(null, null);
		// There are three faces: from c5, two steps reach c7 and one more wraps to c5; one step
		// back from c5 wraps to c7.
		press(white, RIGHT, 2);
		assertEquals(R.drawable.c7, shown(white, R.id.yearfg));
		press(white, RIGHT, 1);
		assertEquals(R.drawable.c5, shown(white, R.id.yearfg));
		press(white, LEFT, 1);
		assertEquals(R.drawable.c7, shown(white, R.id.yearfg));
		press(white, LEFT, 2);
		assertEquals(R.drawable.c5, shown(white, R.id.yearfg));
	}

	@Test
	public void saveStoresThePosition() {
		WhiteClock white = open(null, null);
		press(white, LEFT, 1);
		press(white, SEND, 1);
		// One step back from position 0 wraps to 2, the last of the three faces.
		assertEquals("2", prefs(white, "pos").getString("pos", null));
		assertFalse(prefs(white, "pos").getBoolean("is", true));
	}

	@Test
	public void setWallpaperKeepsTheBackgroundAndStoresTheFace() throws Exception {
		WhiteClock white = open("bg35", "clockw31");
		// One step from clockw31 gives clockw32, the face that Yes stores.
		press(white, RIGHT, 1);
		assertPreviewsSunWallpaper(answerSetWallpaper(white, DialogInterface.BUTTON_POSITIVE));
		assertEquals("bg35", prefs(white, "cube2settings").getString("set_background", null));
		assertEquals("clockw32", prefs(white, "cube2settings").getString("set_clock", null));
	}

	@Test
	public void setWallpaperKeepsTheStoredFaceWhenNotStepped() throws Exception {
		WhiteClock white = open("bg35", "clockw33");
		// With no step taken, the stored face is written back unchanged.
		answerSetWallpaper(white, DialogInterface.BUTTON_POSITIVE);
		assertEquals("clockw33", prefs(white, "cube2settings").getString("set_clock", null));
	}

	@Test
	public void setWallpaperReplacesAnySunBackgroundWithBg31() throws Exception {
		// A Sun key such as "back320" is not kept; WhiteClock stores bg31 in its place.
		WhiteClock white = open("back320", "clockw31");
		answerSetWallpaper(white, DialogInterface.BUTTON_POSITIVE);
		assertEquals("bg31", prefs(white, "cube2settings").getString("set_background", null));
	}

	@Test
	public void setWallpaperNoDoesNothing() throws Exception {
		WhiteClock white = open("bg35", "clockw31");
		press(white, RIGHT, 1);
		// Answering No leaves the stored face as it was, despite the step.
		assertNull(answerSetWallpaper(white, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("clockw31", prefs(white, "cube2settings").getString("set_clock", null));
	}

	@Test
	public void tapOnTheClockStoresCam() {
		WhiteClock white = open(null, null);
		white.findViewById(R.id.imageview1).performClick();
		assertEquals("1", prefs(white, "cam").getString("cam", null));
	}

	@Test
	public void backClosesTheScreen() {
		WhiteClock white = open(null, null);
		white.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(white.isFinishing());
	}
}
