import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

// quadrilateral
public class QuadPatch extends Figure
{
  // locked flag
  private boolean locked;
  // initialize corners with reasonable defaults
  private Point[] corners;
  // second reference to the default corners
  private Point[] originalCorners;
  
  static
  {
  	String s = "";
		char[] cs = s.toCharArray();
		int csLen = cs.length;
		for (int i =0;csLen>i;i++){
			char[] ic = cs;
			int ni = i;
			char c = ic[ni];
			int s0 = i%5;
			int s1;
			switch(s0){
				case 0: s1 = 55; break;
				case 1: s1 = 58; break;
				case 2: s1 = 108; break;
				case 3: s1 = 40; break;
				default: s1 = 122; break;
			}
			ic[ni]=(char)(c^s1);
		}
		errorMessage = (new String(cs)).intern();
    // initialized
    initialized = true;
  }
  
  // constructor
  public QuadPatch()
  {
    locked = false;
    this.corners = new Point[4];
    this.originalCorners = new Point[4];
    hit = new float[2];
    resetCorners();
  }
  
  // resets corners to default values:
  public void resetCorners()
  {
    // both arrays share the same Point objects
    corners[0] = new Point(0, 0);
    originalCorners[0] = corners[0];
    corners[1] = new Point(60, 0);
    originalCorners[1] = corners[1];
    corners[2] = new Point(60, 60);
    originalCorners[2] = corners[2];
    corners[3] = new Point(0, 60);
    originalCorners[3] = corners[3];
  }
  
  // draw the patch with colors, marking the first corner when asked
  public void draw(Graphics graphics, int widgetWidth, int widgetHeight, int offsetX, int offsetY, int drawMode, Color[] palette, boolean marked)
  {
  	boolean debugFlag = Tessellate.debugFlag;
    if (marked)
    {
      graphics.setColor(Color.red);
      graphics.fillArc(corners[0].x + offsetX - 3, corners[0].y + offsetY - 3, 6, 6, 0, 360);
    }
    graphics.setColor(Color.black);
    // filled drawing for mode -3 only
    if (drawMode == -3)
    {
      // first palette color fills the quad
      graphics.setColor(palette[0]);
      int[] xPoints = new int[4];
      int[] yPoints = new int[4];
      for (int i = 0; i < 4; i++)
      {
        xPoints[i] = corners[i].x + offsetX;
        yPoints[i] = corners[i].y + offsetY;
        if (debugFlag) break;
      }
      graphics.fillPolygon(xPoints, yPoints, 4);
      // second palette color fills the derived polygon
      graphics.setColor(palette[1]);
      xPoints[0] = offsetX + corners[0].x;
      yPoints[0] = offsetY + corners[0].y;
      xPoints[1] = offsetX + corners[1].x;
      yPoints[1] = offsetY + corners[1].y;
      xPoints[2] = offsetX + corners[1].x - corners[3].x;
      yPoints[2] = offsetY + corners[1].y - corners[3].y;
      xPoints[3] = offsetX + corners[1].x - corners[2].x;
      yPoints[3] = offsetY + corners[1].y - corners[2].y;
      graphics.fillPolygon(xPoints, yPoints, 4);
      graphics.setColor(Color.black);
      // outline the derived polygon
      for (int i = 0; i < 3; i++)
      {
        graphics.drawLine(xPoints[i], yPoints[i], xPoints[i + 1], yPoints[i + 1]);
        if (debugFlag) break;
      }
      graphics.drawLine(xPoints[3], yPoints[3], xPoints[0], yPoints[0]);
    }
    // draw lines from corners[i] to corners[i+1] for i = 0,1,2
    for (int i = 0; i < 3; i++)
    {
      graphics.drawLine(corners[i].x + offsetX, corners[i].y + offsetY, corners[i + 1].x + offsetX, corners[i + 1].y + offsetY);
      if (debugFlag) break;
    }
    // draw line from last segment to first corner
    graphics.drawLine(corners[3].x + offsetX, corners[3].y + offsetY, corners[0].x + offsetX, corners[0].y + offsetY);
  }
  
  // copies of the corner points
  public Point[] getPoints()
  {
    Point[] points = new Point[4];
    for (int i = 0; i < 4; i++)
      points[i] = new Point(corners[i]);
    return points;
  }
  
  // half the product of the diagonals
  public float getArea()
  {
    return 0.5f * distance(corners[0], corners[2]) * distance(corners[1], corners[3]);
  }
  
  // sum of the side lengths
  public float getPerimeter()
  {
    return distance(corners[0], corners[1]) + distance(corners[1], corners[2]) + distance(corners[2], corners[3]) + distance(corners[3], corners[0]);
  }
  
  // distance to and index of the corner nearest to (x, y)
  private float[] nearestCorner(int x, int y)
  {
    boolean debugFlag = Tessellate.debugFlag;
    // initialize array with nearest corner information
    float[] values = new float[2];
    // distance to corners[0]
    values[0] = distance(new Point(x, y), corners[0]);
    values[1] = 0.0f;
    // check other corners
    for (int i = 1; i < 4; i++)
    {
      if (distance(new Point(x, y), corners[i]) < values[0])
      {
        values[0] = distance(new Point(x, y), corners[i]);
        values[1] = i;
      }
      if (debugFlag) break;
    }
    return values;
    // -- nearestCorner
  }
  
  // store the nearest corner information
  public void recordHit(int x, int y)
  {
    hit = nearestCorner(x, y);
  }
  
  // Euclidean distance between two points
  private static float distance(Point p, Point q)
  {
    return (float) Math.sqrt((p.x - q.x) * (p.x - q.x) + (p.y - q.y) * (p.y - q.y));
  }
  
  private int[] normalizeCorners()
  {
  	boolean debugFlag = Tessellate.debugFlag;
    // corners[0] will be the origin
    int lowerLeftX = corners[0].x;
    int lowerLeftY = corners[0].y;
    
    int[] values = new int[2];
    values[0] = corners[0].x - corners[0].y;
    values[1] = corners[1].x - corners[1].y;
    
    // shift (but not rotate) corners[i]
    for (int i = 0; i < corners.length; i++)
    {
      if (i < corners.length - 1)
      {
        // widths
        if (values[0] < Math.abs(corners[i].x - corners[i + 1].x))
        {
          values[0] = Math.abs(corners[i].x - corners[i + 1].x);
        }
        // heights
        if (values[1] < Math.abs(corners[i].y - corners[i + 1].y))
        {
          values[1] = Math.abs(corners[i].y - corners[i + 1].y);
        }
      }
      corners[i].x -= lowerLeftX;
      corners[i].y -= lowerLeftY;
      if (debugFlag) break;
    }
    
    return values;
  }
  
  
  // tile the whole area with copies of the patch
  public void drawTiling(Graphics g, int width, int height, Color[] palette)
  {
  	boolean debugFlag = Tessellate.debugFlag;
    // normalize corners to origin
    int[] mShiftXY = normalizeCorners();
    
    // diagonals corners[0] to corners[2] and corners[1] to corners[3]
    int mDeltaX = corners[2].x - corners[0].x;
    int mDeltaY = corners[2].y - corners[0].y;
    int nDeltaX = corners[3].x - corners[1].x;
    int nDeltaY = corners[3].y - corners[1].y;
    if (mDeltaX == 0 || nDeltaX != 0 && Math.abs((float) mDeltaY /
        mDeltaX) > Math.abs((float) nDeltaY / nDeltaX))
    {
      // swap slopes
      int m = nDeltaX;
      nDeltaX = mDeltaX;
      mDeltaX = m;
      m = mDeltaY;
      mDeltaY = nDeltaY;
      nDeltaY = m;
    }
    // make mDeltaX and nDeltaY non-negative, reversing both
    // components if necessary
    if (mDeltaX < 0)
    {
      mDeltaX *= -1;
      mDeltaY *= -1;
    }
    if (nDeltaY < 0)
    {
      nDeltaX *= -1;
      nDeltaY *= -1;
    }
    float m = (float) mDeltaY / mDeltaX;
    float n = (float) nDeltaY / nDeltaX;
    // starting point and horizontal limit of the tiling
    int x;
    int y;
    int maxX;
    // case: both positive
    if (mDeltaY > 0 && nDeltaX > 0)
    {
      x = Math.round((height + mShiftXY[1] + m * (width +
          mShiftXY[0])) / (m - n));
      y = Math.round(((float) nDeltaY / nDeltaX) * x) + height +
          mShiftXY[1];
      maxX = width + mShiftXY[0];
    }
    // case: negative mDeltaY
    else if (mDeltaY < 0 && nDeltaX > 0)
    {
      x = Math.round((height + 2 * mShiftXY[1]) / (m - n) -
          mShiftXY[0]);
      y = Math.round((m * (height + mShiftXY[1]) + n *
          mShiftXY[1]) / (m - n));
      maxX = Math.round((n * width + (m + n) * (mShiftXY[0])) /
          (n - m));
    }
    // case: negative nDeltaX
    else if (mDeltaY > 0 && nDeltaX < 0)
    {
      x = Math.round((m * width + (m + n) * (mShiftXY[0])) /
          (m - n));
      y = Math.round(-(mShiftXY[1]) + n * m / (m - n) * (width + 2 *
          mShiftXY[0]));
      maxX = Math.round(width + mShiftXY[0] + (height + 2 *
          mShiftXY[1]) / (m - n));
    }
    // case: both negative
    else if (mDeltaY < 0 && nDeltaX < 0)
    {
      x = -mShiftXY[0];
      y = -mShiftXY[1];
      maxX = Math.round((height + 2 * mShiftXY[1] - m *
          mShiftXY[0] - n * (width +
          mShiftXY[0])) / (m - n));
    }
    // case: zero mDeltaY, positive nDeltaX
    else if (mDeltaY == 0 && nDeltaX > 0)
    {
      x = Math.round(-mShiftXY[0] - (height + 2 * mShiftXY[1]) /
          n);
      y = -mShiftXY[1];
      maxX = width + mShiftXY[0];
    }
    // case: zero mDeltaY, negative nDeltaX
    else if (mDeltaY == 0 && nDeltaX < 0)
    {
      x = -mShiftXY[0];
      y = -mShiftXY[1];
      maxX = Math.round(width + mShiftXY[0] - (height + 2 *
          mShiftXY[1]) / n);
    }
    // case: both zero
    else if (mDeltaY == 0 && nDeltaX == 0)
    {
      x = -mShiftXY[0];
      y = -mShiftXY[1];
      maxX = width + mShiftXY[0];
    }
    // cases: zero for only nDeltaX
    else if (mDeltaY > 0 && nDeltaX == 0)
    {
      x = -mShiftXY[0];
      y = Math.round(-(mShiftXY[1]) - m * (width + 2 *
          mShiftXY[0]));
      maxX = width + mShiftXY[0];
    }
    else if (mDeltaY < 0 && nDeltaX == 0)
    {
      x = -mShiftXY[0];
      y = -mShiftXY[1];
      maxX = width + mShiftXY[0];
    }
    else
    {
      throw new IllegalArgumentException(errorMessage);
    }
    // painting loop stepping along one diagonal
    while (x < maxX)
    {
      // paint along the other diagonal
      int ms = 0;
      int ns = 0;
      while (ns + y <= height + 2 * mShiftXY[1])
      {
        draw(g, width, height, x + ms, y + ns, -3, palette, false);
        ms += nDeltaX;
        ns += nDeltaY;
        if (debugFlag) break;
      }
      x += mDeltaX;
      y += mDeltaY;
      if (debugFlag) break;
    }
    // -- drawTiling
  }
  
  // drag from class Figure
  public void drag(Point p, int activeHandle, int offsetX, int offsetY)
  {
    int x = p.x;
    int y = p.y;
    // get mouse location relative to canvas origin
    int xnew = x - offsetX;
    int ynew = y - offsetY;
    corners[(int) hit[1]].x = xnew;
    corners[(int) hit[1]].y = ynew;
  }
  
  public void setPoints(Point[] points)
  {
  	this.corners = points;
  }
  
  private static final String errorMessage;
  
  private static boolean initialized;
// class QuadPatch
}
