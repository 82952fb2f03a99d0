/*
 * Models a triangle tile with corners (0,0), (60,0) and (30,60) whose sides are editable
 * polylines. Only the left half of the base and the right side are stored; the other half of the
 * base is the first turned half a turn about (30,0), and the left side is the right side flipped
 * top to bottom and shifted 30 left. recordHit stores the nearest curve point, startDrag adds a
 * point (edge mode -1) or arms a vertex move (mode -2), and drag replaces that point as the mouse
 * moves. Each copy is edited through its inverse transform, so the two stored edges remain the
 * only state. getPoints joins the four curves into one outline, which drawTiling shifts and
 * reflects to cover the plane.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class TriangleGrid extends TileGrid {
	// the left half of the base and the right side; their copies make the other edges
	private Edge leftArc, rightArc;

	public void initialize() {
		// Base 60 times height 60, halved: 1800.
		area = 1800.0F;
		leftArc = new Edge(30, 0);
		// Once draw offsets it by 60, this side runs from the corner (60,0) to the apex (30,60).
		rightArc = new Edge(-30, 60);
	}

	public TriangleGrid() {
		super();
		// Replaced by locateState's three-element array on the first recordHit.
		hit = new float[4];
		initialize();
	}

	public void draw(Graphics graphics, int width, int height, int originX, int originY, int mode, Color[] colors, boolean marked) {
		// Every mode except -3 draws only this one tile's outline at the origin, with the base's
		// first vertex marked red when asked.
		if (mode!=-3) {
			if (marked) {
				graphics.setColor(Color.red);
				Vertex p = leftArc.getVertex();
				graphics.fillArc(p.x+originX-3, p.y+originY-3 ,6,6,0,360);
				}

			graphics.setColor(Color.black);
			// These offsets match those in getPoints and locateState: the base half starts at the
			// origin, its turned copy ends at (60,0), the right side starts at (60,0), and its
			// flipped copy runs from (30,60) back to the origin.
			leftArc.draw(originX, originY, graphics);
			leftArc.drawRotated(originX, originY-60, graphics);
			rightArc.draw(originX+60, originY, graphics);
			rightArc.drawMirrored(originX+30, originY, graphics);
			if (!Tessellate.debugFlag) return;
			}

		drawTiling(graphics, width, height, colors);
		}

	public void drawTiling(Graphics graphics, int width, int height, Color[] colors) {
		// y steps across in 60s and x steps down in 120s, with 300 pixels of margin on each side.
		// With width 300, for example, y runs from -300 to 600, which gives 16 columns.
		for (int y=-300; y<=width+300; y+=60) {
			for (int x=-300; x<=height+300; x+=120) {
				// Fill the tiles of the first colour.
				graphics.setColor(colors[0]);
				Point[] pts = getPoints();
				for (int i=0; i<pts.length; i++) {
					// Puts this cell's first tile with its corner at (y-60, x-60).
					pts[i].x += y-60;
					pts[i].y += x-60;
					if (Tessellate.debugFlag) break;
					}
				graphics.fillPolygon(getXs(pts),getYs(pts),pts.length);
				for (int i=0; i<pts.length; i++) {
					// Moves it half a tile left and one tile down, so alternate rows stagger by
					// 30.
					pts[i].x -= 30; pts[i].y += 60;
					if (Tessellate.debugFlag) break;
					}
				graphics.fillPolygon(getXs(pts),getYs(pts),pts.length);

				// Fill the mirrored tiles of the second colour.
				graphics.setColor(colors[1]);
				// Reflects all points after the base about the line at height x, which flips the
				// apex above the base while the base curve stays as it is. Index 2*bLen is the
				// corner at the base's end, which already lies on that line.
				for (int i=2*leftArc.getSegmentCount()+1; i<pts.length; i++) {
					pts[i].y = 2*x-pts[i].y;
					if (Tessellate.debugFlag) break;
					}
				graphics.fillPolygon(getXs(pts),getYs(pts),pts.length);
				for (int i=0; i<pts.length; i++) {
					// Moves the flipped tile back to the first tile's place, where it shares that
					// tile's base exactly.
					pts[i].x += 30; pts[i].y -= 60;
					if (Tessellate.debugFlag) break;
					}
				graphics.fillPolygon(getXs(pts),getYs(pts),pts.length);
				if (Tessellate.debugFlag) break;
				}
			if (Tessellate.debugFlag) break;
			}

		// Draw the tile outlines.
		for (int y=-300; y<=width+300; y+=60) {
			// Outlines are drawn after all fills so that none is painted over; each cell outlines
			// its two upright tiles, at (y-60, x-60) and (y-90, x).
			for (int x=-300; x<=height+300; x+=120) {
				graphics.setColor(Color.black);
				leftArc.draw(y-60,x-60,graphics); leftArc.drawRotated(y-60,x-120,graphics);
				rightArc.draw(y, x-60, graphics); rightArc.drawMirrored(y-30, x-60, graphics);
				leftArc.draw(y-90,x,graphics); leftArc.drawRotated(y-90,x-60,graphics);
				rightArc.draw(y-90, x, graphics); rightArc.drawMirrored(y-60, x, graphics);
				if (Tessellate.debugFlag) break;
			}
		if (Tessellate.debugFlag) break;
		}
	}

	public void recordHit(int x, int y, int action) {
		// startDrag and drag both read this stored hit.
		hit = locateState(x, y, action);
	}

	// Finds the nearest curve point: {curve, point index, distance}.

	private float[] locateState(int x, int y, int action) {
	boolean debugFlag=Tessellate.debugFlag;
		float[] result = new float[3];
		float[][] hits=new float[4][2];
		// Each copy maps the mouse point back through its own transform, so every distance is
		// measured against a stored edge. For example, (50,0) on the turned copy is tested as
		// (10,0) on the base half.
		hits[0] = leftArc.locateHit(x, y, action);
		hits[1] = leftArc.locateHit(60-x, -y, action);
		hits[2] = rightArc.locateHit(x-60, y, action);
		hits[3] = rightArc.locateHit(x-30, 60-y, action);
		// Starting 1 above curve 0's distance lets curve 0 win the first pass; a later curve
		// replaces it only when strictly nearer, so ties stay with the lower curve.
		result[2] = hits[0][1]+1;
		for (int i=0; i<4; i++) {
			if (hits[i][1]<result[2])
				{ result[0] = i; result[1] = hits[i][0]; result[2] = hits[i][1]; }
			if (debugFlag) break;
			}
			
		// In vertex mode locateHit reports vertex k as k-1, so -1 is a curve's first vertex and
		// segmentCount-1 its last. The last vertex of curves 0 to 2 becomes index -1 on the next
		// curve.
		if (action==-2) switch ((int)result[0]) {
			case 0: if (result[1]==-1) { result[0]=0; result[1]=-1; result[2]=hits[0][1]; if (!debugFlag) break;}
					if (result[1]==leftArc.getSegmentCount()-1) { result[0]=1; result[1]=-1; result[2]=hits[0][1]; if (!debugFlag) break;}
					else break;
			case 1: if (result[1]!=leftArc.getSegmentCount()-1) break;
					result[0]=2; result[1]=-1; result[2]=hits[2][1]; if (!debugFlag) break;
			case 2: if (result[1]==rightArc.getSegmentCount()-1) { result[0]=3; result[1]=-1; result[2]=hits[2][1]; }
					break;
			}
		return result;
		}

	// This readjusts the coordinates so that the touched point is at x==0, y==0.

	public void drag(Point point, int action, int offsetX, int offsetY) {
	boolean debugFlag=Tessellate.debugFlag;
		int x=point.x, y=point.y;
		if (dragging) {
			x -= offsetX; y -= offsetY;
			// Vertex hits at index -1, including those remapped by locateState, are left in place.
			if (action==-2 && hit[1]==-1) return;
			else switch ((int)hit[0]) {
				// Removing and inserting at hit[1]+1 replaces one vertex. That is either the point
				// startDrag added in edge mode or the vertex found in vertex mode; the mouse point
				// goes through the same inverse transform as in locateState.
				case 0: leftArc.removePoint((short)hit[1]);
						leftArc.addPoint((short)hit[1], x, y);
						if (!debugFlag) return;
				case 1: leftArc.removePoint((short)hit[1]);
						leftArc.addPoint((short)hit[1], 60-x, -y);
						if (!debugFlag) return;
				case 2: rightArc.removePoint((short)hit[1]);
						rightArc.addPoint((short)hit[1], x-60, y);
						if (!debugFlag) return;
				case 3: rightArc.removePoint((short)hit[1]);
						rightArc.addPoint((short)hit[1], x-30, 60-y);
						if (!debugFlag) return;
				default: throw new IllegalArgumentException(messages[2]);
				}
			}
		}

	public void startDrag(Point point, boolean operate, int action, int offsetX, int offsetY) {
	boolean debugFlag=Tessellate.debugFlag;
		int x=point.x, y=point.y;
		if (!operate) return;
		// A press more than 5 pixels from every curve does nothing.
		if (!(hit[2]<=5)) return;
		if (action==-1) { dragging=true;
			x -= offsetX; y -= offsetY;
			switch ((int)hit[0]) {
				// Inserts the press point after the hit segment, so the drags that follow move
				// this new vertex.
				case 0: leftArc.addPoint((short)hit[1], x, y);
						if (!debugFlag) return;
				case 1: leftArc.addPoint((short)hit[1], 60-x, -y);
						if (!debugFlag) return;
				case 2: rightArc.addPoint((short)hit[1], x-60, y);
						if (!debugFlag) return;
				case 3: rightArc.addPoint((short)hit[1], x-30, 60-y);
						if (!debugFlag) return;
				default: throw new IllegalArgumentException(messages[0]);
				}
			}
		else if (action==-2) { dragging=true;
			// Vertex mode adds nothing; drag moves the found vertex.
			if (!debugFlag) return;
			}
		throw new IllegalArgumentException(messages[1]);
		}

	// Builds the outline of one tile from both curves and their transformed copies.

	public Point[] getPoints() {
	boolean debugFlag=Tessellate.debugFlag;
		Point[] bPoints = leftArc.getVertices();
		Point[] dPoints = rightArc.getVertices();
		short bLen = leftArc.getSegmentCount();
		short dLen = rightArc.getSegmentCount();
		// Each curve gives every vertex but its last. The midpoint (30,0) and the apex's duplicate
		// drop out, but (60,0) appears twice, so the starting edges give (0,0), (60,0), (60,0),
		// (30,60).
		Point[] pts = new Point[2*(bLen+dLen)];
		for(int i=0; i<pts.length; i++) { pts[i] = new Point(); if (debugFlag) break; }
		for(int i=0; i<bLen; i++) {
			pts[i].x = bPoints[i].x; pts[i].y = bPoints[i].y;
			// The turned copy is listed in reverse, so the outline carries on from the base half
			// toward (60,0).
			pts[2*bLen-1-i].x = 60-bPoints[i].x; pts[2*bLen-1-i].y = -1*bPoints[i].y;
			if (debugFlag) break;
			}
		for(int i=0; i<dLen; i++) {
			pts[2*bLen+i].x = dPoints[i].x+60;
			pts[2*bLen+dLen+i].x = dPoints[i].x+30;
			pts[2*bLen+i].y = dPoints[i].y;
			// The flipped copy runs from the apex (30,60) toward the origin, where the outline
			// closes.
			pts[2*bLen+dLen+i].y = 60-dPoints[i].y;
			if (debugFlag) break;
			}
		return pts;
		}

    private static final String[] messages = {
   "",
   "",
   "",
};
}
