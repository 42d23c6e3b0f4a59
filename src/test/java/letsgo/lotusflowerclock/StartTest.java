/*
 * Drives the archery game through its activity with Robolectric. Each test starts Start, calls the
 * renderer's surface and frame callbacks itself, and sends touches to the view. It then checks M's
 * shared fields and the renderer's state. Touch helpers take points in GL units and convert them
 * to view pixels, and the shooting helpers advance frames until an arrow has landed or left.
 */
package letsgo.lotusflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game started as its launcher entry starts it. The tests do what the GL thread would do
 * (surface created and changed, a frame drawn with the GL10 stand-in) and touch the view.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	// Where Group puts the menu's and the end screens' buttons, in GL units.
	private static final float[] PLAY = {0.4f, 0.1f}, HIGH_SCORE = {0.4f, -0.19f}, SOUND = {0.4f, -0.39f},
			HELP = {0.4f, -0.68f}, EXIT = {-0.8f, -0.8f}, REPLAY_OR_NEXT = {-0.25f, -0.1f}, END_EXIT = {0.25f, -0.1f};

	private final RecordingGL10 gl = new RecordingGL10();
	private Start start;
	private GameRenderer game;

	@Before
	public void startTheGame() {
		// M's fields are static and outlive each test, so the screen, sound setting and players
		// are reset before a new activity starts.
		M.GameScreen = 0;
		M.soundOn = true;
		M.playStopL1();
		M.playStopL2();
		M.playStopL3();
		// Every media source gets a 1000 ms duration and no preparation delay, so M's
		// MediaPlayer.create calls have media to play under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		start = Robolectric.buildActivity(Start.class).setup().get();
		game = start.mRenderer;
		// The surface callbacks are called in the order GLSurfaceView uses: created, then changed
		// with the view's size.
		game.onSurfaceCreated(gl.gl, null);
		game.onSurfaceChanged(gl.gl, start.mGLView.getWidth(), start.mGLView.getHeight());
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.onDrawFrame(gl.gl);
		}
	}

	/** Touches the view at a point given in GL units: -1..1 on both axes, y up. */
	private void touch(int action, float x, float y) {
		// Maps -1..1 to pixels with y flipped: on a 480 × 800 view, (0.5, -0.48) lands at 360,
		// 592.
		MotionEvent event = MotionEvent.obtain(0, 0, action, (x + 1) / 2 * start.mGLView.getWidth(),
				(1 - y) / 2 * start.mGLView.getHeight(), 0);
		start.mGLView.dispatchTouchEvent(event);
		event.recycle();
	}

	private void tap(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
	}

	/** Level buttons stand in five columns of two: 1 and 2 in the first. */
	private void tapLevel(int level) {
		// Level 10 gives column 9 / 2 = 4 and row 9 % 2 = 1, so x is 0.5 and y is -0.1; level 1
		// gives -0.5, 0.3.
		tap(new float[] {-0.5f + 0.25f * ((level - 1) / 2), 0.3f - 0.4f * ((level - 1) % 2)});
	}

	private void back() {
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private void play(int level) {
		tap(PLAY);
		tapLevel(level);
	}

	/** Aims at a point of the right half and lets go there. */
	private void shoot(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Shoots level with the bow once the falling head is 11 frames from its path. */
	private void hit() {
		// Steps one frame at a time until no arrow is in flight, root.downmove is set and the
		// head's y lies in (-0.165, -0.135].
		while (game.mArrow.isReady || !game.root.downmove || game.mRavan_kill.y > -0.135f
				|| game.mRavan_kill.y <= -0.165f) {
			frames(1);
		}
		shoot(0.5f, -0.48f);
		frames(12);
	}

	/** Shoots 30 degrees down, below the head's reach, and waits until the arrow is out. */
	private void miss() {
		shoot(0.1f, -0.99f);
		frames(16);
	}

	@Test
	public void opensOnTheMenuWithEverySpriteLoaded() throws Exception {
		// Reads every declared field, so each SimplePlane or SimplePlane[] field must be filled
		// once setup ends.
		for (Field field : GameRenderer.class.getDeclaredFields()) {
			Object sprite = field.get(game);
			if (field.getName().equals("mImg_Rama") || field.getName().equals("mImg_Blast")) {
				continue; // init() loads nothing into these two
			}
			if (sprite instanceof SimplePlane[]) {
				assertFalse(field.getName(), Arrays.asList((SimplePlane[]) sprite).contains(null));
			} else if (field.getType() == SimplePlane.class) {
				assertNotNull(field.getName(), sprite);
			}
		}
		assertEquals(3, M.GameScreen);
		frames(1);
		// SimplePlane generates a texture only on its first draw, so six textures for six draws
		// means the menu frame drew six different planes.
		assertEquals(6, gl.count("glDrawArrays"));
		assertEquals(6, gl.count("glGenTextures"));
	}

	@Test
	public void menuButtonsOpenTheirScreensToggleSoundAndExit() {
		tap(PLAY);
		assertEquals(8, M.GameScreen);
		frames(1);
		// Back returns to screen 3 between taps, so the next menu button is on screen.
		back();
		tap(HIGH_SCORE);
		assertEquals(7, M.GameScreen);
		frames(1);
		back();
		tap(HELP);
		assertEquals(5, M.GameScreen);
		frames(1);
		back();
		tap(SOUND);
		assertFalse(M.soundOn);
		tap(SOUND);
		assertTrue(M.soundOn);
		assertFalse(start.isFinishing());
		tap(EXIT);
		assertTrue(start.isFinishing());
	}

	@Test
	public void onlyAnOpenLevelStartsAndItsMusicPlays() {
		tap(PLAY);
		// Level 2 is not open yet, so the tap leaves the level screen, 8, in place.
		tapLevel(2);
		assertEquals(8, M.GameScreen);
		tapLevel(1);
		assertEquals(2, M.GameScreen);
		assertEquals(1, game.mLevel);
		assertTrue(M.mPlayers[0].isPlaying());
	}

	@Test
	public void anArrowThatHitsTheHeadScoresAndCountsAMission() {
		play(1);
		hit();
		assertEquals(100, game.mScore);
		assertEquals(1, game.mymission);
		assertEquals(3, game.mLives);
		assertTrue(M.mPlayers[1].isPlaying());
	}

	@Test
	public void anArrowThatLeavesTheScreenCostsALife() {
		play(1);
		miss();
		assertEquals(2, game.mLives);
		assertEquals(0, game.mScore);
		assertTrue(M.mPlayers[2].isPlaying());
	}

	@Test
	public void noLivesLeftEndsTheGameReplayRestartsAndExitGoesToTheMenu() {
		play(1);
		// Three misses spend the three lives: after two the game stays on screen 2, and after the
		// third it shows screen 4.
		miss();
		miss();
		assertEquals(2, M.GameScreen);
		miss();
		assertEquals(4, M.GameScreen);
		frames(1);
		tap(REPLAY_OR_NEXT);
		assertEquals(2, M.GameScreen);
		assertEquals(1, game.mLevel);
		assertEquals(3, game.mLives);
		miss();
		miss();
		miss();
		tap(END_EXIT);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void allMissionsWinUnlockTheNextLevelAndKeepTheBestScore() {
		play(1);
		// Four hits of 100 each make the 400 that later shows as the best score.
		for (int i = 0; i < 4; i++) {
			hit();
		}
		frames(1);
		assertEquals(9, M.GameScreen);
		assertEquals(2, game.mLevelOpen);
		frames(1);
		tap(REPLAY_OR_NEXT);
		assertEquals(2, M.GameScreen);
		assertEquals(2, game.mLevel);
		// Starting the next level clears mScore, while mHscore keeps 400.
		assertEquals(0, game.mScore);

		back();
		tap(HIGH_SCORE);
		gl.calls.clear();
		frames(1);
		// The background, the title and the three digits of 400.
		assertEquals(400, game.mHscore);
		assertEquals(5, gl.count("glDrawArrays"));
	}

	@Test
	public void finishingLevelTenShowsTheCongratulations() {
		// Opening level 10 directly and setting the missions one short of TotalMission lets a
		// single hit finish the game.
		game.mLevelOpen = 10;
		play(10);
		assertEquals(10, game.mLevel);
		game.mymission = game.TotalMission - 1;
		hit();
		frames(2);
		assertEquals(10, M.GameScreen);
	}

	@Test
	public void backReturnsToTheMenuThenClosesTheGame() {
		play(1);
		back();
		assertEquals(3, M.GameScreen);
		assertNull(M.mPlayers[0]);
		assertFalse(start.isFinishing());
		back();
		assertTrue(start.isFinishing());
	}


	@Test
	public void aimIsClampedTo30DegreesAndOnlyTheRightHalfAimsAndShoots() {
		play(1);
		touch(MotionEvent.ACTION_DOWN, -0.5f, 0.9f);
		assertFalse(game.mBow.isReady);
		// The aim comes back clamped to 30 degrees either way, whatever the slope of the touch
		// point.
		touch(MotionEvent.ACTION_DOWN, 0.1f, 0.99f);
		assertEquals(30, game.mBow.angle, 0);
		touch(MotionEvent.ACTION_MOVE, 0.1f, -0.99f);
		assertEquals(-30, game.mBow.angle, 0);
		touch(MotionEvent.ACTION_UP, -0.5f, 0f);
		assertFalse(game.mArrow.isReady);
	}

	@Test
	public void soundOffSilencesTheMusicAndTheEffects() {
		// Sound is turned off on the menu before the level starts, so the test expects no player
		// for the music or the effects.
		tap(SOUND);
		play(1);
		assertNull(M.mPlayers[0]);
		miss();
		assertEquals(2, game.mLives);
		assertNull(M.mPlayers[1]);
		assertNull(M.mPlayers[2]);
	}
}
