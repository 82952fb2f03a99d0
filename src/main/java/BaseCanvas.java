import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A canvas of a fixed preferred size that draws through a back buffer.
 * The buffer is made when the bounds are set; the subclass then draws its
 * content into it (redraw) and paint shows it.
 */
public class BaseCanvas extends Canvas {
	public static boolean debugFlag = false;

	protected Image backBuffer;

	protected Graphics bufferGraphics;

	public BaseCanvas(int width, int height) {
		setSize(width, height);
		setPreferredSize(new Dimension(width, height));
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (width == 0 || height == 0)
			return;
		backBuffer = createImage(width, height);
		if (backBuffer == null)
			return;
		bufferGraphics = backBuffer.getGraphics();
		redraw();
	}

	/** Draws the content into the back buffer. */
	protected void redraw() {
	}

	// Don't erase background on updates
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (backBuffer != null)
			g.drawImage(backBuffer, 0, 0, this);
	}
}
