import java.util.Vector;

/**
 * One line of text split into one Segment per shown character. A '_' turns
 * lowering on or off for the characters after it, a '^' raising; the state
 * carries over to the next line.
 */
public class Line {
	private Vector segments = new Vector();

	private int state;

	public Line(String text, int state) {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '_')
				state = (state == -1) ? -3 : -1;
			else if (ch == '^')
				state = (state == -2) ? -3 : -2;
			else
				segments.addElement(new Segment(ch, state));
		}
		this.state = state;
	}

	public Segment[] getSegments() {
		Segment[] result = new Segment[segments.size()];
		segments.copyInto(result);
		return result;
	}

	/** The kind at the line's end. */
	public int getState() {
		return state;
	}
}
