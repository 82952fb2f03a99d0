import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Model object for the tile grid.
 *
 */
public class TileGrid extends Figure {
  private static final String[] LABELS = {decodeText("".toCharArray()), decodeText("".toCharArray()), decodeText("".toCharArray())};
  /** Counts the message windows opened while debugging. */
  public static int flagCount;

  public TileGrid() {
    super();
    hit = new float[4];
    resetLines();
  }

  /** Resets the tile to its two initial edges. */
  public void resetLines() {
    area = 3600.0F;
    startNode = new Edge(60, 0);
    endNode = new Edge(0, 60);
  }


  /**
   * Draws the edges of the tile; for the fill action (-3) the whole tiling is drawn instead.
   *
   *@param g the Graphics context
   *@param width the panel width
   *@param height the panel height
   *@param offsetX the dragging X offset
   *@param offsetY the dragging Y offset
   *@param action the action event of the current mouse operation
   *@param colors the color array
   *@param flag whether the vertex of the start edge is marked
   */
  public void draw(final Graphics g, final int width, final int height,
      final int offsetX, final int offsetY, final int action,
      final Color[] colors, final boolean flag) {
    boolean debug = Tessellate.debugFlag;
    if (action != -3) {
      if (flag) {
        g.setColor(Color.red);
        Vertex p = startNode.getVertex();
        g.fillArc(p.x + offsetX - 3,
            p.y + offsetY - 3, 6,
            6, 0, 360);
      }
      g.setColor(Color.black);
      startNode.draw(offsetX, offsetY, g);
      endNode.draw(offsetX + 60, offsetY, g);
      startNode.draw(offsetX, offsetY + 60, g);
      endNode.draw(offsetX, offsetY, g);
      if (!debug) {
        return;
      }
    }
    drawTiling(g, width, height, colors);
  }

  /** Fills the panel with colored copies of the tile and draws their edges.
   *
   *@param g The Graphics context.
   *@param width the panel width
   *@param height the panel height
   *@param colors the color array
   */
  public void drawTiling(Graphics g, int width, int height, Color[] colors) {
    boolean debug = Tessellate.debugFlag;
    for (int y = -300; y <= width + 300; y += 60) {
      int i = -300;
      while (i <= height + 300) {
        g.setColor(colors[((5 + i / 60) % 2 + (5 + y / 60) % 2) % 2]);
        Point[] pointArr = getPoints();
        for (int index = 0; index < pointArr.length; index++) {
          pointArr[index].x += y;
          pointArr[index].y += i;
          if (debug) {
            break;
          }
        }
        g.fillPolygon(getXs(pointArr), getYs(pointArr), pointArr.length);
        g.setColor(Color.black);
        startNode.draw(y - 60, i - 60, g);
        endNode.draw(y, i - 60, g);
        startNode.draw(y - 60, i, g);
        endNode.draw(y - 60, i - 60, g);
        i += 60;
        if (debug) {
          break;
        }
      }
      endNode.draw(y, i - 60, g);
      startNode.draw(y - 60, i, g);
      endNode.draw(y - 60, i - 60, g);
      if (debug) {
        break;
      }
    }
  }


  /** Finds the edge closest to the given mouse coordinates.
   *
   *@param xx the mouse x coordinate
   *@param yy the mouse y coordinate
   *@param action the action of the current mouse operation
   *@return The edge index, the segment index (-1 for an end point) and the distance from the mouse point
   *of the edge found.
   */
  private float[] findClosestEdge(final int xx, final int yy, final int action) {
    boolean debug = Tessellate.debugFlag;
    float[][] points = new float[4][2];
    float[] result = new float[3];
    points[0] = startNode.locateHit(xx, yy, action);
    points[1] = endNode.locateHit(xx - 60, yy, action);
    points[2] = startNode.locateHit(xx, yy - 60, action);
    points[3] = endNode.locateHit(xx, yy, action);
    result[2] = points[0][1] + 1;
    for (int index = 0; index < points.length; index++) {
      if (points[index][1] < result[2]) {
        result[0] = index;
        result[1] = points[index][0];
        result[2] = points[index][1];
      }
      if (debug) {
        break;
      }
    }
    if (action == -2) {
      if ((points[0][0] == -1) && points[0][1] <= result[2]) {
        result[0] = 0;
        result[1] = -1;
        result[2] = points[0][1];
        if (!debug) {
          return result;
        }
      }
      if ((points[1][0] == -1) && points[1][1] <= result[2]) {
        result[0] = 1;
        result[1] = -1;
        result[2] = points[1][1];
        if (!debug) {
          return result;
        }
      }
      if ((points[1][0] == (endNode.getSegmentCount() - 1)) && points[1][1] <= result[2]) {
        result[0] = 2;
        result[1] = -1;
        result[2] = points[1][1];
        if (!debug) {
          return result;
        }
      }
      if ((points[2][0] == -1) && points[2][1] <= result[2]) {
        result[0] = 3;
        result[1] = -1;
        result[2] = points[2][1];
      }
    }
    return result;
  }

  /** Finds and stores the edge closest to the mouse position.
   *
   *@param xx the mouse x position
   *@param yy the mouse y position
   *@param action the action of the current mouse operation
   */
  public void recordHit(final int xx, final int yy,
      final int action) {
    hit = findClosestEdge(xx, yy, action);
  }

  /** Moves the selected edge point to the mouse position while dragging.
   *
   *@param point The point to act on.
   *@param action The action the mouse performed on the point
   *@param offsetX the dragging X offset
   *@param offsetY the dragging Y offset
   */
  public void drag(Point point, int action, int offsetX, int offsetY) {
    boolean debug = Tessellate.debugFlag;
    int px = point.x;
    int py = point.y;
    if (dragging) {
      px -= offsetX;
      py -= offsetY;
      if (action == -2 && hit[1] == -1) {
        int xx;
        int yy;
        switch ((int) hit[0]) {
        case 0:
          xx = 0;
          yy = 0;
          if (!debug) {
            break;
          }
        case 1:
          xx = 60;
          yy = 0;
          if (!debug) {
            break;
          }
        case 2:
          xx = 60;
          yy = 60;
          if (!debug) {
            break;
          }
        case 3:
          xx = 0;
          yy = 60;
          if (!debug) {
            break;
          }
        default:
          throw new IllegalArgumentException(LABELS[2]);
        }
        startNode.removePoint(-1);
        startNode.addPoint(-1, px - xx, py - yy);
        startNode.removePoint(startNode.getSegmentCount() - 1);
        startNode.addPoint(startNode.getSegmentCount(), px + 60 - xx,
            py - yy);
        endNode.removePoint(-1);
        endNode.addPoint(-1, px - xx, py - yy);
        endNode.removePoint(endNode.getSegmentCount() - 1);
        endNode.addPoint(endNode.getSegmentCount(), px - xx, py + 60
            - yy);
        if (!debug) {
          return;
        }
      }
      switch ((int) hit[0]) {
      case 0:
        startNode.removePoint((short) hit[1]);
        startNode.addPoint((short) hit[1], px, py);
        if (!debug) {
          return;
        }
      case 1:
        endNode.removePoint((short) hit[1]);
        endNode.addPoint((short) hit[1], px - 60, py);
        if (!debug) {
          return;
        }
      case 2:
        startNode.removePoint((short) hit[1]);
        startNode.addPoint((short) hit[1], px, py - 60);
        if (!debug) {
          return;
        }
      case 3:
        endNode.removePoint((short) hit[1]);
        endNode.addPoint((short) hit[1], px, py);
        if (!debug) {
          return;
        }
      default:
        throw new IllegalArgumentException(LABELS[2]);
      }
    }
  }

  /** Starts dragging the closest edge point when it lies within 5 pixels of the mouse.
   *
   *@param point The point to act on.
   *@param operate flag indicating whether this object is to be operated on
   *@param action The action the mouse performed on the point
   *@param offsetX the dragging X offset
   *@param offsetY the dragging Y offset
   */
  public void startDrag(Point point, boolean operate, int action, int offsetX,
      int offsetY) {
    boolean debug = Tessellate.debugFlag;
    int px = point.x;
    int py = point.y;
    if (!operate) {
      return;
    }
    if (!(hit[2] <= 5.0F)) {
      return;
    }
    if (action == -1) {
      dragging = true;
      px -= offsetX;
      py -= offsetY;
      switch ((int) hit[0]) {
      case 0:
        startNode.addPoint((short) hit[1], px, py);
        if (!debug) {
          return;
        }
      case 1:
        endNode.addPoint((short) hit[1], px - 60, py);
        if (!debug) {
          return;
        }
      case 2:
        startNode.addPoint((short) hit[1], px, py - 60);
        if (!debug) {
          return;
        }
      case 3:
        endNode.addPoint((short) hit[1], px, py);
        if (!debug) {
          return;
        }
      default:
        throw new IllegalArgumentException(LABELS[1]);
      }
    }
    if (action == -2) {
      dragging = true;
      if (!debug) {
        return;
      }
    }
    throw new IllegalArgumentException(LABELS[0]);
  }

  /** Gets the points of the grid.
   *
   *@return Points array
   */
  public Point[] getPoints() {
    boolean debug = Tessellate.debugFlag;
    Point[] startPoints = startNode.getVertices();
    Point[] endPoints = endNode.getVertices();
    short numStartPoints = startNode.getSegmentCount();
    short numEndPoints = endNode.getSegmentCount();
    Point[] result =
        new Point[2
                  * (numStartPoints + numEndPoints)];
    for (int i = 0; i < result.length; i++) {
      result[i] = new Point();
      if (debug) {
        break;
      }
    }
    for (int j = 0; j < numStartPoints; j++) {
      result[j].x = startPoints[j].x;
      result[2 * numStartPoints + numEndPoints - j - 1].x =
          startPoints[j + 1].x;
      result[j].y = startPoints[j].y;
      result[2 * numStartPoints + numEndPoints - j - 1].y =
          startPoints[j + 1].y + 60;
      if (debug) {
        break;
      }
    }
    for (int k = 0; k < numEndPoints; k++) {
      result[numStartPoints + k].x = endPoints[k].x + 60;
      result[2 * (numStartPoints + numEndPoints) - k - 1].x =
          endPoints[k + 1].x;
      result[numStartPoints + k].y = endPoints[k].y;
      result[2 * (numStartPoints + numEndPoints) - k - 1].y =
          endPoints[k + 1].y;
      if (debug) {
        break;
      }
    }
    return result;
  }

  private static String decodeText(char[] arr) {
    char key;
    for (int y = 0; y < arr.length; y++) {
      switch (y % 5) {
        case 0:
          key = 114;
          break;
        case 1:
          key = 116;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 44;
          break;
        default:
          key = 103;
          break;
      }
      arr[y] ^= key;
    }
    return new String(arr).intern();
  }

}
