/*
 * Runs SunWallpaper's engine under Robolectric on a 480 × 800 surface holder that keeps each
 * posted canvas, and checks the frames through Robolectric's canvas shadows. show() builds a new
 * engine each time and replays the surface lifecycle up to visible, so the engine reads whatever
 * choice is stored at that moment.
 */
package letsgo.lotusflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SunWallpaper started as the system starts it, drawing on a stand-in surface. */
@RunWith(RobolectricTestRunner.class)
public class SunWallpaperTest {

	private final BitmapSurfaceHolder surface = new BitmapSurfaceHolder(480, 800);
	private WallpaperService.Engine engine;

	private void choose(String background, String clock) {
		RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE)
				.edit().putString("set_background", background).putString("set_clock", clock).commit();
	}

	private void show() {
		engine = Robolectric.setupService(SunWallpaper.class).onCreateEngine();
		engine.onCreate(surface.holder);
		engine.onSurfaceCreated(surface.holder);
		engine.onSurfaceChanged(surface.holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
	}

	private String lastFrame() {
		// The shadow's description lists each draw on its own line and names bitmaps by resource.
		return shadowOf(surface.posted.get(surface.posted.size() - 1)).getDescription();
	}

	/** The frame draws the background's bitmap, then the face's over it. */
	private void assertShows(int background, int face) {
		List<String> drawn = Arrays.asList(lastFrame().split("\n"));
		int drawnBackground = drawn.indexOf("Bitmap for resource:" + resourceName(background));
		assertTrue(drawn.toString(), drawnBackground >= 0);
		// The face's line must come after the background's, because draw() paints the face over
		// it.
		assertTrue(drawn.toString(), drawn.indexOf("Bitmap for resource:" + resourceName(face)) > drawnBackground);
	}

	private static String resourceName(int id) {
		return RuntimeEnvironment.getApplication().getResources().getResourceName(id);
	}

	@Test
	public void drawsTheBackgroundAndFaceOfEachKindOfChoice() {
		// A "back3N" key wins over the clock key, so "clockw33" is ignored and c9 comes from the
		// Sun pair.
		choose("back32", "clockw33");
		show();
		assertShows(R.drawable.n2, R.drawable.c9);
		choose("bg35", "clockw32");
		show();
		assertShows(R.drawable.n5, R.drawable.c6);
		RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE)
				.edit().clear().commit();
		show();
		// With nothing stored, the engine falls back to n1 and c5.
		assertShows(R.drawable.n1, R.drawable.c5);
	}

	@Test
	public void handsFollowTheClockEverySecondWhileVisible() throws Exception {
		show();
		Canvas first = surface.posted.get(surface.posted.size() - 1);
		// The three lines are the hour, minute and second hands.
		assertEquals(3, shadowOf(first).getLinePaintHistoryCount());
		// Calendar reads the real clock while the looper's time is simulated, so a real second
		// must pass for the second hand to move.
		Thread.sleep(1000);
		int frames = surface.posted.size();
		// One simulated second runs the single pending tick, which adds one frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(frames + 1, surface.posted.size());
		Canvas next = surface.posted.get(frames);
		assertNotEquals(shadowOf(first).getDrawnLine(2).stopX, shadowOf(next).getDrawnLine(2).stopX, 0.01f);

		engine.onVisibilityChanged(false);
		// Once the wallpaper is hidden, no tick is pending, so five seconds post nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(frames + 1, surface.posted.size());
	}

	@Test
	public void aNewChoiceShowsWhenTheWallpaperIsVisibleAgain() {
		choose("back32", "clockw31");
		show();
		engine.onVisibilityChanged(false);
		choose("bg33", "clockw32");
		// The reveal rereads the preferences, so the new choice shows without a new engine.
		engine.onVisibilityChanged(true);
		assertShows(R.drawable.n3, R.drawable.c6);
	}
}
