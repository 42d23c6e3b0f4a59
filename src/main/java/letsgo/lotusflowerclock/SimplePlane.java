package letsgo.lotusflowerclock;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad spanning -width..width and -height..height in GL units. The bitmap is uploaded
 * as a texture the first time the plane is drawn, on the GL thread.
 */
public class SimplePlane extends Mesh {

	private final float mWidth, mHeight;
	private final FloatBuffer mVertices;
	private final FloatBuffer mTexCoords;
	private Bitmap mBitmap;
	private int[] mTexture;

	public SimplePlane(float width, float height) {
		mWidth = width;
		mHeight = height;
		mVertices = floats(-width, -height, width, -height, -width, height, width, height);
		// Bitmap rows run top down, so the top of the quad takes t = 0.
		mTexCoords = floats(0, 1, 1, 1, 0, 0, 1, 0);
	}

	public float width() {
		return mWidth;
	}

	public float Height() {
		return mHeight;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mTexture = null;
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawScal(gl, 1, 1, x, y);
	}

	public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawScal1(GL10 gl, float sx, float sy, float x, float y) {
		drawScal(gl, sx, sy, x, y);
	}

	/** The angle turns clockwise, as the callers give it: 360 - aim for an aim upwards. */
	public void drawRotet(GL10 gl, float angle, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(-angle, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawRotet1(GL10 gl, float angle, float x, float y) {
		drawRotet(gl, angle, x, y);
	}

	@Override
	public void draw(GL10 gl) {
		if (mTexture == null) {
			mTexture = new int[1];
			gl.glGenTextures(1, mTexture, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// The sprites' sizes are not powers of two.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		gl.glEnable(GL10.GL_BLEND);
		// Decoded bitmaps have premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	private static FloatBuffer floats(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
