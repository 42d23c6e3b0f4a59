package letsgo.lotusflowerclock;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

/**
 * The game's shared state and its sound: the screen on show, the sound setting, the view's size
 * in pixels, and three players: L1 the looping music, L2 and L3 the effects.
 */
public class M {

	public static int GameScreen;
	public static Random mRand = new Random();
	/** Sound on; the menu starts with it on. */
	public static boolean soundOn = true;
	public static float ScreenWidth, ScreenHeight;

	static final MediaPlayer[] mPlayers = new MediaPlayer[3];

	public static void playL1(Context context, int rawId) {
		play(0, context, rawId, true);
	}

	public static void playStopL1() {
		stop(0);
	}

	public static void playStopL2() {
		stop(1);
	}

	public static void playStopL3() {
		stop(2);
	}

	public static void sound1(Context context, int rawId) {
		effect(1, context, rawId);
	}

	public static void sound2(Context context, int rawId) {
		effect(1, context, rawId);
	}

	public static void sound4(Context context, int rawId) {
		effect(2, context, rawId);
	}

	/** Effects are played only while the sound is on, whoever asks for them. */
	private static void effect(int player, Context context, int rawId) {
		if (soundOn) {
			play(player, context, rawId, false);
		}
	}

	private static void play(int player, Context context, int rawId, boolean loop) {
		stop(player);
		MediaPlayer mp = MediaPlayer.create(context, rawId);
		if (mp != null) {
			mp.setLooping(loop);
			mp.start();
			mPlayers[player] = mp;
		}
	}

	private static void stop(int player) {
		if (mPlayers[player] != null) {
			mPlayers[player].release();
			mPlayers[player] = null;
		}
	}
}
