import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
  An abstract class that represents a Figure.  This class must be extended to
  give shape to Figure objects.
*/

public abstract class Figure {
    protected CubeFace startNode  = null;
    protected CubeFace endNode    = null;
    protected float[]  segmentLengths;
    protected boolean  closed     = false;
    protected float    length;
    public    static int mode;


    public Figure() {}
    public void draw( Graphics g, int x, int y, int width, int height, int iter, Color[] colors, boolean sub ) {}
    public Point[] getPoints() { return null; }
    public void setPoints( Point[] points ) {}

    public float getLength() {
        return ( float ) MathUtil.computeLength( this.getPoints(), this.getPoints().length );
    }

    public float[] getSegmentLengths() {
        return segmentLengths;
    }

    public void setSegmentLengths( float[] lengths ) {
        segmentLengths = lengths;
    }

    public void computeSegmentLengths( int iter, int width, int height ) {
        this.segmentLengths = createLengths( iter, width, height );
    }

    public void computeSegmentLengths( int iter, int width ) {
        this.segmentLengths = createLengths( iter, width );
    }


    public boolean isClosed() {
        return closed;
    }

    public void setClosed( boolean closed ) {
        this.closed = closed;
    }

    /**
    Static way to compute the distance between two points, for convenience.
     */
    private static float dist( int x1, int y1, int x2, int y2 ) {
        return (float) Math.sqrt( ( x1 -  x2 )*( x1  -  x2 ) +  ( y1  -  y2 )*( y1  -  y2 ) );
    }


    public CubeFace[] getEnds() {
        return new CubeFace[] {startNode, endNode};
    }

    public void setEnds( CubeFace[] ends ) {
        startNode = ends[0];
        endNode   = ends[1];
    }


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


    private float[] createLengths( int iter, int width, int height ) {
        return null;
    }
      private float[] createLengths( int iter, int radius ) {
        return null;
    }

 public void drawLabels(Graphics g, int width, int height, Color[] col){}

 public void drawPoint( Point aPixel, int width, int height, int r ) {}

 public void drawPointWithFlag( Point aPixel, boolean cls, int width, int height, int iter) {}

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
