package letsgo.lotusflowerclock;

/**
 * The bow and the arrow: where it stands, its aim in degrees and, for the arrow, its speed per
 * frame. isReady is set once it is aimed (bow) or shot (arrow).
 */
public class Bow {

	float x, y, angle, vx, vy;
	boolean isReady, isDead;

	void set(float x, float y, float angle) {
		setArrow(x, y, angle, 0, 0);
	}

	/** Puts it back at a start position with this aim and speed, not ready and not dead. */
	void setArrow(float x, float y, float angle, float vx, float vy) {
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.vx = vx;
		this.vy = vy;
		isReady = false;
		isDead = false;
	}
}
