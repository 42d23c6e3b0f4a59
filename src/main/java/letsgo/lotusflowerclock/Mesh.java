package letsgo.lotusflowerclock;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something the renderer draws with the current GL matrix: Group draws the whole scene,
 * SimplePlane one textured quad.
 */
public class Mesh {

	public void draw(GL10 gl) {
	}
}
