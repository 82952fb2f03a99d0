/*
 * Starts the program as its main method does, through Ui.start, then checks the main window's
 * controls and layout, the style boxes, run and colour choice, reset, help and the public calls. A
 * further test runs init as if in a page, where the applet reads its parameters itself. Ending the
 * process on a window close is checked by running this class's main in a separate JVM.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The jobs of the main window, started as Tessellate.main starts it. */
public class TessellateTest {
	@Test
	public void startOpensTheEditorWithItsOptions() {
		Tessellate applet = Ui.start();
		// Standalone, the applet sits inside the AppStarter frame.
		assertTrue(applet.getParent() instanceof AppStarter);
		assertTrue(applet.getParent().isShowing());
		EditorCanvas editor = applet.getTileView();
		assertTrue(editor.isShowing());
		assertTrue(applet.getTileModel() instanceof IsometricCube);
		assertTrue(Ui.count(editor, Color.black) > 0);
		assertEquals(5, Ui.find(applet, Checkbox.class).size());
		assertEquals(3, Ui.find(applet, Choice.class).size());
		assertEquals(1, Ui.find(applet, TextLabel.class).size());
		List<Button> buttons = Ui.buttons(applet);
		// Button 3 is help; the tests use 0 as reset, 1 as run and 2 as measure.
		assertEquals(4, buttons.size());
		assertTrue(buttons.get(3) instanceof HelpButton);
		// nothing overlaps: the editor stands beside the options, over the controls
		assertTrue(Ui.find(applet, TitledPanel.class).get(0).getLocationOnScreen().x >= editor.getLocationOnScreen().x + 300);
		assertTrue(buttons.get(0).getLocationOnScreen().y >= editor.getLocationOnScreen().y + 300);
	}

	/** Run by closingTheWindowEndsTheProgram in a process of its own. */
	public static void main(String[] args) {
		// Sends WINDOW_CLOSING to every open frame; the process must then exit on its own.
		Tessellate.main(args);
		for (Frame frame : Frame.getFrames())
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	public void closingTheWindowEndsTheProgram() throws Exception {
		// Uses the same Java and class path as the test run; the child's output goes to this
		// console.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "TessellateTest").inheritIO().start();
		// Waits at most a minute; ended records whether the child stopped before the forced stop.
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		process.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, process.exitValue());
	}

	@Test
	public void styleBoxesPickTheTileAndTheThirdColour() {
		Tessellate applet = Ui.start();
		List<Checkbox> boxes = Ui.find(applet, Checkbox.class);
		Class[] tiles = {TriangleGrid.class, TileGrid.class, IsometricCube.class};
		for (int style = 0; style < 3; style++) {
			// Boxes 2 to 4 pick styles 0 to 2. Only style 2 uses three colours and shows a third
			// colour Choice.
			Ui.choose(boxes.get(2 + style));
			assertEquals(tiles[style], applet.getTileModel().getClass());
			assertEquals(style, applet.getSelectedStyle());
			assertEquals(style == 2 ? 3 : 2, applet.getSelectedColors().length);
			assertEquals(style == 2, Ui.find(applet, Choice.class).size() == 3);
		}
	}

	@Test
	public void runFillsTheCanvasAndAColourChoiceRecoloursIt() {
		Tessellate applet = Ui.start();
		EditorCanvas editor = applet.getTileView();
		Ui.click(Ui.buttons(applet).get(1));
		// Run sets the editor's handle to -3, the mode that fills the plane.
		assertEquals(-3, editor.getActiveHandle());
		assertEquals(0, Ui.count(editor, Color.white));
		assertTrue(Ui.count(editor, Color.red) > 10000);
		assertTrue(Ui.count(editor, Color.blue) > 10000);
		assertTrue(Ui.count(editor, Color.yellow) > 10000);

		// Index 3 is the fourth colour, which replaces every red pixel.
		Ui.choose(Ui.find(applet, Choice.class).get(0), 3);
		assertEquals(0, Ui.count(editor, Color.red));
		assertTrue(Ui.count(editor, CustomColors.fourthColor) > 10000);
	}

	@Test
	public void resetGivesTheStartingTileAndTheFirstEditMode() {
		Tessellate applet = Ui.start();
		List<Checkbox> boxes = Ui.find(applet, Checkbox.class);
		// Box 3 picks the square and box 1 picks vertex mode; the drag from tile (0,0) moves that
		// corner.
		Ui.choose(boxes.get(3));
		Ui.choose(boxes.get(1));
		EditorCanvas editor = applet.getTileView();
		Ui.drag(editor, 120, 120, 100, 100);
		assertEquals(-2, editor.getActiveHandle());
		assertFalse(applet.getTileModel().getPoints()[0].equals(new TileGrid().getPoints()[0]));

		// Reset brings back the current style's starting tile, edit mode -1 and a checked box 0.
		Ui.click(Ui.buttons(applet).get(0));
		assertEquals(-1, editor.getActiveHandle());
		assertTrue(boxes.get(0).getState());
		assertEquals(1, applet.getSelectedStyle());
		assertArrayEquals(new TileGrid().getPoints(), applet.getTileModel().getPoints());
	}

	@Test
	public void helpShowsTheModeHelpUntilItsButtonOrCloseBox() {
		Tessellate applet = Ui.start();
		Ui.click(Ui.buttons(applet).get(3));
		ConfirmDialog help = null;
		for (Frame frame : Frame.getFrames())
			if (frame instanceof ConfirmDialog && frame.isVisible()) help = (ConfirmDialog) frame;
		assertNotNull(help);
		// getLauncherArgs gives the title and message the launcher was built with.
		assertEquals(applet.getLauncherArgs()[0], help.getTitle());
		assertEquals(applet.getLauncherArgs()[1], help.message);
		Ui.click(help.okButton);
		assertFalse(help.isVisible());

		// The second press shows the same dialog again, since the launcher keeps it after the
		// first.
		Ui.click(Ui.buttons(applet).get(3));
		assertTrue(help.isVisible());
		help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
		assertFalse(help.isVisible());
	}

	@Test
	public void publicCallsSelectAndReport() {
		Tessellate applet = Ui.start();
		applet.selectStyle(0);
		assertEquals(0, applet.getSelectedStyle());
		assertTrue(applet.getTileModel() instanceof TriangleGrid);
		// The size choice shows up as handle -2 on the editor.
		applet.selectSize(1);
		assertEquals(1, applet.getSelectedSize());
		assertEquals(-2, applet.getTileView().getActiveHandle());
		applet.setColorIndices(new int[] {4, 5, 6});
		assertArrayEquals(new int[] {4, 5, 6}, applet.getColorIndices());
		// Style 0 uses two colours, taken from the first two indices: 4 and 5, the fifth and sixth
		// colours.
		assertArrayEquals(new Color[] {CustomColors.fifthColor, CustomColors.sixthColor}, applet.getSelectedColors());

		applet.showPreviewWindow();
		assertTrue(applet.isPreviewVisible());
		// The triangle's area and perimeter, 60 + 2 times the square root of 4500.
		assertArrayEquals(new String[] {"1800", "194.16"}, Ui.measures());
		applet.getTileView().setShape(new TileGrid());
		applet.refreshPreview();
		assertArrayEquals(new String[] {"3600", "240"}, Ui.measures());

		// Handle -3 plus a palette makes redrawTiles fill the plane in the selected colours.
		applet.getTileView().setActiveHandle(-3);
		applet.getTileView().setPalette(applet.getSelectedColors());
		applet.redrawTiles();
		assertTrue(Ui.count(applet.getTileView(), CustomColors.fifthColor) > 10000);
		applet.resetRun();
		assertEquals(-1, applet.getTileView().getActiveHandle());
	}

	@Test
	public void inAPageInitReadsTheParametersItself() {
		Ui.start();
		// standalone and parameters are static and shared across tests, so standalone is put back
		// in finally.
		boolean standalone = Tessellate.standalone;
		Tessellate.standalone = false;
		// With no parameters and not standalone, init must load the parameters itself.
		Tessellate.parameters = null;
		Tessellate applet = new Tessellate();
		Frame page = new Frame();
		page.add(applet);
		try {
			applet.init();
			assertNotNull(Tessellate.parameters);
			assertEquals("", applet.getParameter(""));
			assertEquals(5, Ui.find(applet, Checkbox.class).size());
			page.pack();
			page.setVisible(true);
			assertTrue(Ui.count(applet.getTileView(), Color.black) > 0);
		} finally {
			page.dispose();
			Tessellate.standalone = standalone;
		}
	}
}
