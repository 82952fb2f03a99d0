/*
 * Abstract base for polygon-like figures: subclasses supply the vertex list through getPoints and
 * setPoints, plus drawing and drag handling, while this class derives area and perimeter from
 * those vertices. It also holds the pair of Edge ends, a hit array and a dragging flag for
 * subclasses to read and set. getXs and getYs split a point array into parallel coordinate arrays.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
  An abstract class that represents a Figure.  This class must be extended to
  give shape to Figure objects.
*/

public abstract class Figure {
    /**
     * Exchanged only as a pair through getEnds and setEnds; both stay null until setEnds is
     * called.
     */
    protected Edge startNode  = null;
    protected Edge endNode    = null;
    protected float[]  hit;
    protected boolean  dragging   = false;
    protected float    area;
    public    static int mode;


    public Figure() {}
    public void draw( Graphics g, int width, int height, int offsetX, int offsetY, int action, Color[] colors, boolean marked ) {}
    public Point[] getPoints() { return null; }
    public void setPoints( Point[] points ) {}

    /**
     * The base getPoints returns null, so this throws unless a subclass overrides getPoints; it
     * passes the vertex array and its length to MathUtil.computeArea and casts the result to
     * float.
     */
    public float getArea() {
        return ( float ) MathUtil.computeArea( this.getPoints(), this.getPoints().length );
    }

    public float[] getHit() {
        return hit;
    }

    public void setHit( float[] hit ) {
        this.hit = hit;
    }

    public void recordHit( int x, int y, int action ) {
        this.hit = findHit( x, y, action );
    }

    public void recordHit( int x, int y ) {
        this.hit = findHit( x, y );
    }


    public boolean isDragging() {
        return dragging;
    }

    public void setDragging( boolean dragging ) {
        this.dragging = dragging;
    }

    /**
    Static way to compute the distance between two points, for convenience.
     */
    private static float dist( int x1, int y1, int x2, int y2 ) {
        // Euclidean distance; for example (0,0) to (3,4) gives 5.
        return (float) Math.sqrt( ( x1 -  x2 )*( x1  -  x2 ) +  ( y1  -  y2 )*( y1  -  y2 ) );
    }


    public Edge[] getEnds() {
        return new Edge[] {startNode, endNode};
    }

    /**
     * ends must hold at least two elements; only the first two are read.
     */
    public void setEnds( Edge[] ends ) {
        startNode = ends[0];
        endNode   = ends[1];
    }


    /**
     * Needs at least one vertex, since points[0] is read. Example: square
     * (0,0),(10,0),(10,10),(0,10) gives a closing edge of 10 plus three edges of 10, so 40.
     */
    public float getPerimeter() {
    boolean b      = Tessellate.debugFlag;
        Point[] points = getPoints();
        float perimeter = 0;

        /* get the length of the line back to the origin*/
        perimeter += dist( points[0].x, points[0].y, points[points.length-1].x, points[points.length-1].y );

        /* get the length of each line */
        for( int i=0; i < points.length - 1; i++) {
            perimeter += dist( points[i].x, points[i].y, points[i+1].x, points[i+1].y );
       if( b ) break;
        }
        return perimeter;
    }


    private float[] findHit( int x, int y, int action ) {
        return null;
    }
      private float[] findHit( int x, int y ) {
        return null;
    }

 public void drawTiling(Graphics g, int width, int height, Color[] colors){}

 public void drag( Point point, int action, int offsetX, int offsetY ) {}

 public void startDrag( Point point, boolean operate, int action, int offsetX, int offsetY) {}

    /**
     * Returns a new array of the same length holding each point's x; a null element throws.
     */
    public int[] getXs( Point[] aPixel){
        boolean b    = Tessellate.debugFlag;
        int[] x = new int[aPixel.length];
        for (int i=0; i < x.length; i++) {
            x[i] = aPixel[i].x;
       if( b ) break;
        }
        return x;
    }

    public int[] getYs( Point[] aPixel){
        boolean b    = Tessellate.debugFlag;
        int[] y = new int[aPixel.length];
        for (int i=0; i < y.length; i++) {
            y[i] = aPixel[i].y;
       if( b ) break;
        }
        return y;
    }

}
