/*
 * Sizes and places a container's components on a grid, each column as wide as its widest component
 * and each row as tall as its tallest. Components added with a name are kept in two parallel
 * buffers, so that each one's name can later pick where it sits inside its cell. layoutContainer
 * first calls preferredLayoutSize, which recomputes the grid shape and the column and row sizes.
 * It then calls distributeExtraSpace, which widens those sizes when stretching, and then sets
 * every component's bounds. The static ColumnLayout.flag and Figure.mode are shared with other
 * classes: both layout passes read the flag, and layoutContainer toggles it while Figure.mode is
 * nonzero.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

/**
 * LayoutManager that fills cells in row-major order from the container's component list; names
 * passed to addLayoutComponent act as per-component constraints compared against the positions
 * table.
 */
public class AlignedGridLayout implements LayoutManager
{
  
  private boolean stretch = false;         // occupy the entire space ?
  private int hgap;                        // horizontal gap between components
  private int vgap;                        // vertical gap between components
  private int rows;                        // rows of the grid
  private int columns;                     // columns of the grid
  /**
   * Recomputed on every preferredLayoutSize call from rows, columns and the current component
   * count; layoutContainer and distributeExtraSpace read these values afterwards, so they are only
   * valid after a sizing pass.
   */
  private int rowCount;                    // actual number of rows
  private int columnCount;                 // actual number of columns
  private String alignment;                // alignment
  /**
   * Rebuilt by each sizing pass and then enlarged in place by distributeExtraSpace when stretch is
   * set.
   */
  private int[] columnWidths;              // columns widths
  private int[] rowHeights;                // rows heights
  /**
   * Kept parallel with constraints: the name at index i belongs to the component at index i, and
   * both add and remove change the two vectors together.
   */
  private java.util.Vector components;     // buffer of the components
  private java.util.Vector constraints;    // buffer of the constraints
  /**
   * Fifteen names filled once by the static initializer; alignments and constraints are compared
   * against them by index.
   */
  private static final String[] positions; // alignment and constraint names

  static 
  {
    // Every entry is produced the same way: each character is XOR-ed with one of five values
    // chosen by its index modulo 5, and the result is interned.
    String[] s = new String[15];
    char[] a1,a0 = ("".toCharArray()).clone();
    for (int j = 0, n = a0.length; n>j; j++)
    {
      char c = a0[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a0[j] = c;
    }
    s[0] = new String(a0).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[1] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[2] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[3] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[4] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[5] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[6] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[7] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[8] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[9] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[10] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[11] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[12] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[13] = new String(a1).intern();
    a1 = ("".toCharArray()).clone();
    for (int j = 0, n = a1.length; n>j; j++)
    {
      char c = a1[j];
      switch (j%5)
      {
        case 0: c ^= (char)55; break;
        case 1: c ^= (char)48; break;
        case 2: c ^= (char)100; break;
        case 3: c ^= (char)20; break;
        default: c ^= (char)77; break;
      }
      a1[j] = c;
    }
    s[14] = new String(a1).intern();
    // Assigned only after all fifteen entries exist, so the static final field is set exactly once
    // with a complete table.
    positions = s;
  }

  /**
   *  Creates an AlignedGridLayout manager.
   *
   *  @param rows the rows of the grid
   *  @param columns the columns of the grid
   *  @param hgap the horizontal gap between the components
   *  @param vgap the vertical gap between the components
   */

  public AlignedGridLayout(int rows, int columns, int hgap, int vgap)
  {
    // Defaults to no stretching and to the alignment stored at positions[1].
    this(rows,columns,hgap,vgap,false,positions[1]);
  }

  /**
   *  Creates an AlignedGridLayout manager.
   *
   *  @param rows the rows of the grid
   *  @param columns the columns of the grid
   *  @param hgap the horizontal gap between the components
   *  @param vgap the vertical gap between the components
   *  @param stretch occupy or not the entire space of the container?
   *  @param alignment the alignment of the components
   */

  public AlignedGridLayout(int rows, int columns, int hgap, int vgap, boolean stretch, String alignment)
  {
    // With both counts zero no dimension could be derived from the other, so rows becomes 1;
    // preferredLayoutSize then takes columns as ceil(total/1), so 5 components give a 1×5 grid.
    if ((rows == 0) && (columns == 0)) rows = 1;
    this.rows = rows;
    this.columns = columns;
    this.hgap = hgap;
    this.vgap = vgap;
    this.stretch = stretch;
    this.alignment = alignment;
    this.components = new Vector();
    this.constraints = new Vector();
  }

  /**
   *  Adds a new component to the container.
   *
   *  @param name the name of the component
   *  @param component the component
   */

  public void addLayoutComponent(String name, Component component)
  {
    // A missing name is replaced by a copy of positions[0], the constraint that makes the
    // component fill its whole cell.
    if (name == null)
      name = new String(positions[0]);
    // Component and name are appended together so their indices stay matched.
    this.components.addElement(component);
    this.constraints.addElement(name);
  }

  /**
   *  Returns the preferred layout size.
   *
   *  @param container the container to lay out
   *  @return the preferred dimension of the container
   */

  public Dimension preferredLayoutSize(Container container)
  {
    // The shared flag is read once so the whole sizing pass sees one value.
    boolean flag = ColumnLayout.flag;
    Insets insets = container.getInsets();
    // The count comes from the container itself, not from the buffered vector, so components added
    // without a name are still laid out.
    int total = container.getComponentCount();
    int index = 0, width = 0, height = 0;

    sizing:
    {
      // Fixed column count: rows follow from the total, e.g. columns 3 and 7 components give
      // rowCount ceil(7/3) = 3.
      if (this.rows == 0)
      {
        this.rowCount = (int)(Math.ceil(((double)(total))/this.columns)) ;
        this.columnCount = this.columns;
        if (!flag) break sizing;
        Figure.mode++;
      }
      // Fixed row count: e.g. rows 2 and 7 components give columnCount ceil(7/2) = 4.
      if (this.columns == 0)
      {
        this.columnCount = (int)(Math.ceil(((double)(total))/this.rows));
        this.rowCount = this.rows;
        if (!flag) break sizing;
      }

      // Both counts fixed: if the grid cannot hold every component, columns are added, e.g. rows
      // 2, columns 3 and 8 components give 6 < 8 and therefore columnCount ceil(8/2) = 4.
      // Otherwise the requested grid is kept even when some cells stay empty.
      if ((this.rows*this.columns) < total)
      {
        this.columnCount = (int)(Math.ceil(((double)(total))/this.rows)) ;
        this.rowCount = this.rows;
        if (flag)
        {
          this.columnCount = this.columns;
          this.rowCount = this.rows;
        }
      }
      else
      {
        this.columnCount = this.columns;
        this.rowCount = this.rows;
      }
    }

    // Fresh arrays on every call discard any widening done by an earlier distributeExtraSpace, so
    // repeated layouts don't keep growing.
    this.columnWidths = new int[this.columnCount];
    for (int i=0; this.columnCount>i;i++)
    {
    this.columnWidths[i] = 0;
      if (flag) break;
    }

    this.rowHeights = new int[this.rowCount];
    for (int i=0; this.rowCount>i;i++)
    {
      this.rowHeights[i] = 0;
      if (flag) break;
    }

    // Walks cells row-major with index = row*columnCount + column, e.g. column 2 of row 1 with 4
    // columns is component 6. Each column keeps its largest preferred width and each row its
    // largest preferred height.
    for (int row=0; this.rowCount>row;row++)
    {
      for (int j=0; this.columnCount>j; j++)
      {
        index = (row*this.columnCount)+j;
        if ((index<total) || (flag))
          {
            Dimension preferredSize = container.getComponent((row*this.columnCount)+j).getPreferredSize();
            if (this.columnWidths[j] < preferredSize.width)
              this.columnWidths[j] = preferredSize.width;
            if (this.rowHeights[row] < preferredSize.height)
              this.rowHeights[row] = preferredSize.height;
          } 
        else break;
        if (flag) break;
      }
      // Once the inner loop has passed the last component, the remaining rows are all empty and
      // are skipped, leaving their heights at zero.
      if ((index>=total) && (!flag)) break;
      if (flag) break;
    }


    for (int s=0; this.columnCount>s;s++)
      {
        width+=this.columnWidths[s];
        if (flag) break;
      }

    for (int r=0; this.rowCount>r;r++)
      {
        height+=this.rowHeights[r];
        if (flag) break;
      }

    // Sums the column widths plus one hgap between each pair of columns, and likewise for heights,
    // then adds the insets; e.g. widths 50, 60 and 40 with hgap 5 and no insets give 150 + 2*5 =
    // 160.
    return (new Dimension((insets.left+insets.right+width+(this.columnCount-1)*this.hgap),
                                                                                                                                         insets.top+insets.bottom+height+(this.rowCount-1)*this.vgap));
  }

  /**
   *  Lays out the components within the container.
   *
   *  @param container the container to lay out
   */

  public void layoutContainer(Container container)
  {
    // The flag is read once so this pass sees one value throughout.
    boolean flag = ColumnLayout.flag;
    Insets insets = container.getInsets();
    int x = insets.left,gridWidth, y = insets.top,gridHeight;
    int total = container.getComponentCount();
    int idx = 0;

    Dimension size = container.getSize();
    // Usable area inside the insets, which the grid is aligned within.
    int areaWidth = size.width - insets.left - insets.right;
    int areaHeight = size.height - insets.top - insets.bottom;

    // The sizing pass must run first: it sets rowCount, columnCount and the size arrays that
    // distributeExtraSpace widens and the loops below read.
    Dimension dim = this.preferredLayoutSize(container);
    int dimWidth = dim.width - insets.left - insets.right;
    int dimHeight = dim.height - insets.top - insets.bottom;

    this.distributeExtraSpace(container,dim);

    // The grid is never shrunk below its preferred width. If the area is wider, stretch makes the
    // grid fill it; otherwise it keeps its preferred width and is aligned within the area.
    if (dimWidth > areaWidth) gridWidth=dimWidth;
    else if (this.stretch)
    {
      gridWidth=areaWidth;
      if (flag) gridWidth=dimWidth;
    }
    else gridWidth=dimWidth;

    // Same rule for the height.
    if (dimHeight > areaHeight) gridHeight=dimHeight;
    else if (this.stretch)
    {
      gridHeight=areaHeight;
      if (flag) gridHeight=dimHeight;
    }
    else gridHeight=dimHeight;

    // the first matching alignment decides the origin of the grid
    placement:
    {
    // Each alignment sets the grid origin; e.g. area width 300, grid width 200 and left inset 10
    // give a horizontally centred x of 10 + (300-200)/2 = 60. A grid larger than the area gives a
    // negative offset for centred or far-edge alignments.
    if (this.alignment.equals(positions[4]))
    {
    x=insets.left+(areaWidth-gridWidth)/2;
    y=insets.top;
    if (!flag) break placement;
    }
    if (this.alignment.equals(positions[13]))
    {
    x=insets.left+(areaWidth-gridWidth)/2;
    y=insets.top+areaHeight-gridHeight;
    if (!flag) break placement;
    }
    if (this.alignment.equals(positions[8]))
    {
    x=insets.left+areaWidth-gridWidth;
    y=insets.top+(areaHeight-gridHeight)/2;
    if (!flag) break placement;
    }
    if (this.alignment.equals(positions[9]))
    {
    x=insets.left;
    y=insets.top+(areaHeight-gridHeight)/2;
    if (!flag) break placement;
    }

    if (this.alignment.equals(positions[11]))
    {
    x=insets.left+areaWidth-gridWidth;
    y=insets.top;
    if (!flag) break placement;
    }

    if (this.alignment.equals(positions[3]))
    {
    x=insets.left;
    y=insets.top;
    if (!flag) break placement;
    }

    if (this.alignment.equals(positions[2]))
    {
    x=insets.left+areaWidth-gridWidth;
    y=insets.top+areaHeight-gridHeight;
    if (!flag) break placement;
    }

    if (this.alignment.equals(positions[14]))
    {
    x=insets.left;
    y=insets.top+areaHeight-gridHeight;
    if (flag)
    {
    x=insets.left+(areaWidth-gridWidth)/2;
    y=insets.top+(areaHeight-gridHeight)/2;
    }
    }
    else
    {
    // An alignment matching none of the names above centres the grid in both directions.
    x=insets.left+(areaWidth-gridWidth)/2;
    y=insets.top+(areaHeight-gridHeight)/2;
    }
    }


    // Places rows top to bottom; start goes back to the grid's left edge at the beginning of each
    // row.
    for (int j=0; rowCount>j; j++)
    {
      int start = x;
      int height = this.rowHeights[j];

      for (int i=0; this.columnCount>i; i++)
      {
        int width = this.columnWidths[i];
        idx = (j*this.columnCount)+i;
        if ((idx<total) || (flag))
        {
          Component component = container.getComponent((j*this.columnCount)+i);
          Dimension pref = component.getPreferredSize();
          // The component's constraint is looked up in the buffer. A component that is not
          // buffered is treated as positions[0] and fills its cell.
          int pos = this.components.indexOf(component);
          String orientation;

          if (pos!=-1)
          {
            orientation = (String)this.constraints.elementAt(pos);
            if (flag) orientation = positions[0];
          }
          else orientation = positions[0];

          // the first matching constraint decides the bounds within the cell
          bounds:
          {
          // Each constraint picks size and position inside the cell; e.g. positions[1] centres at
          // preferred size, so a cell at (10,5) sized 80×30 holding a 50×20 component gets bounds
          // (25,10,50,20).
          if (orientation.equals(positions[0]))
          {
            component.setBounds(start,y,width,height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[1]))
          {
            component.setBounds(start+(width-pref.width)/2,y+(height-pref.height)/2,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[4]))
          {
            component.setBounds(start+(width-pref.width)/2,y,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[13]))
          {
            component.setBounds(start+(width-pref.width)/2,y+height-pref.height,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[8]))
          {
            component.setBounds(start+width-pref.width,y+(height-pref.height)/2,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[9]))
          {
            component.setBounds(start,y+(height-pref.height)/2,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[11]))
          {
            component.setBounds(start+width-pref.width,y,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[3]))
          {
            component.setBounds(start,y,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[2]))
          {
            component.setBounds(start+width-pref.width,y+height-pref.height,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[14]))
          {
            component.setBounds(start,y+height-pref.height,pref.width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[12]))
          {
            // positions[12], [6] and [5] keep the full cell width at preferred height, aligned
            // top, bottom and centre respectively.
            component.setBounds(start,y,width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[6]))
          {
            component.setBounds(start,y+height-pref.height,width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[5]))
          {
            component.setBounds(start,y+(height-pref.height)/2,width,pref.height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[7]))
          {
            // positions[7] and [10] keep the full cell height at preferred width, aligned right
            // and left.
            component.setBounds(start+width-pref.width,y,pref.width,height);
            if (!flag) break bounds;
          }
          if (orientation.equals(positions[10]))
          {
            component.setBounds(start,y,pref.width,height);
            if (flag) component.setBounds(start+(width-pref.width)/2,y,pref.width,height);
          }
          else component.setBounds(start+(width-pref.width)/2,y,pref.width,height);
          }
        }
        else break;
        // Moves to the next column by that column's width plus the horizontal gap.
        start += width+this.hgap;
        if (flag) break;
      }
      // Stops after the row that holds the last component, so trailing empty rows are not visited.
      if ((idx>=total) && (!flag)) break;
      // Moves to the next row by that row's height plus the vertical gap.
      y += height+this.vgap;
      if (flag) break;
    }
    // While Figure.mode is nonzero, each layout pass inverts the shared ColumnLayout.flag, which
    // changes how the next sizing and layout passes behave.
    if (Figure.mode!=0) ColumnLayout.flag=!flag;
  }

  /**
   * Widens columns and rows so the grid fills the available area, but only when stretch is set and
   * only after preferredLayoutSize has built the arrays for the current grid shape.
   */
  private void distributeExtraSpace(Container container, Dimension dim)
  {
    boolean flag = ColumnLayout.flag;
    Insets insets = container.getInsets();
    int areaWidth = container.getSize().width - insets.left - insets.right;
    int areaHeight = container.getSize().height - insets.top - insets.bottom;
    int dimWidth = dim.width - insets.left - insets.right;
    int dimHeight = dim.height - insets.top - insets.bottom;
    int space, i, j;
    
    // Gaps are taken out of both the area and the preferred size so that only cell space is
    // compared.
    areaWidth -= ((this.columnCount-1)*this.hgap);
    areaHeight -= ((this.rowCount-1)*this.vgap);
    dimWidth -= ((this.columnCount-1)*this.hgap);
    dimHeight -= ((this.rowCount-1)*this.vgap);

    if (this.stretch == false) return;

    // spread the free width one pixel at a time over the columns
    if (areaWidth > dimWidth && this.columnCount > 0)
    {
      // The free pixels are dealt out one per column, round-robin; e.g. 7 spare pixels over 3
      // columns add 3, 2 and 2.
      space = areaWidth - dimWidth;

      while (space > 0)
      {

        for (j=0; this.columnCount>j; j++)
          {
            this.columnWidths[j]++;
            if (--space <= 0)
            {
              break;
            }
            if (flag) break;
          }
        if (flag) break;

      }

    }

    // spread the free height one pixel at a time over the rows
    if (areaHeight > dimHeight && this.rowCount > 0)
    {
      // Rows get the spare height the same way; returning ends the method because the height is
      // handled last.
      space = areaHeight - dimHeight;
      while (space > 0)
      {
        for (i=0; this.rowCount>i; i++)
          {
            this.rowHeights[i]++;
            if (--space <= 0)
            {
              return;
            }
            if (flag) break;
          }
        if (flag) return;
      }
    }
  }

  /**
   * The minimum is the preferred size, so this layout never reports that it can be smaller than
   * its preferred grid.
   */
  public Dimension minimumLayoutSize(Container container)
  {
    return this.preferredLayoutSize(container);
  }

  /**
   * Both buffers lose the entry at the same index so names stay matched to their components; a
   * component that was never buffered is ignored.
   */
  public void removeLayoutComponent(Component component)
  {
    int pos = this.components.indexOf(component);
    if (pos != -1)
    {
      this.components.removeElementAt(pos);
      this.constraints.removeElementAt(pos);
    }
  }
}
