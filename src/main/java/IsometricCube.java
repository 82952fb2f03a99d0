/*
 * Models one hexagonal tile built from three editable edges: each edge is drawn twice, once on the
 * near side of the hexagon and once, shifted, on the opposite side, so opposite sides always match
 * and the tile can fill the plane. Mouse handling runs in order: recordHit picks the nearest
 * sector, segment or corner, then startDrag arms dragging or inserts a point, then drag edits
 * either one edge point or the corners of all three edges. The shared hit array carries the chosen
 * sector, segment and distance between these calls. getPoints turns the edges into a closed
 * outline that draw and drawTiling fill and stroke.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class IsometricCube extends Figure {

    // Member Data

    private Edge leftFace;
   /*
        Member data:

        leftFace        --Another Edge forming the cube.
        sectorCount     --the six sides of the hexagon, one sector each.

        Inherits face designations and edge settings from Figure.
    */

    public static int sectorCount = 6;
    
    // Constructors
    public IsometricCube() {
        // Holds the result of the last hit search as sector, segment and distance; recordHit
        // replaces it with the three-element array that findHit builds.
        hit = new float[4];
        resetFaces();   //put all points back to canonical position
    }

    private static final String[] messages = {/*0*/ "",
                                             /*1*/ "",
                                             /*2*/ ""};

    /**
     * 2700 is the area of the starting hexagon with corners (15,0), (45,0), (60,30), (45,60),
     * (15,60), (0,30): the 60 by 60 box (3600) minus four corner triangles of 15*30/2 = 225 each.
     */
    public void resetFaces() {
        area = 2700.0F;
        startNode = new Edge(30, 0);
        endNode = new Edge(15, 30);
        leftFace = new Edge(-15, 30);
    }//public void resetFaces()

    /**
     * The outline has two points per segment. The first half walks sectors 0, 1 and 2 forwards,
     * and the second half walks sectors 3, 4 and 5 with each edge's vertices in reverse. The
     * result is one closed polygon. The points are new objects, so callers may shift them without
     * changing the edges.
     */
    public Point[] getPoints(){
        //Returns an array whose elements are the coordinates
        //of all the points in the cube outline, starting with sector 0.
        boolean debugging = Tessellate.debugFlag;

        Point[] outPoints;
        int pointTotal;
        Point[] startPointArray;
        Point[] endPointArray;
        Point[] leftPointArray;

        // Each edge appears on two sides of the hexagon, so the outline needs twice the combined
        // segment count.
        pointTotal = startNode.getSegmentCount() + endNode.getSegmentCount()
                     + leftFace.getSegmentCount();
        outPoints = new Point[pointTotal * 2];

        startPointArray = startNode.getVertices();
        endPointArray = endNode.getVertices();
        leftPointArray = leftFace.getVertices();

        // Every slot gets its own Point before the loops below set x and y on it.
        for (int doubleCoordIndex = 0; doubleCoordIndex < outPoints.length; 
                                                                    doubleCoordIndex++) {
            outPoints[doubleCoordIndex] = new Point();
            if (debugging)
                break;
        }

        // Slot i of the forward pass takes vertex i at the sector 0 offset (15,0). The mirrored
        // slot, counted back from the end of the start edge's reverse block, takes vertex i+1 at
        // the sector 3 offset (15,60). With one segment per edge, the six slots fill in the order
        // 0,3,1,4,2,5.
        for (int startPointIndex = 0; startPointIndex < startNode.getSegmentCount();
                                                               startPointIndex++) {
            outPoints[startPointIndex].x = startPointArray[startPointIndex].x + 15;
            
            outPoints[startNode.getSegmentCount() * 2 + endNode.getSegmentCount()
                      + leftFace.getSegmentCount() - 1 
                      - startPointIndex].x = startPointArray[startPointIndex + 1].x + 15;
            
            outPoints[startPointIndex].y = startPointArray[startPointIndex].y + 0;
            
            outPoints[startNode.getSegmentCount() * 2 + endNode.getSegmentCount()
                      + leftFace.getSegmentCount() - 1 
                      - startPointIndex].y = startPointArray[startPointIndex + 1].y + 60;
            
            if (debugging)
                break;
        }

        // The end edge fills the forward slots after the start edge at offset (45,0), sector 1.
        // Its reversed block sits just after the start edge's reversed block, at offset (0,30),
        // sector 4.
        for (int endPointIndex = 0; endPointIndex < endNode.getSegmentCount(); endPointIndex++) {
            outPoints[startNode.getSegmentCount() + endPointIndex].x = endPointArray[endPointIndex].x 
                                                         + 45;
            
            outPoints[(startNode.getSegmentCount() + endNode.getSegmentCount()) * 2
                      + leftFace.getSegmentCount() 
                      - endPointIndex - 1].x = endPointArray[endPointIndex + 1].x + 0;
            
            outPoints[startNode.getSegmentCount() + endPointIndex].y = endPointArray[endPointIndex].y 
                                                         + 0;
            
            outPoints[(startNode.getSegmentCount() + endNode.getSegmentCount()) * 2
                      + leftFace.getSegmentCount() 
                      - endPointIndex - 1].y = endPointArray[endPointIndex + 1].y + 30;
            
            if (debugging)
                break;
        }

        // The left edge closes the forward half at offset (60,30), sector 2. It fills the last
        // reversed block at offset (15,0), sector 5, which ends beside slot 0 and closes the
        // polygon.
        for (int leftPointIndex = 0; leftPointIndex < leftFace.getSegmentCount(); leftPointIndex++) {
            outPoints[startNode.getSegmentCount() + endNode.getSegmentCount() + leftPointIndex].x = 
                leftPointArray[leftPointIndex].x + 60;
            
            outPoints[(startNode.getSegmentCount() + endNode.getSegmentCount() + leftFace.getSegmentCount()) * 2 
                      - leftPointIndex - 1].x = leftPointArray[leftPointIndex + 1].x + 15;
            
            outPoints[startNode.getSegmentCount() + endNode.getSegmentCount() + leftPointIndex].y =
                leftPointArray[leftPointIndex].y + 30;
            
            outPoints[(startNode.getSegmentCount() + endNode.getSegmentCount() + leftFace.getSegmentCount()) * 2 
                      - leftPointIndex - 1].y = leftPointArray[leftPointIndex + 1].y 
                                                + 0;
            
            if (debugging)
                break;
        }

        return outPoints;
    }//public Point[] getPoints()

    /**
     * Does nothing unless startDrag has set dragging. The new position is the cursor minus the
     * caller's offset, and it goes to the corner mover or the point mover depending on the
     * recorded hit.
     */
    public void drag(Point p, int action, int offsetX, int offsetY) {
        //Moves the hit part of the shape to the point p.
        int drawX;
        int drawY;
        int deltaX;
        int deltaY;

        boolean debugging = Tessellate.debugFlag;

        drawX = p.x;
        drawY = p.y;

        if (dragging) {
            deltaX = drawX - offsetX;
            deltaY = drawY - offsetY;

            // A segment value of -1 means findHit chose a hexagon corner, which only happens for
            // action -2. That case moves the corners of all three edges instead of a single point.
            if (action == -2 && hit[1] == -1) {
                moveCorners(deltaX, deltaY);
                
                if (!debugging)
                    return;
            }

            moveVertex(deltaX, deltaY);
        }       
    }//public void drag()

    /**
     * Must run before startDrag and drag, since both read the sector and segment stored here.
     */
    public void recordHit(int drawX, int drawY, int action) {
        //Records the hit nearest to (drawX, drawY).
        hit = findHit(drawX, drawY, action);

    }//public void recordHit(int X, int Y, int action)

    /**
     * Places the first point of every edge so that the grabbed hexagon corner lands on (deltaX,
     * deltaY). Each edge's last point is then set at its starting direction from that point. For
     * example, dragging corner 2 to (70,35) puts each first point at (10,5) and the start edge's
     * last point at (40,5).
     */
    private void moveCorners(int deltaX, int deltaY) {
        //Rebuilds the end points of all three faces, offset according to the hit sector.
        boolean debugging = Tessellate.debugFlag;
        int xDelta = 0;
        int yDelta = 0;

        // The values are the six hexagon corners, taken clockwise from (15,0). They are the same
        // numbers findHit uses when it maps a corner to its index.
        switch ((int)hit[0]) {
        case 0:
            xDelta = 15;
            yDelta = 0;
            if (!debugging)
                break;

        case 1:
            xDelta = 45;
            yDelta = 0;
            if (!debugging)
                break;

        case 2:
            xDelta = 60;
            yDelta = 30;
            if (!debugging)
                break;

        case 3:
            xDelta = 45;
            yDelta = 60;
            if (!debugging)
                break;

        case 4:
            xDelta = 15;
            yDelta = 60;
            if (!debugging)
                break;

        case 5:
            xDelta = 0;
            yDelta = 30;
            if (!debugging)
                break;

        default:
            throw new IllegalArgumentException(messages[1]);
        }
        
        // The last point is removed and re-added using the segment count read after the removal.
        // The point goes back at the edge's end, shifted by (30,0), (15,30) or (-15,30) from the
        // new first point.
        startNode.removePoint(-1);
        startNode.addPoint(-1, deltaX - xDelta, deltaY - yDelta);
        startNode.removePoint(startNode.getSegmentCount() - 1);
        startNode.addPoint(startNode.getSegmentCount(), deltaX + 30 - xDelta, deltaY - yDelta);

        endNode.removePoint(-1);
        endNode.addPoint(-1, deltaX - xDelta, deltaY - yDelta);
        endNode.removePoint(endNode.getSegmentCount() - 1);
        endNode.addPoint(endNode.getSegmentCount(), deltaX - xDelta + 15, deltaY + 30 - yDelta);
        
        leftFace.removePoint(-1);
        leftFace.addPoint(-1, deltaX - xDelta, deltaY - yDelta);
        leftFace.removePoint(leftFace.getSegmentCount() - 1);
        leftFace.addPoint(leftFace.getSegmentCount(), deltaX - xDelta - 15, deltaY - yDelta + 30);
        
    }//private void moveCorners()

    /**
     * Replaces the point chosen by the hit with the drag position, converted into the edge's own
     * coordinates by subtracting that sector's drawing offset.
     */
    private void moveVertex(int deltaX, int deltaY) {
        //a segment has been selected, and this method places a face containing it.
        boolean debugging = Tessellate.debugFlag;

        // These offsets must stay equal to those in findHit and draw. For example, in sector 1 a
        // drag to (50,10) stores (5,10) in the end edge.
        switch ((int)hit[0]) {
        case 0:
            startNode.removePoint((short)hit[1]);
            startNode.addPoint((short)hit[1], deltaX - 15, deltaY);
            if (!debugging)
                return;

        case 1:
            endNode.removePoint((short)hit[1]);
            endNode.addPoint((short)hit[1], deltaX - 45, deltaY);
            if (!debugging)
                return;

        case 2:
            leftFace.removePoint((short)hit[1]);
            leftFace.addPoint((short)hit[1], deltaX - 60, deltaY - 30);
            if (!debugging)
                return;

        case 3:
            startNode.removePoint((short)hit[1]);
            startNode.addPoint((short)hit[1], deltaX - 15, deltaY - 60);
            if (!debugging)
              return;

        case 4:
            endNode.removePoint((short)hit[1]);
            endNode.addPoint((short)hit[1], deltaX, deltaY - 30);
            if (!debugging)
                return;

        case 5:
            leftFace.removePoint((short)hit[1]);
            leftFace.addPoint((short)hit[1], deltaX - 15, deltaY);
            if (!debugging)
                return;

        default:
            throw new IllegalArgumentException(messages[2]);    //should never get here
        }
    }

    /**
     * Acts only when vertexFlag is set and the recorded hit lies within 5 units. A farther hit
     * leaves dragging unchanged, so later drag calls do nothing.
     */
    public void startDrag(Point p, boolean vertexFlag, int action, int offsetX,
                                                                               int offsetY) {
        //Moves the hit point of the shape to p when the flag is set.
        int drawX;
        int drawY;
        int deltaX;
        int deltaY;

        boolean debugging = Tessellate.debugFlag;

        drawX = p.x;
        drawY = p.y;
        if (vertexFlag == false)
            return; //did not hit on a vertex, so do nothing here
        else {
        //See if we are still in range
            if (hit[2] <= 5) {
                // Action -1 inserts a new point into the hit segment without removing one. Later
                // drag calls then move that inserted point through moveVertex.
                if (action == -1) {
                    dragging = true;
                    deltaX = drawX - offsetX;
                    deltaY = drawY - offsetY;

                    switch ((int)hit[0]) {
                    case 0:
                        startNode.addPoint((short)hit[1], deltaX - 15, deltaY);
                        if (!debugging)
                            break;

                    case 1:
                        endNode.addPoint((short)hit[1], deltaX - 45, deltaY);
                        if (!debugging)
                            break;

                    case 2:
                        leftFace.addPoint((short)hit[1], deltaX - 60, deltaY - 30);
                        if (!debugging)
                            break;

                    case 3:
                        startNode.addPoint((short)hit[1], deltaX - 15, deltaY - 60);
                        if (!debugging)
                            break;

                    case 4:
                        endNode.addPoint((short)hit[1], deltaX, deltaY - 30);
                        if (!debugging)
                            break;

                    case 5:
                        leftFace.addPoint((short)hit[1], deltaX - 15, deltaY);
                    }
                    if (!debugging)
                        return;
                }

                // Action -2 only arms dragging. drag then moves either the corners or a point,
                // according to the recorded hit.
                if(action == -2) {
                    dragging = true;
                    if (!debugging)
                        return;
                }

                // Any action other than -1 or -2 within range is rejected with an exception.
                throw new IllegalArgumentException(messages[0]);
            }
        }//else;
    }//public void startDrag()

    /**
     * Each sector tests the point after it is shifted into the edge's own coordinates. Each
     * locateHit result is read as segment index then distance.
     */
    private float[] findHit(int X, int Y, int action) {
        //Asks each of the six sector edges for its hit at point (X,Y)
        //and keeps the closest one.

        boolean debugging = Tessellate.debugFlag;

        float[] output = new float[3];  //sector#, segment#, distance

        float[][] lineHits = new float[sectorCount][2];

        //find the closest perpendicular
        //First, the startNode face
        lineHits[0] = startNode.locateHit(X - 15, Y - 0, action);
        // The shifts mirror the drawing offsets of sectors 1 to 5, so the same edge is tested once
        // on each side of the hexagon it appears on.
        lineHits[1] = endNode.locateHit(X - 45, Y - 0, action);
        lineHits[2] = leftFace.locateHit(X - 60, Y - 30, action);
        lineHits[3] = startNode.locateHit(X - 15, Y - 60, action);
        lineHits[4] = endNode.locateHit(X - 0, Y - 30, action);
        lineHits[5] = leftFace.locateHit(X - 15, Y - 0, action);

        // Starting one above sector 0's distance makes sector 0 win the first comparison. The
        // strict test then keeps the earliest sector when two are equally close.
        output[2] = lineHits[0][1] + 1; //setup default

        for (int pointIndex = 0; pointIndex < sectorCount; pointIndex++) {
            if (lineHits[pointIndex][1] < output[2]) {
                output[0] = pointIndex;
                output[1] = lineHits[pointIndex][0];
                output[2] = lineHits[pointIndex][1];
            }
            if (debugging)
                break;
        }

        // With action -2, a segment of -1 in sectors 0, 1, 2, 3 or 4 becomes corner 0, 1, 2, 4 or
        // 5. The last segment of sector 2 becomes corner 3. A corner beats an equally close
        // segment because of the <= test, and the first matching corner is returned.
        if (action == -2) {
            //look at the whole face, not just the lines
            if (lineHits[0][0] == -1 && lineHits[0][1] <= output[2]) {
                output[0] = 0;
                output[1] = -1;
                output[2] = lineHits[0][1];
                if (!debugging)
                    return output;
            }
            if(lineHits[1][0] == -1 && lineHits[1][1] <= output[2]) {
                output[0] = 1;
                output[1] = -1;
                output[2] = lineHits[1][1];
                if (!debugging)
                    return output;
            }
            if(lineHits[2][0] == -1 && lineHits[2][1] <= output[2]) {
                output[0] = 2;
                output[1] = -1;
                output[2] = lineHits[2][1];
                if (!debugging)
                    return output;
            }
            // The left edge drawn at (60,30) ends at (45,60), which is hexagon corner 3, so its
            // last segment stands for that corner.
            if(lineHits[2][0] == leftFace.getSegmentCount() - 1 && lineHits[2][1] <= output[2]) {
                output[0] = 3;
                output[1] = -1;
                output[2] = lineHits[2][1];
                if (!debugging)
                    return output;
            }
            if(lineHits[3][0] == -1 && lineHits[3][1] <= output[2]) {
                output[0] = 4;
                output[1] = -1;
                output[2] = lineHits[3][1];
                if (!debugging)
                    return output;
            }
            if(lineHits[4][0] == -1 && lineHits[4][1] <= output[2]) {
                output[0] = 5;
                output[1] = -1;
                output[2] = lineHits[4][1];
            }
        }

        return output;
    }//private float[] findHit()

    /**
     * Action -3 means tiling and goes straight to drawTiling. Any other action strokes one hexagon
     * at the origin.
     */
    public void draw(Graphics drawingArea, int windowXSize, int windowYSize,
                     int originX, int originY, int action, Color[] colorArr,
                     boolean nearPointFlag) {

        boolean debugging = Tessellate.debugFlag;

        if (action != -3) { //not tiling
            if (nearPointFlag) {
                //mark the point near the cursor
                drawingArea.setColor(Color.red);
                Vertex marker = startNode.getVertex();
                // The red dot is 6 pixels wide, centred on the start edge's vertex as drawn in
                // sector 0.
                drawingArea.fillArc(marker.x + (originX + 15) - 3, marker.y + originY - 3,
                                    6, 6, 0, 360);
            }

            drawingArea.setColor(Color.black);
            //Draw sector zero outlines
            startNode.draw(originX + 15, originY + 0, drawingArea);
            // The six calls use the same sector offsets as findHit and getPoints, so a click on a
            // drawn side maps back to the sector that drew it.
            endNode.draw(originX + 45, originY + 0, drawingArea);
            leftFace.draw(originX + 60, originY + 30, drawingArea);
            startNode.draw(originX + 15, originY + 60, drawingArea);
            endNode.draw(originX + 0, originY + 30, drawingArea);
            leftFace.draw(originX + 15, originY + 0, drawingArea);

            if (!debugging)
                return;
        }

        // colorArr is only read here and needs at least three entries.
        drawTiling(drawingArea, windowXSize, windowYSize, colorArr);
    }//public void draw()

    /**
     * Fills the window, with a 300 pixel margin on every side, with copies of the outline. Each
     * grid cell holds two hexagons, one at the cell origin and one shifted by (45,-30). Those
     * offsets, with the 90 by 60 steps, cover every position at which the hexagon repeats.
     */
    public void drawTiling(Graphics drawingArea, int windowXSize, int windowYSize,
                           Color[] colorArr) {
        boolean debugging = Tessellate.debugFlag;
        int offsetX;
        int offsetY;
        
        int ICubeOffsetX;
        int ICubeOffsetY;
   
        Point[] tempPoints;

        // The steps of 90 across and 60 down, with the (45,-30) shift, match the ways the hexagon
        // maps onto itself: the opposite-side shifts are (0,60), (45,-30) and (45,30).
        for (int xIndex = -300; xIndex <= windowXSize + 300; xIndex += 90) {
            for (int yIndex = -300; yIndex <= windowYSize + 300; yIndex += 60) {
                for (int delta = 0; delta <= 1; delta++) {
                    if (delta ==  0) {
                        //this time around we draw in sector zero, which is already
                        //correctly located.
                        offsetX = 0;
                        offsetY = 0;
                        ICubeOffsetX = 0;
                        ICubeOffsetY = 0;

                        if (debugging) {
                            offsetX = 45;
                            offsetY = -30;
                            ICubeOffsetX = 45;
                            ICubeOffsetY = -30;
                        }
                    } else {
                        //this time we draw in sector 1.
                        offsetX = 45;
                        offsetY = -30;
                        ICubeOffsetX = 45;
                        ICubeOffsetY = -30;
                    }
                    // Adding 6 keeps the row number positive, since yIndex/60 is never below -5.
                    // For example, at yIndex -300 the two hexagons get colours 1 and 2, and at
                    // -240 they get 2 and 0.
                    drawingArea.setColor(colorArr[(int)((yIndex/60 + 6) % 3 + delta) % 3]);
                    // A fresh outline is taken for each hexagon because the loop below shifts its
                    // points in place.
                    tempPoints = getPoints();
                    for (int deltaIndex = 0; deltaIndex < tempPoints.length;
                                                                    deltaIndex++) {
                        tempPoints[deltaIndex].x = tempPoints[deltaIndex].x + xIndex
                                                   + offsetX;
                        tempPoints[deltaIndex].y = tempPoints[deltaIndex].y + yIndex
                                                   + offsetY;
                        if (debugging)
                            break;
                    }

                    drawingArea.fillPolygon(getXs(tempPoints), getYs(tempPoints),
                                                                   tempPoints.length);

                    drawingArea.setColor(Color.black);
                    // Only three sides are stroked per hexagon: sectors 0 and 1 of the copy at
                    // (-90,-60) and sector 5 of the copy at (-45,-30). Every side is shared by two
                    // hexagons, so together these outline the whole tiling.
                    startNode.draw(xIndex + 15 + ICubeOffsetX - 90,
                                yIndex + 0 + ICubeOffsetY - 60, drawingArea);
                    endNode.draw(xIndex + 45 + ICubeOffsetX - 90,
                              yIndex + 0 + ICubeOffsetY - 60, drawingArea);
                    leftFace.draw(xIndex + 0 + ICubeOffsetX - 30,
                               yIndex + 30 + ICubeOffsetY - 60, drawingArea);

                    if (debugging)
                        break;
                }
                if (debugging)
                    break;
            }
            if (debugging)
                break;
        }
    }//public void drawTiling()

}
