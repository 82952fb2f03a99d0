/*
 * Drives the editor through the Ui helpers as a user would: pressing and dragging on the canvas,
 * clicking reset (button 0) or run (button 1), and choosing modes. After each edit it checks the
 * tile's points, the outline pixels in the back buffer, and that a run leaves no white pixel.
 * Separate tests check Edge's splitting and hit search directly, and the starting areas and
 * perimeters of four tiles.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Editing the tiles with the mouse on the editor, and the rules of their edges. */
public class EditingTest {
	// the editor draws the tile at (120, 120)

	private static boolean has(Figure tile, int x, int y) {
		return Arrays.asList(tile.getPoints()).contains(new Point(x, y));
	}

	// the tile has the point, and the editor draws its outline through it
	private static void assertPoint(Tessellate applet, int x, int y) {
		assertTrue(has(applet.getTileModel(), x, y));
		BufferedImage image = (BufferedImage) applet.getTileView().backBuffer;
		// Canvas pixels are tile coordinates plus 120, so tile point (30,-20) is read at pixel
		// (150,100).
		assertEquals(Color.black.getRGB(), image.getRGB(120 + x, 120 + y));
	}

	// the run button fills the canvas: no gap between the copies
	private static void assertTiles(Tessellate applet) {
		Ui.click(Ui.buttons(applet).get(1));
		assertEquals(0, Ui.count(applet.getTileView(), Color.white));
	}

	@Test
	public void pressingOnAnEdgeAddsAPointThatItsCopiesFollow() {
		Tessellate applet = Ui.start();
		EditorCanvas editor = applet.getTileView();
		// The press at tile point (30,1) lies one pixel from the top edge, so a point is added
		// there and dragged to (30,-20). The assertions expect its copy 60 lower, and eight
		// outline points.
		Ui.drag(editor, 150, 121, 150, 100);
		assertEquals(8, applet.getTileModel().getPoints().length);
		assertPoint(applet, 30, -20);
		assertPoint(applet, 30, 40);
		assertTiles(applet);

		// Style 1 is the square; reset gives its starting tile before the edit.
		applet.selectStyle(1);
		Ui.click(Ui.buttons(applet).get(0));
		// Tile point (59,30) is by the square's right side; dragged to (70,40), its copy on the
		// left side follows to (10,40).
		Ui.drag(editor, 179, 150, 190, 160);
		assertPoint(applet, 70, 40);
		assertPoint(applet, 10, 40);
		assertTiles(applet);

		applet.selectStyle(0);
		Ui.click(Ui.buttons(applet).get(0));
		// On the triangle, (15,1) lies by the base half; dragging it to (15,-15) puts its
		// half-turned copy at (45,15). Next, (45,30) lies on the right side; moved to (55,35), its
		// flipped copy lands at (25,25).
		Ui.drag(editor, 135, 121, 135, 105);
		Ui.drag(editor, 165, 150, 175, 155);
		assertPoint(applet, 15, -15);
		assertPoint(applet, 45, 15);
		assertPoint(applet, 55, 35);
		assertPoint(applet, 25, 25);
		assertTiles(applet);
	}

	@Test
	public void theSecondModeMovesPointsAndCorners() {
		Tessellate applet = Ui.start();
		EditorCanvas editor = applet.getTileView();
		List<Checkbox> boxes = Ui.find(applet, Checkbox.class);
		Ui.drag(editor, 150, 121, 150, 110);
		Ui.choose(boxes.get(1));
		// In vertex mode, the press at tile (30,-9) catches the point the first drag left at
		// (30,-10). Moving it to (35,-25) moves its copy too and adds no point.
		Ui.drag(editor, 150, 111, 155, 95);
		assertPoint(applet, 35, -25);
		assertPoint(applet, 35, 35);
		assertEquals(8, applet.getTileModel().getPoints().length);
		// A press at tile (15,0) dragged to (10,-10) makes that the outline's first point, with a
		// copy expected at (40,-10).
		Ui.drag(editor, 135, 120, 130, 110);
		assertEquals(new Point(10, -10), applet.getTileModel().getPoints()[0]);
		assertPoint(applet, 40, -10);
		assertTiles(applet);

		applet.selectStyle(1);
		Ui.click(Ui.buttons(applet).get(0));
		Ui.choose(boxes.get(1));
		// Moving the square's corner from (60,60) to (70,55) shifts all four corners by (10,-5).
		Ui.drag(editor, 180, 180, 190, 175);
		assertArrayEquals(new Point[] {new Point(10, -5), new Point(70, -5), new Point(70, 55), new Point(10, 55)},
				applet.getTileModel().getPoints());
		assertTiles(applet);
	}

	@Test(timeout = 20000)
	public void theQuadrilateralDrawsDragsTilesAndMeasures() {
		Tessellate applet = Ui.start();
		EditorCanvas editor = applet.getTileView();
		// The tile is set directly, not through a style box; the style still reads 3 afterwards.
		editor.setShape(new QuadPatch());
		editor.render();
		assertTrue(Ui.count(editor, Color.black) > 200);
		assertEquals(3, applet.getSelectedStyle());
		Ui.drag(editor, 180, 121, 190, 110);
		assertEquals(new Point(70, -10), applet.getTileModel().getPoints()[1]);
		assertTiles(applet);

		applet.showPreviewWindow();
		assertArrayEquals(new String[] {"4200", "261.42"}, Ui.measures());
		// Opening the preview must leave the edited tile as it was.
		assertEquals(new Point(70, -10), applet.getTileModel().getPoints()[1]);

		// one diagonal level, the other flatter than 45 degrees: the tiling still ends, and
		// fills the image (drawn apart from the editor, so that a hang leaves it alone)
		QuadPatch quad = new QuadPatch();
		quad.setPoints(new Point[] {new Point(0, 0), new Point(50, 5), new Point(60, 20), new Point(10, 5)});
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 300, 300);
		quad.drawTiling(g, 300, 300, applet.getSelectedColors());
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 300; y++)
				assertTrue(image.getRGB(x, y) != Color.white.getRGB());
	}

	@Test
	public void edgesSplitMoveAndFindTheirHits() {
		Edge edge = new Edge(60, 0);
		// Mode -1 finds segment 0 at distance 5. Mode -2 reports each vertex one below its index,
		// so vertex 0 is -1 and vertex 1 is 0.
		assertArrayEquals(new float[] {0, 5}, edge.locateHit(30, 5, -1), 0.001f);
		assertArrayEquals(new float[] {-1, 5}, edge.locateHit(0, 5, -2), 0.001f);
		assertArrayEquals(new float[] {0, 5}, edge.locateHit(60, 5, -2), 0.001f);

		// Inserts (30,10) at index 1, which splits the edge into two segments.
		edge.addPoint(0, 30, 10);
		assertEquals(2, edge.getSegmentCount());
		assertArrayEquals(new Point[] {new Point(0, 0), new Point(30, 10), new Point(60, 0)}, edge.getVertices());
		// the segment nearest to the point, not the nearest vertex's
		assertArrayEquals(new float[] {1, 0}, edge.locateHit(45, 5, -1), 0.001f);
		assertArrayEquals(new float[] {0, 0}, edge.locateHit(30, 10, -2), 0.001f);

		// Removing and adding at the same index replaces a vertex: -1 is the first. The last is
		// segmentCount-1, and after the removal shortens the edge it is put back at the new
		// segmentCount.
		edge.removePoint(-1);
		edge.addPoint(-1, 5, 5);
		edge.removePoint(edge.getSegmentCount() - 1);
		edge.addPoint(edge.getSegmentCount(), 65, 5);
		assertArrayEquals(new Point[] {new Point(5, 5), new Point(30, 10), new Point(65, 5)}, edge.getVertices());
		assertEquals(new Point(5, 5), edge.getVertex());
	}

	@Test
	public void startingTilesHaveTheirAreasAndPerimeters() {
		Figure[] tiles = {new TriangleGrid(), new TileGrid(), new IsometricCube(), new QuadPatch()};
		float[] areas = {1800, 3600, 2700, 3600};
		// For the triangle, 194.16 = 60 + 2 times the square root of (30² + 60²).
		float[] perimeters = {194.16f, 240, 194.16f, 240};
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(areas[i], tiles[i].getArea(), 0.01);
			assertEquals(perimeters[i], tiles[i].getPerimeter(), 0.01);
		}
	}
}
