import java.awt.Point;

/** A point of a tile's edge. */
public class GridPoint extends Point {
	public GridPoint(int x, int y) {
		super(x, y);
	}
}
