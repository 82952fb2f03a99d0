/*
 * Lays out three fixed-size BaseCanvas parts with ColumnLayout and RowLayout on a panel that is
 * never shown. It checks their order, alignment and preferred sizes, and that stretching an empty
 * AlignedGridLayout returns. It also renders a TextCanvas in a packed frame and compares the ink
 * rows of plain, lowered and raised characters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The layouts of the windows and the message text of the help window. */
public class LayoutTest {
	private static Rectangle[] layOut(Panel panel, int width, int height) {
		// Preferred sizes are 40x10, 20x30 and 60x20, so the column is 60 wide (the widest) and
		// the row 30 tall (the tallest).
		BaseCanvas[] parts = {new BaseCanvas(40, 10), new BaseCanvas(20, 30), new BaseCanvas(60, 20)};
		for (BaseCanvas part : parts) panel.add(part, "");
		panel.setSize(width, height);
		panel.doLayout();
		Rectangle[] bounds = new Rectangle[parts.length];
		for (int i = 0; i < parts.length; i++) bounds[i] = parts[i].getBounds();
		return bounds;
	}

	@Test
	public void columnLayoutStacksTopToBottom() {
		Panel panel = new Panel(new ColumnLayout(""));
		Rectangle[] bounds = layOut(panel, 100, 200);
		assertEquals(60, panel.getPreferredSize().width);
		for (int i = 1; i < bounds.length; i++) {
			assertTrue(bounds[i].y >= bounds[i - 1].y + bounds[i - 1].height);
			assertEquals(bounds[0].x, bounds[i].x);
		}
		// The 100-wide panel leaves 40 beside the 60-wide column, split evenly: x = 20.
		assertEquals(20, bounds[0].x);
		assertEquals(30, bounds[1].height);
	}

	@Test
	public void rowLayoutPutsThemSideBySideCentred() {
		Panel panel = new Panel(new RowLayout(""));
		Rectangle[] bounds = layOut(panel, 300, 50);
		int width = panel.getPreferredSize().width;
		assertEquals(30, panel.getPreferredSize().height);
		for (int i = 1; i < bounds.length; i++) {
			assertTrue(bounds[i].x >= bounds[i - 1].x + bounds[i - 1].width);
			assertEquals(bounds[0].y, bounds[i].y);
		}
		// The first part starts half the free width in from the left.
		assertEquals((300 - width) / 2, bounds[0].x);
		assertEquals(40, bounds[0].width);
	}

	// no component gives a count of zero columns or rows, with free space to share out
	@Test(timeout = 10000)
	public void stretchingAnEmptyPanelEnds() {
		// The test passes if doLayout returns within the timeout for both orientations.
		for (AlignedGridLayout layout : new AlignedGridLayout[] {
				new AlignedGridLayout(1, 0, 4, 4, true, ""), new AlignedGridLayout(0, 1, 4, 4, true, "")}) {
			Panel panel = new Panel(layout);
			panel.setSize(100, 100);
			panel.doLayout();
		}
	}

	// the rows of ink in the columns of the n'th character
	private static int[] inkRows(BufferedImage image, int n) {
		int top = image.getHeight(), bottom = -1;
		// Character n covers charWidth columns, starting one pixel in.
		for (int x = 1 + n * TextCanvas.charWidth; x < 1 + (n + 1) * TextCanvas.charWidth; x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) != Color.white.getRGB()) {
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		return new int[] {top, bottom};
	}

	@Test
	public void textCanvasLowersAndRaisesMarkedCharacters() {
		// Markers take no place, so the segments are x, space, lowered x, space, plain x, space,
		// raised x. That is why indices 0, 2, 4 and 6 are compared.
		TextCanvas text = new TextCanvas("x _x_ x ^x^", 200, 60);
		Frame frame = new Frame();
		frame.add(text);
		frame.pack();
		try {
			// pack sets the canvas bounds, which creates the back buffer and draws into it.
			BufferedImage image = (BufferedImage) text.backBuffer;
			int[] normal = inkRows(image, 0), lowered = inkRows(image, 2), after = inkRows(image, 4), raised = inkRows(image, 6);
			assertTrue(lowered[1] > normal[1]);
			assertTrue(raised[0] < normal[0]);
			assertEquals(normal[0], after[0]);
			assertEquals(normal[1], after[1]);
		} finally {
			frame.dispose();
		}
	}
}
