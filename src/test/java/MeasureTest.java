/*
 * Opens the measure window with the program's third button and reads its area and perimeter texts.
 * It follows them, and the ink on its PolygonPanel, as a scrollbar moves and the tile is edited;
 * closing the window must also clear the editor's red marks. A second test pins formatNumber's
 * output on chosen cases of rounding, trailing zeros and exponents.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;

import org.junit.Test;

/** The measure window, opened as the measure button opens it, and the number format it uses. */
public class MeasureTest {
	private static ResultFrame window() {
		for (Frame frame : Frame.getFrames())
			if (frame instanceof ResultFrame && frame.isVisible()) return (ResultFrame) frame;
		return null;
	}

	private static void waitForRed(EditorCanvas editor, boolean shown) throws InterruptedException {
		// Polls up to 100 times every 50 ms, about five seconds, for red to appear or vanish. On
		// timeout it returns quietly and the caller's assertion fails.
		for (int i = 0; i < 100 && (Ui.count(editor, Color.red) > 0) != shown; i++) Thread.sleep(50);
	}

	@Test
	public void measureShowsTheTileAndFollowsItsEdits() throws Exception {
		Tessellate applet = Ui.start();
		EditorCanvas editor = applet.getTileView();
		Ui.click(Ui.buttons(applet).get(2));
		ResultFrame window = window();
		assertArrayEquals(new String[] {"2700", "194.16"}, Ui.measures());
		PolygonPanel board = Ui.find(window, PolygonPanel.class).get(0);
		int text = Ui.count(board, Color.black);

		Scrollbar scrollbar = Ui.find(window, Scrollbar.class).get(0);
		// setValue alone notifies no listener, so the adjustment event is dispatched by hand.
		scrollbar.setValue(3);
		scrollbar.dispatchEvent(new AdjustmentEvent(scrollbar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 3));
		assertTrue(Ui.count(board, Color.black) < text);

		// the top edge and its copy bend by 25 in two: the same area, 40 more round
		Ui.drag(editor, 150, 121, 150, 100);
		// Same area, 40 more perimeter, matching the comment above.
		assertArrayEquals(new String[] {"2700", "234.16"}, Ui.measures());
		assertTrue(Ui.count(board, Color.black) > text);
		// Red marks must show in the editor while the window is open.
		waitForRed(editor, true);
		assertTrue(Ui.count(editor, Color.red) > 0);

		Button close = Ui.find(window, Button.class).get(0);
		Ui.click(close);
		assertNull(window());
		waitForRed(editor, false);
		assertEquals(0, Ui.count(editor, Color.red));
	}

	@Test
	public void formatNumberRoundsPadsAndWritesExponents() {
		assertEquals("194.16", NumberFormatUtil.formatNumber(194.1640786, 2));
		assertEquals("2.5", NumberFormatUtil.formatNumber(2.5, 2));
		assertEquals("0.67", NumberFormatUtil.formatNumber(2.0 / 3, 2));
		// With zero decimals, 2699.6 rounds up to 2700.
		assertEquals("2700", NumberFormatUtil.formatNumber(2699.6, 0));
		assertEquals("30.00", NumberFormatUtil.formatNumber(30.0, 2));
		// 12345.678 is written as 1.23 times ten to the 4.
		assertEquals("1.23E4", NumberFormatUtil.formatNumber(12345.678, 2));
		assertEquals("1.23E8", NumberFormatUtil.formatNumber(123456789.0, 2));
		assertEquals("1.23E-5", NumberFormatUtil.formatNumber(0.0000123, 2));
		assertEquals("-4.57E-5", NumberFormatUtil.formatNumber(-0.00004567, 2));
	}
}
