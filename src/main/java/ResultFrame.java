/*
 * Builds an AWT window that shows a figure's area and perimeter under red captions, a PolygonPanel
 * drawing the figure beside a vertical scrollbar that shifts its offset, and a close button. The
 * frame registers itself as the window, button and scrollbar listener. setFigure swaps in a new
 * figure, refreshing the values and resetting the scroll through resetScroll. The constructor,
 * setFigure, window activation and window closing each ask the owning Tessellate to redraw its
 * tiles.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Frame which displays the measurements and the outline of a figure.
 */

public class ResultFrame extends Frame implements ActionListener, WindowListener, AdjustmentListener {
  private Panel contentPanel;

  private Panel buttonPanel;

  private Panel gridPanel;

  private TitledPanel topPanel;

  private TitledPanel bottomPanel;

  private Button closeButton;

  private PolygonPanel boardView;

  private Scrollbar scrollbar;

  private TextLabel upperLabel;

  private TextLabel lowerLabel;

  private TextLabel upperRedLabel;

  private TextLabel lowerRedLabel;

  private TextLabel countLabel;

  private Font titleFont;

  private Font smallFont;

  /**
   * Assigned only near the end of the constructor; setFigure, resetScroll and the window callbacks
   * use it, so they rely on construction having finished.
   */
  private Tessellate owner;

  /**
   * Each entry passes a char array through toChars and then decodeText when the class loads. Index
   * 3 is the title, 4 the layout constraint used for most adds, 6 the font name, 2 and 5 the
   * captions, 1 the button text and 0 the scrollbar's constraint.
   */
  private static final String[] MESSAGES = {decodeText(toChars("")), decodeText(toChars("")), decodeText(toChars("")),
    decodeText(toChars("")), decodeText(toChars("")),
    decodeText(toChars("")), decodeText(toChars(""))};

  public static final String[] LABELS = {decodeText(toChars("")),
    decodeText(toChars(""))};

  public ResultFrame(int width, int height, Figure shape, Tessellate app) {
    super();
    boolean debug = Tessellate.debugFlag;
    setSize(width, height);
    setTitle(MESSAGES[3]);
    setLayout(new ColumnLayout(MESSAGES[4]));

    setBackground(Color.lightGray);
    addWindowListener(this);
    contentPanel = new Panel(new ColumnLayout(MESSAGES[4]));
    contentPanel.setSize(width, height);

    topPanel = new TitledPanel(1);
    topPanel.setLayout(new AlignedGridLayout(2, 2, 1, 1));
    topPanel.setBackground(Color.black);
    titleFont = new Font(MESSAGES[6], Font.BOLD, 18);
    smallFont = new Font(MESSAGES[6], Font.BOLD, 14);
    // A whole-valued area is shown with 0 decimals and any other with 2, so 3600.0 gets 0 and 12.5
    // gets 2. The label width is half the frame minus 37, so a 400-wide frame gives 163.
    upperLabel =
      new TextLabel(
          ((shape.getArea() % 1) == 0) ? NumberFormatUtil.formatNumber(
              shape.getArea(), 0) : NumberFormatUtil.formatNumber(
              shape.getArea(), 2), getSize().width / 2 - 37,
              30, 2);
    upperLabel.setFont(titleFont);
    upperRedLabel =
      new TextLabel(MESSAGES[2], getSize().width / 2 - 37, 30,
          2);
    upperRedLabel.setFont(titleFont);
    upperRedLabel.setTextColor(Color.red);
    lowerLabel =
      new TextLabel(
          (shape.getPerimeter() % 1) == 0 ? NumberFormatUtil.formatNumber(
              shape.getPerimeter(), 0) : NumberFormatUtil.formatNumber(
              shape.getPerimeter(), 2), getSize().width / 2 - 37, 30, 2);
    lowerLabel.setFont(titleFont);
    lowerRedLabel =
      new TextLabel(MESSAGES[5], getSize().width / 2 - 37,
          30, 2);
    lowerRedLabel.setFont(titleFont);
    lowerRedLabel.setTextColor(Color.red);
    // The two red captions are added before the two values in the 2-by-2 grid.
    topPanel.add(upperRedLabel);
    topPanel.add(lowerRedLabel);
    topPanel.add(upperLabel);
    topPanel.add(lowerLabel);
    contentPanel.add(topPanel, MESSAGES[4]);

    boardView = new PolygonPanel(width - 75, height / 2, shape);
    // Starts at 0 with a visible amount of 1 and a maximum of 72; resetScroll later replaces the
    // maximum with the tile model's point count.
    scrollbar = new Scrollbar(Scrollbar.VERTICAL, 0, 1, 0, 72);
    scrollbar.addAdjustmentListener(this);
    gridPanel = new Panel(new RowLayout(MESSAGES[4]));
    gridPanel.add(boardView, MESSAGES[4]);
    gridPanel.add(scrollbar, MESSAGES[0]);

    buttonPanel = new Panel(new RowLayout(MESSAGES[4]));
    closeButton = new Button(MESSAGES[1]);
    closeButton.addActionListener(this);
    buttonPanel.add(closeButton, MESSAGES[4]);

    // Blank light-gray label 20 pixels high that spaces the value panel from the count panel.
    contentPanel.add(new TextLabel("", getSize().width, 20, Color.lightGray));
    bottomPanel = new TitledPanel(1);
    bottomPanel.setLayout(new ColumnLayout(MESSAGES[4]));
    bottomPanel.setBackground(Color.black);
    contentPanel.add(bottomPanel, MESSAGES[4]);
    countLabel =
      new TextLabel(LABELS, getSize().width - 75,
          60, 2);
    countLabel.setFont(smallFont);
    countLabel.setTextColor(Color.red);
    bottomPanel.add(countLabel, MESSAGES[4]);

    contentPanel.add(gridPanel);
    contentPanel.add(buttonPanel);
    add(contentPanel, MESSAGES[4]);
    validate();
    owner = app;
    owner.redrawTiles();
    // In debug mode, each frame built bumps the shared static Figure.mode.
    if (debug) {
      Figure.mode++;
    }
  }

  /**
   * Reformats both values with the same whole-number rule as the constructor, then resets the
   * scroll so the new shape starts at offset 0.
   */
  public void setFigure(Figure figure) {
    upperLabel.setText((figure.getArea() % 1) == 0
        ? NumberFormatUtil.formatNumber(figure.getArea(), 0)
            : NumberFormatUtil.formatNumber(figure.getArea(), 2));
    lowerLabel.setText((figure.getPerimeter() % 1) == 0
        ? NumberFormatUtil.formatNumber(figure.getPerimeter(), 0)
            : NumberFormatUtil.formatNumber(figure.getPerimeter(), 2));
    boardView.setShape(figure);
    resetScroll();

    validate();
    owner.redrawTiles();
  }

  //Window listener
  public void windowActivated(WindowEvent ev) {
    boardView.paintShape();
    owner.redrawTiles();
  }

  public void windowClosed(WindowEvent ev) {
    owner.redrawTiles();
  }

  /**
   * dispose fires windowClosed, which redraws the owner's tiles.
   */
  public void windowClosing(WindowEvent ev) {
    this.dispose();
  }

  public void windowDeactivated(WindowEvent ev) {
  }

  public void windowDeiconified(WindowEvent ev) {
  }

  public void windowIconified(WindowEvent ev) {
  }

  public void windowOpened(WindowEvent ev) {
  }

  //Button listener
  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource().equals(closeButton)) {
      this.dispose();
    }
  }

  //Scrollbar
  public void adjustmentValueChanged(AdjustmentEvent e) {
    if (e.getSource().equals(scrollbar)) {
      boardView.setOffset(scrollbar.getValue());
    }
  }

  /**
   * With 8 tile points the maximum becomes 8 and, since the visible amount is 1, the scrollbar
   * reaches 7. The view offset is zeroed as well, because setValue does not raise an adjustment
   * event.
   */
  public void resetScroll() {
    scrollbar.setValue(0);
    scrollbar.setMaximum(owner.getTileModel().getPoints().length);
    boardView.setOffset(0);
  }

  /**
   * Only a one-character array is XORed with 23 before decodeText; longer arrays pass through
   * unchanged.
   */
  private static char[] toChars(String str) {
    char[] arr = str.toCharArray();
    if (arr.length == 1) {
      arr[0] ^= 23;
    }
    return arr;
  }

  /**
   * XORs each char in place with a key that repeats every five positions, so position 7 (7 % 5 =
   * 2) uses 1, then interns the result.
   */
  private static String decodeText(char[] arr) {
    char key;
    for (int y = 0; y < arr.length; y++) {
      switch (y % 5) {
        case 0:
          key = 118;
          break;
        case 1:
          key = 19;
          break;
        case 2:
          key = 1;
          break;
        case 3:
          key = 76;
          break;
        default:
          key = 23;
          break;
      }
      arr[y] ^= key;
    }
    return new String(arr).intern();
  }
}
