package letsgo.lotusflowerclock;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The archery game's screen: a full-screen GLSurfaceView drawn by GameRenderer, which hands
 * every touch on it to the renderer's root.
 */
public class Start extends Activity {

	int change;
	GLSurfaceView mGLView;
	GameRenderer mRenderer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRenderer = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setPreserveEGLContextOnPause(true);
		mGLView.setRenderer(mRenderer);
		mGLView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Group maps touches to GL units with the view's size.
				M.ScreenWidth = v.getWidth();
				M.ScreenHeight = v.getHeight();
				return mRenderer.root.TouchEvent(event);
			}
		});
		setContentView(mGLView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	/** Back returns to the menu from any other screen, and closes the game from the menu. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (M.GameScreen == 3) {
				finish();
			} else {
				M.GameScreen = 3;
				M.playStopL1();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
