import java.awt.Graphics;

/** An edge of the triangle tile (see CubeFace), with the copies it is drawn as. */
public class EdgeCurve extends CubeFace {
	public EdgeCurve(int x, int y) {
		super(x, y);
	}

	public short getPointCount() {
		return getSegmentCount();
	}

	public float[] findNearest(int x, int y, int mode) {
		return locateHit(x, y, mode);
	}

	public void prepareMove(int i) {
		insertPoint(i);
	}

	/** Draws each vertex (x, y) at (60 - x, 60 - y) from the offset. */
	public void drawRotated(int x, int y, Graphics g) {
		drawAt(x + 60, y + 60, -1, -1, g);
	}

	/** Draws each vertex (x, y) at (x, 60 - y) from the offset. */
	public void drawMirrored(int x, int y, Graphics g) {
		drawAt(x, y + 60, 1, -1, g);
	}
}
