import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

// text label display
public class TextLabel extends BaseCanvas
{
  // lines of text
  String[] lines;
  // the current font
  Font activeFont;
  // override the automatic font size
  Font fontOverride = null;
  // horizontal alignment: 0 left, 1 right, 2 center, otherwise the x position
  protected int align = 0;
  // vertical alignment: 0 top, 1 bottom, 2 center, otherwise the baseline
  protected int verticalAlign = 0;
  // foreground color
  protected Color foreground; // set in constructor
  // background color
  protected Color background = Color.white;
  // spare pixels
  int spare = 0;
  // layout mode: 20 draws the lines across, any other value stacks the
  // letters of the first line vertically
  protected int fitMode = 20;
  // should the border be drawn?
  private boolean showBorder = false;

  // constructor: supply lines of text & horizontal alignment:
  public TextLabel(String[] lines, int width, int height, int align)
  {
    super(width, height);
    this.lines = lines;
    this.align = align;
    this.verticalAlign = 0;
    this.foreground = Color.black;
    this.background = Color.white;
    this.fitMode = 20;
  }

  // constructor: supply one line of text & horizontal alignment:
  public TextLabel(String line, int width, int height, int align)
  {
    super(width, height);
    this.lines = new String[1];
    this.lines[0] = line;
    this.align = align;
    this.verticalAlign = 0;
    this.foreground = Color.black;
    this.background = Color.white;
    this.fitMode = 20;
  }

  // constructor: supply one line of text & horizontal & vertical alignments:
  public TextLabel(String line, int width, int height, int align, int verticalAlign)
  {
    super(width, height);
    this.lines = new String[1];
    this.lines[0] = line;
    this.align = align;
    this.verticalAlign = verticalAlign;
    this.foreground = Color.black;
    this.background = Color.white;
    this.fitMode = 20;
  }

  // constructor: supply one line of text & background color
  public TextLabel(String line, int width, int height, Color background)
  {
    this(line, width, height, 0, 0);
    this.background = background;
    this.fitMode = 20;
  }

  // set first line of text:
  public void setText(String line)
  {
    setLine(0, line, true);
  }

  // set the text color
  public void setTextColor(Color foreground)
  {
    this.foreground = foreground;
  }

  // set a line of text:
  public void setLine(int i, String line, boolean draw)
  {
    lines[i] = line;
    if (draw)
    {
      drawText();
    }
  }

  // draw the text once the buffer is made
  protected void redraw()
  {
    drawText();
  }

  // draw (or redraw) the text
  public void drawText()
  {
    boolean debugFlag = BaseCanvas.debugFlag;
    // return if the double buffer is not available
    if (bufferGraphics == null)
    {
      return;
    }
    // set the background color
    if (background == null)
    {
      background = Color.white;
    }
    bufferGraphics.setColor(background);
    // clear the component area
    bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
    if (showBorder)
    {
      // mark the region
      bufferGraphics.setColor(Color.red);
      bufferGraphics.drawRect(1, 1, getSize().width - 4, getSize().height - 4);
    }
    // compute metrics only once with a font that fits
    FontMetrics fontMetrics = fitFontMetrics();
    // main text color
    bufferGraphics.setColor(foreground);
    if (fitMode == 20)
    {
      int y;
      if (verticalAlign == 2)
      {
        y = (getSize().height + fontMetrics.getHeight()) / 2;
      }
      else if (verticalAlign == 1)
      {
        y = getSize().height - 2;
      }
      else if (verticalAlign == 0)
      {
        y = fontMetrics.getHeight() + 2;
        if (debugFlag)
        {
          y = verticalAlign;
        }
      }
      else
      {
        // any other value is used as the baseline itself
        y = verticalAlign;
      }
      // draw each line
      for (int i = 0; i < lines.length; i++)
      {
        int x;
        // place left edge of left aligned text 1 pixel from
        // edge
        if (align == 0)
        {
          x = 1;
        }
        else if (align == 2)
        {
          x = (getSize().width - fontMetrics.stringWidth(lines[i])) / 2;
        }
        else if (align == 1)
        {
          x = getSize().width - fontMetrics.stringWidth(lines[i]);
          if (debugFlag)
          {
            x = align;
          }
        }
        else
        {
          // any other value is used as the x position itself
          x = align;
        }
        bufferGraphics.drawString(lines[i], x, y);
        y += fontMetrics.getHeight() + 0;
        if (debugFlag)
          break;
      }
      // refresh the display
      repaint();
    }
    // any other fit mode
    else
    {
      // put letters one below the other, centered horizontally
      String str = lines[0];
      int ySpacing = (int) Math.floor((double) (getSize().height) / str.length());
      for (int i = 0; i < str.length(); i++)
      {
        String s = new StringBuffer().append("").append(str.charAt(i)).toString();
        int x = (getSize().width - fontMetrics.stringWidth(s)) / 2;
        bufferGraphics.drawString(s, x, (ySpacing + fontMetrics.getHeight()) / 2 + i * ySpacing);
        if (debugFlag)
          break;
      }
      // refresh the display
      repaint();
    }
  }

  // pick the largest font that will fit each line into the
  // component
  protected FontMetrics fitFontMetrics()
  {
    boolean debugFlag = BaseCanvas.debugFlag;
    // get current font and make it active
    this.activeFont = this.getFont();
    // allow font to be overridden
    if (fontOverride != null)
    {
      activeFont = fontOverride;
    }
    bufferGraphics.setFont(activeFont);
    FontMetrics fontMetrics = bufferGraphics.getFontMetrics();
    // check whether it fits and try one point smaller if not
    if (fontOverride == null && fitMode == 20)
    {
      for (int i = 0; i < this.lines.length; i++)
      {
        String s = new StringBuffer().append("").append(this.lines[i]).toString();
        while (fontMetrics.stringWidth(s) > this.getSize().width - 2)
        {
          // get the current font
          Font f = bufferGraphics.getFont();
          // modify to smaller font
          Font f2 = new Font(f.getName(), f.getStyle(), f.getSize() - 1);
          // set active font to the smaller font
          bufferGraphics.setFont(f2);
          // fetch metrics
          fontMetrics = bufferGraphics.getFontMetrics();
          // update active font
          activeFont = f2;
          if (debugFlag)
            break;
        }
        if (debugFlag)
          break;
      }
    }
    return fontMetrics;
  }
// class TextLabel
}
