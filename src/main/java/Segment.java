/** One shown character of a line and how it is placed. */
public class Segment {
	/** The character. */
	public char text;

	/** -1 lowered, -2 raised, anything else normal. */
	public int kind;

	public Segment(char text, int kind) {
		this.text = text;
		this.kind = kind;
	}
}
