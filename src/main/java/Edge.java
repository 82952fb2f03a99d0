import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.util.Vector;

/**
  An edge of a tile: a polyline from (0, 0) to the point given to the
  constructor.  Its vertices are relative to where it is drawn.
*/

public class Edge {
    private Vector vertices = new Vector();

    public Edge( int x, int y ) {
        vertices.addElement( new Point( 0, 0 ) );
        vertices.addElement( new Point( x, y ) );
    }

    /** The number of segments. */
    public short getSegmentCount() {
        return (short) ( vertices.size() - 1 );
    }

    /** Copies of the vertices, from the start to the end. */
    public Point[] getVertices() {
        Point[] copies = new Point[vertices.size()];
        for( int i = 0; i < copies.length; i++ )
            copies[i] = new Point( (Point) vertices.elementAt( i ) );
        return copies;
    }

    /** The first vertex. */
    public Vertex getVertex() {
        Point first = (Point) vertices.elementAt( 0 );
        return new Vertex( first.x, first.y );
    }

    /**
    The hit nearest to (x, y) as {index, distance}: with mode -2 the nearest
    vertex k, as index k - 1; otherwise the nearest segment.
    */
    public float[] locateHit( int x, int y, int mode ) {
        Point[] v = getVertices();
        float[] hit = { 0, Float.MAX_VALUE };
        for( int k = 0; k < v.length; k++ ) {
            double distance;
            if( mode == -2 )
                distance = v[k].distance( x, y );
            else if( k + 1 < v.length )
                distance = Line2D.ptSegDist( v[k].x, v[k].y, v[k+1].x, v[k+1].y, x, y );
            else
                break;
            if( distance < hit[1] ) {
                hit[0] = mode == -2 ? k - 1 : k;
                hit[1] = (float) distance;
            }
        }
        return hit;
    }

    /** Puts a new vertex at position i + 1. */
    public void addPoint( int i, int x, int y ) {
        vertices.insertElementAt( new Point( x, y ), i + 1 );
    }

    /** Takes vertex i + 1 out, for the addPoint that puts it back. */
    public void removePoint( int i ) {
        vertices.removeElementAt( i + 1 );
    }

    public void draw( int x, int y, Graphics g ) {
        draw( x, y, 1, 1, g );
    }

    /** Draws each vertex (x, y) at (60 - x, 60 - y) from the offset. */
    public void drawRotated( int x, int y, Graphics g ) {
        draw( x + 60, y + 60, -1, -1, g );
    }

    /** Draws each vertex (x, y) at (x, 60 - y) from the offset. */
    public void drawMirrored( int x, int y, Graphics g ) {
        draw( x, y + 60, 1, -1, g );
    }

    /** Draws the segments with each vertex (vx, vy) at (x + xSign * vx, y + ySign * vy). */
    private void draw( int x, int y, int xSign, int ySign, Graphics g ) {
        Point[] v = getVertices();
        for( int k = 0; k + 1 < v.length; k++ )
            g.drawLine( x + xSign * v[k].x, y + ySign * v[k].y, x + xSign * v[k+1].x, y + ySign * v[k+1].y );
    }
}
