/** A vertex of a tile's edge. */
public class Vertex extends GridPoint {
	public Vertex(int x, int y) {
		super(x, y);
	}
}
