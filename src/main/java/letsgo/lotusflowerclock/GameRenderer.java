/*
 * Loads the game's images from the app assets into SimplePlane quads, creates the bow, arrow and
 * Ravan objects, sets per-level limits, and runs the OpenGL frame loop. The constructor stores the
 * context as the static Start, builds the root Group with this renderer, then init loads every
 * texture, calls InitClass and font, and finally sets M.GameScreen to 3. Each frame clears the
 * buffers, lets root draw everything, then sleeps so that frames are spaced at least 33 ms apart.
 * Plane sizes from add are fractions of an 800 by 480 layout.
 */
package letsgo.lotusflowerclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {

	Context mContext;
	public static Start mStart;
	Bitmap mimg_B;
	Bitmap mImg_b1;
	final Group root;
	SimplePlane[] mImg_Head;
	SimplePlane[] mTex_Font;
	int TotalMission ;
	Bow mBow = null;
	Bow mArrow = null;
	SimplePlane mImg_BG, mImg_Arrow, mImg_Arrow1, mImg_ArrowW;
	SimplePlane[] mImg_ArrowN;
	SimplePlane[] mImg_RamaBody;
	Ravan mRavan_body = null,mRavan_Face=null;
	Ravan mRavan_kill = null;
	
	SimplePlane mImg_Rama,life;
	SimplePlane mImg_Point;
	SimplePlane mImg_Logo;
	SimplePlane mImg_Level;
	SimplePlane mImg_score;
	SimplePlane mImg_Power;
	SimplePlane mImg_Target;
	SimplePlane[] mImg_LevelButton;
	SimplePlane mImg_GameOver;
	SimplePlane mImg_GameWin;
	SimplePlane mImg_NextLevel;
	SimplePlane mImg_Lock;
	SimplePlane[] mImg_Blast,mImg_Lbt;
	SimplePlane[] mImg_Play, mImg_HighScore, mImg_Exit, mImg_help, mImg_sound_on, mImg_sound_off;

	SimplePlane[] mImg_gameBG;
	int mTotalArrow;
	int mTotalBirds = 1;
	int mLives = 40;
	float speed = 0.1f;
	float CreditX = 0, CreditY = 0;
	long mScore;
	long mHscore;
	int mLevel;
	int mymission;
	int mMenusel = 0;

	SimplePlane mImg_replayBtn,mImg_exitBtn;

	SimplePlane mImg_level, mImg_mission,mImg_lock;
	SimplePlane mImg_gamewin, mImg_gameover, mImg_next, mImg_replay;
	SimplePlane mImg_Help,mImg_rope;
	SimplePlane  mImg_slash,mImg_cong1;
    SimplePlane mImg_box;
    
	int mSel = 0;
	boolean flagOne=false,flagTwo=false;
	int mRavanCounter = 0;
	/**
	 * Baseline for frame pacing, reset at the end of every onDrawFrame.
	 */
	long startTime = System.currentTimeMillis();
	int mLevelOpen =1;
	Boolean levelDone=false;
	public GameRenderer(Context context) {

		mContext = context;

		// The cast requires the context to be a Start; any other context throws here. Being
		// static, mStart is shared by every renderer instance.
		mStart = (Start) mContext;
		// Group receives this renderer before init runs, so every texture and game object field is
		// still null at that moment.
		root = new Group(this);
		init();
	}

	void init() {

		// Any exception stops loading at that point and is swallowed, leaving later fields null
		// and skipping InitClass, font and the GameScreen assignment.
		try {

			
			// add1 gives the background a 1 by 1 plane instead of a size derived from its pixels.
			mImg_BG = add1("bg.jpg");

			mImg_Arrow = add("arrow.png");
			mImg_Arrow1 = add("arrow1.png");

			// Ten frames, srirama/bow_0.png through srirama/bow_9.png.
			mImg_ArrowN = new SimplePlane[10];
			for (int i = 0; i < mImg_ArrowN.length; i++) {
				mImg_ArrowN[i] = add("srirama/bow_" + i + ".png");

			}

			mImg_ArrowW = add("srirama/bow_0.png");

			mImg_RamaBody = new SimplePlane[2];

			mImg_RamaBody[0] = add("half/bow_0.png");
			// Both entries refer to the same plane object, so a change made through one index
			// shows through the other.
			mImg_RamaBody[1] = mImg_RamaBody[0];
		
			mImg_Point = add("point.jpg");
			mImg_Logo = add("foru.png");
			mImg_Level = add("level.png");
			mImg_score = add("score.png");
			mImg_Power = add("power.png");
			mImg_Target= add("target.png");
		

			mImg_LevelButton = new SimplePlane[5];
			for (int i = 0; i < mImg_LevelButton.length; i++) {
				mImg_LevelButton[i] = add("hed.png");

			}

			mImg_GameOver = add("gameover.png");
			mImg_GameWin = add("gamewin.png");
			mImg_NextLevel = add("next.png");
          
			mImg_Lock = add("menu/lock.png");
			mImg_replayBtn = add("replay_btn.png");
			mImg_exitBtn = add("exit_btn01.png");
	
			mImg_gameBG = new SimplePlane[6];
			for (int i = 0; i < mImg_gameBG.length; i++) {
				mImg_gameBG[i] = add("bg.jpg");

			}
			mImg_Head=new SimplePlane[2];
			for (int i = 0; i < mImg_Head.length; i++) {
				mImg_Head[i] = add("target/hed_"+i+".png");
			}
			mImg_Play = new SimplePlane[2];
			for (int i = 0; i < mImg_Play.length; i++) {
				mImg_Play[i] = add("menu/play_" + i + ".png");
			}
			mImg_HighScore = new SimplePlane[2];
			for (int i = 0; i < mImg_HighScore.length; i++) {
				mImg_HighScore[i] = add("menu/highscore_" + i + ".png");
			}
			mImg_Exit = new SimplePlane[2];
			for (int i = 0; i < mImg_Exit.length; i++) {
				mImg_Exit[i] = add("menu/exit_" + i + ".png");
			}
			mImg_help = new SimplePlane[2];
			for (int i = 0; i < mImg_help.length; i++) {
				mImg_help[i] = add("menu/help_" + i + ".png");
			}
			mImg_sound_on = new SimplePlane[2];
			for (int i = 0; i < mImg_sound_on.length; i++) {
				mImg_sound_on[i] = add("menu/soundon_" + i + ".png");
			}
			mImg_sound_off = new SimplePlane[2];
			for (int i = 0; i < mImg_sound_off.length; i++) {
				mImg_sound_off[i] = add("menu/soundoff_" + i + ".png");
			}
            mImg_rope = add("rope.png");
            mImg_Lbt = new SimplePlane[10];
			for (int i = 0; i < mImg_Lbt.length; i++) {
				mImg_Lbt[i] = add("levelbt/buttun"+(i+1)+".png");
			}
            
			// Replaces the plane loaded from score.png earlier in this method, which is no longer
			// referenced by this field.
			mImg_score = add("gameimg/score.png");
			mImg_level = add("gameimg/level.png");
			mImg_mission = add("gameimg/mission.png");
			life=add("gameimg/life.png");
			mImg_lock= add("gameimg/lock.png");
			
			mImg_box = add("box.png");
			mImg_gamewin = add("gamewine.png");
			mImg_gameover = add("gameover.png");
			mImg_next = add("nextlevel.png");
			mImg_replay = add("gamewine.png");
			mImg_Help = add("help.jpg");
			mImg_slash = add("slash.png");
			mImg_cong1=add("cong.png");
			InitClass();
			
			font();
			
			// Reached only when every load above completed without throwing.
			M.GameScreen = 3;

		} catch (Exception e) {

		}
	}

	void InitClass() {
		mBow = new Bow();
		mBow.set(-0.55f, -.48f, 0);

		mArrow = new Bow();
		mArrow.setArrow(-0.55f, -.48f, 0, 0, 0);

		mRavan_body = new Ravan();
		mRavan_Face=new Ravan();
	
		mRavan_body.setValue(0.7f, 0.1f);
		mRavan_Face.setValue(0.7f, 0.1f);

		mRavan_kill = new Ravan();
		speed = 0.025f;
		mScore = 0;
		// The last argument is a random true or false from the shared M.mRand.
		mRavan_kill.setHead(0.7f, 0.8f, 0.03f, M.mRand.nextBoolean());
		root.downmove=true;
		// mLevel is still 0 on the first call from the constructor, so no case matches. mLives
		// keeps 40 and TotalMission keeps 0.
		setLevel();
	
	}

	/**
	 * Only levels 1 to 10 set anything. Any other value leaves mLives, TotalMission and mymission
	 * unchanged. Levels 6 to 10 use the same values.
	 */
	public void setLevel() {
		switch (mLevel) {
		 
		case 1:
			mLives = 3;
			 TotalMission=4;
			 // Every matched case also zeroes mymission, so calling setLevel restarts mission
			 // progress.
			 mymission=0;
			break;

		case 2:

			mLives = 3;
			 TotalMission=7;
			 mymission=0;
			break;

		case 3:
			
			mLives = 3;
			 TotalMission=12;
			 mymission=0;
			break;

		case 4:

			mLives = 4;
			 TotalMission=15;
			 mymission=0;
			break;

		case 5:

			mLives = 4;
			 TotalMission=18;
			 mymission=0;
			break;

		case 6:
			
			mLives = 6;
			 TotalMission=21;
			 mymission=0;
			break;

		case 7:

			mLives = 6;
			 TotalMission=21;
			 mymission=0;
			break;

		case 8:

			mLives = 6;
			 TotalMission=21;
			 mymission=0;
			break;

		case 9:

			mLives = 6;
			 TotalMission=21;
			 mymission=0;
			break;

		case 10:

			mLives = 6;
			 TotalMission=21;
			 mymission=0;
			break;

		default:
			break;
		}
	}



	/**
	 * Restores the same positions and speed as InitClass but leaves mScore, mLives and the mission
	 * counts untouched, and clears root.ravanblast.
	 */
	void gameReset() {
		mRavan_body.setValue(0.7f, 0.1f);
		mRavan_Face.setValue(0.7f, 0.1f);
		mBow.set(-0.55f, -.48f, 0);
		mArrow.setArrow(-0.55f, -.48f, 0, 0, 0);
		mRavan_kill.isDead = false;
		mRavan_kill.isDead = false;
		speed = 0.025f;
		root.ravanblast =0;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// GL clamps these components to 0..1, so 255 becomes 1: white with zero alpha.
		gl.glClearColor(255, 255, 255, 0);
		// A mask of 0 clears no buffer.
		gl.glClear(0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// LEQUAL lets a plane drawn later at the same depth cover an earlier one, so draw order
		// decides overlap.
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		

	}

	@Override
	public void onDrawFrame(GL10 gl) {

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);
		
		// dt counts from the end of the previous frame, so it includes time spent outside this
		// method. Example: 20 ms elapsed gives a 13 ms sleep; 40 ms gives none.
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		// The projection is left as identity, so drawing uses coordinates from -1 to 1 on both
		// axes whatever the screen's aspect ratio.
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		Log.d("surface changed", "surface Changed");
		

	}

	public void onAccelerationChanged(float x, float y, float z) {

	}

	public void onShake(float force) {

	}

	/**
	 * Example: a 400 by 240 image yields a 0.5 by 0.5 plane. A missing asset gives a null bitmap,
	 * the resulting exception is caught and logged, and null is returned.
	 */
	SimplePlane add(String ID) {

		
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth() / 800f, b.getHeight() / 480f);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	/**
	 * Sizes the plane the same way as add, but failures return null without logging.
	 */
	SimplePlane addBitmap(Bitmap b) {

		
		SimplePlane SP = null;

		try {
			SP = new SimplePlane(b.getWidth() / 800f, b.getHeight() / 480f);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}

	SimplePlane add1(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			// Each integer division of a size by itself is 1, so the plane is always 1 by 1
			// whatever the image size.
			SP = new SimplePlane(b.getWidth() / b.getWidth(), b.getHeight()
					/ b.getHeight());
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}

	/**
	 * Returns null when the asset cannot be opened or decoded; callers rely on their own catch
	 * blocks for that case.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap = null;
		try {
			InputStream in = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {

		}
		return bitmap;
	}



	/**
	 * Example: an 800 by 480 bitmap resized to 400 by 240 gives scale factors 0.5 and 0.5. The
	 * zero rotation has no effect.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {

		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(0);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		
		Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
				+ newHeight + "]");
		return resizedBitmap;
	}

	Bitmap FlipHorizontal(Bitmap bitmapOrg) {
		Matrix matrix = new Matrix();
		// A negative x scale mirrors the image; createBitmap shifts the result back so it keeps
		// the original width and height.
		matrix.postScale(-1, 1);
		matrix.postRotate(0);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

		return resizedBitmap;
	}

	/**
	 * Cuts fontstrip.png into ten equal-width slices, one plane per slice. Integer division drops
	 * leftover pixels: a 505-pixel strip gives 50-pixel slices starting at x = 0, 50, ..., 454, so
	 * the last column is never used.
	 */
	void font() {
		mTex_Font = new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip.png");
		for (int i = 0; i < mTex_Font.length; i++) {
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_Font.length, 0, b.getWidth() / mTex_Font.length,
					b.getHeight(), null, true));
		}
	}

}
