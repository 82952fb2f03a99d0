import java.awt.Point;

/** A vertex of a tile's edge. */
public class Vertex extends Point {
	public Vertex(int x, int y) {
		super(x, y);
	}
}
