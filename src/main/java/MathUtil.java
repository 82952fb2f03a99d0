import java.awt.Point;

public class MathUtil {
	/** The area of the polygon of the first count points. */
	public static double computeArea(Point[] points, int count) {
		double sum = 0;
		for (int i = 0; i < count; i++) {
			Point p = points[i];
			Point q = points[(i + 1) % count];
			sum += (double) p.x * q.y - (double) q.x * p.y;
		}
		return Math.abs(sum) / 2;
	}
}
