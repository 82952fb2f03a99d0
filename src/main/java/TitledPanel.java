import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel with a border of the given width round its contents and an
 * optional title shown above them.
 */
public class TitledPanel extends Panel {
	private static final Font titleFont = new Font("Dialog", Font.BOLD, 12);

	private String title;

	private int border;

	public TitledPanel(int border) {
		this("", border);
	}

	public TitledPanel(String title, int border) {
		this.title = title;
		this.border = border;
	}

	public Insets getInsets() {
		int top = border;
		if (title.length() > 0)
			top += getFontMetrics(titleFont).getHeight();
		return new Insets(top, border, border, border);
	}

	public void paint(Graphics g) {
		g.setFont(titleFont);
		g.drawString(title, border, border + g.getFontMetrics().getAscent());
		super.paint(g);
	}
}
