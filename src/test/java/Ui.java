import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Starts the program as main does, finds its parts and works them as a user does. */
class Ui {
	private static Tessellate applet;

	/** The applet of the one window that Tessellate.main opens, back at its start and first colours. */
	static Tessellate start() {
		if (applet == null) {
			// MouseEvent's set-up takes the toolkit's lock: done here, before a
			// window shows, it can't deadlock with the toolkit's own thread
			mouse(new Canvas(), MouseEvent.MOUSE_MOVED, 0, 0);
			Tessellate.main(new String[0]);
			for (Frame frame : Frame.getFrames())
				if (frame instanceof AppStarter && frame.isVisible())
					applet = (Tessellate) frame.getComponent(0);
		}
		if (applet.getSelectedStyle() != 2) applet.selectStyle(2);
		applet.setColorIndices(new int[] {0, 1, 2});
		click(buttons(applet).get(0));
		return applet;
	}

	/** The reset, run and measure buttons, then the help button. */
	static List<Button> buttons(Container c) {
		return find(c, Button.class);
	}

	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	static void click(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
	}

	static void choose(Checkbox box) {
		box.setState(true);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	}

	static void choose(Choice choice, int index) {
		choice.select(index);
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice, ItemEvent.SELECTED));
	}

	/** Moves the mouse to (x0, y0), presses it there and drags it to (x1, y1). */
	static void drag(Component c, int x0, int y0, int x1, int y1) {
		mouse(c, MouseEvent.MOUSE_MOVED, x0, y0);
		mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(c, MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	static void mouse(Component c, int id, int x, int y) {
		int down = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), down, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** The open measure window's area and perimeter, as shown. */
	static String[] measures() {
		for (Frame frame : Frame.getFrames())
			if (frame instanceof ResultFrame && frame.isVisible()) {
				List<TextLabel> labels = find(frame, TextLabel.class);
				return new String[] {labels.get(2).lines[0], labels.get(3).lines[0]};
			}
		return null;
	}

	/** How many pixels inside the canvas's border are of the colour. */
	static int count(BaseCanvas canvas, Color color) {
		BufferedImage image = (BufferedImage) canvas.backBuffer;
		int n = 0;
		for (int x = 1; x < image.getWidth() - 1; x++)
			for (int y = 1; y < image.getHeight() - 1; y++)
				if (image.getRGB(x, y) == color.getRGB()) n++;
		return n;
	}
}
