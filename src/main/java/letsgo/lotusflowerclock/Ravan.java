package letsgo.lotusflowerclock;

/** A target figure: where it stands, its vertical speed per frame, and whether it was hit. */
public class Ravan {

	float x, y, vy;
	boolean isDead;
	boolean flag;

	/** Places a live figure at (x, y). */
	void setValue(float x, float y) {
		this.x = x;
		this.y = y;
		isDead = false;
	}

	/** Places the swinging head with its speed, keeping the flag it is given. */
	void setHead(float x, float y, float vy, boolean flag) {
		setValue(x, y);
		this.vy = vy;
		this.flag = flag;
	}
}
