import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

// drawing canvas
public class EditorCanvas extends BaseCanvas implements MouseListener,
    MouseMotionListener
{
  // canvas origins
  private int offsetX;
  private int offsetY;
  // palette color scheme
  private Color[] palette;
  // current figure or shape
  private Figure shape;
  // currently active handle from Figure
  private int activeHandle = -1;
  // flag current mouse position when dragging
  private Point lastPoint;
  // reference to frame for access to useful methods
  private Tessellate parent;
  
  // constructor
  public EditorCanvas(int width, int height, Color[] palette, Tessellate parent)
  {
    super(width,height);
    this.palette=palette;
    addMouseListener(this);
    addMouseMotionListener(this);
    this.parent = parent;
  }

  protected void centerOffsets()
  {
    offsetX= (this.getSize().width-60)/2;
    offsetY=(this.getSize().height-60)/2;
  }

  // draw the tile once the buffer is made
  protected void redraw()
  {
    render();
  }

  public Figure getShape()
  {
  	return shape;
  }
  
  public void render()
  {
    centerOffsets();
    bufferGraphics.setColor(Color.white);
    // clear the canvas
    bufferGraphics.fillRect(0,0,getSize().width,getSize().height);
    // single shape for every handle except -3
    if(activeHandle != -3){
      // draw with or without preview vertices using preview flag
      shape.draw(bufferGraphics, getSize().width, getSize().height,
          offsetX,offsetY, activeHandle, palette, parent.isPreviewVisible());
    }
    // handle -3 tiles the whole canvas
    if(activeHandle == -3)
    {
      shape.drawTiling(bufferGraphics, getSize().width, getSize().height,
          palette);
    }
    bufferGraphics.setColor(Color.black);
    //top
    bufferGraphics.drawLine(0,0,getSize().width-1, 0);
    //right
    bufferGraphics.drawLine(getSize().width-1, 0, getSize().width-1,
            getSize().height-1);
    //bottom
    bufferGraphics.drawLine(getSize().width-1,getSize().height-1,
        0 , getSize().height-1);
    //left
    bufferGraphics.drawLine(0,getSize().height-1, 0,0);
    // refresh the display
    repaint();
  }
  
  // true when one of the point dragging cursors is shown
  public boolean isResizeCursor(){
    return getCursor().getType() == Cursor.CROSSHAIR_CURSOR ||
        getCursor().getType() == Cursor.MOVE_CURSOR;
  }
  
  // set the current active handle
  public void setActiveHandle(int activeHandle){
    this.activeHandle = activeHandle;
  }
  
  // retrieve active handle
  public int getActiveHandle(){
    return activeHandle;
  }
  
  public void setPalette(Color[] palette){
    this.palette = palette;
  }
  
  public int getOffsetX() {
    return offsetX;
  }
  
  public void setOffsetX(int offsetX){
    this.offsetX = offsetX;
  }
  
  public int getOffsetY() {
    return offsetY;
  }
  
  public void setOffsetY(int offsetY){
    this.offsetY = offsetY;
  }
  
  public void setShape(Figure shape) {
    this.shape = shape;
  }
  
  public void mouseClicked(MouseEvent e){
  }
  
  public void mouseEntered(MouseEvent e){
  }
  
  public void mouseExited(MouseEvent e){
  }
  
  public void mousePressed(MouseEvent e){
    // pass the click point to the shape
    shape.startDrag(e.getPoint(), isResizeCursor(),
        activeHandle, offsetX, offsetY);
  }
  
  public void mouseReleased(MouseEvent e){
  }
  
  // draw shape during dragging
  public void mouseDragged(MouseEvent e){
    lastPoint = e.getPoint();
    if (!isResizeCursor())
      return;
    // don't allow points to be dragged out of bounds
    if(!isInside(e.getPoint()))
      return;
    // draw the point and update the shape
    shape.drag(e.getPoint(), activeHandle, offsetX, offsetY);
    render();
    parent.refreshPreview();
  }
  
  // switch cursor to resize if within 6 pixels
  public void mouseMoved(MouseEvent e){
    boolean debugFlag = Tessellate.debugFlag;
    // no cursor changes while tiling
    if (activeHandle == -3)
      // don't change the cursor
      return;
    int x = e.getX();
    int y = e.getY();
    if(shape instanceof QuadPatch)
    {
      shape.recordHit(x - offsetX, y - offsetY);
      
      // handle cursor changes
      if(shape.getHit()[0] <= 6 &&
          getCursor().getType() != Cursor.CROSSHAIR_CURSOR){
        // install the resize cursor
        setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        if(!debugFlag){
          return;
        }
      }
      if(shape.getHit()[0] > 6 &&
          getCursor().getType() != Cursor.DEFAULT_CURSOR){
        // install the default cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }
    else
    {
      shape.recordHit(x - offsetX, y - offsetY, activeHandle);
      
      // handle cursor changes
      if(shape.getHit()[2] <= 6 && activeHandle == -1 &&
          getCursor().getType() != Cursor.CROSSHAIR_CURSOR)
      {
        // install the resize cursor
        setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        if(!debugFlag){
          return;
        }
      }
      if(shape.getHit()[2] <= 6 && activeHandle == -2 &&
          getCursor().getType() != Cursor.MOVE_CURSOR)
      {
        // install the move cursor
        setCursor(new Cursor(Cursor.MOVE_CURSOR));
        if(!debugFlag){
          return;
        }
      }
      if(shape.getHit()[2] > 6 &&
          getCursor().getType() != Cursor.DEFAULT_CURSOR){
        // install the default cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }
  
  // true if point (relative to component) lies inside
  // component
  public boolean isInside(Point p){
    return this.contains(p.x,p.y);
  }
// class EditorCanvas
}
