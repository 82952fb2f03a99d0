/*
 * Draws a block of text into an off-screen image and copies that image to the screen on paint.
 * redraw word-wraps the text by estimating a line's width as its character count times the shared
 * charWidth. Preformatted text goes through drawLines instead and is split only at separator
 * characters. Each line becomes a Line seeded with the state the previous line ended in, and its
 * Segments are drawn one charWidth apart; kinds -1 and -2 use a font three points smaller, shifted
 * down or up. Nothing is drawn until setBounds has created the buffer and its Graphics.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

public class TextCanvas extends Canvas {



	private String text = "";

	

	private int yOffset = 0;

	// line height
	private int lineHeight;

	private int alignment = -1; // left

	Font font;

	private Color textColor; // text color

	private Color backgroundColor = Color.white; // background color

	Image backBuffer;

	Graphics bufferGraphics;

	private Vector lines;

	int fontSize ;
	private boolean preformatted = false;

	private boolean debug = false;

	private boolean singleLine = false;



	/**
	 * Each '\n' becomes strings[5], e.g. "a\nb" yields "a" + strings[5] + "b"; when Flags.halt is
	 * set the loop stops after its first appended character.
	 */
	protected static String replaceNewlines(String str, int lineNum) {
		
		boolean halt = Flags.halt;

		String newstr = "";

		char ch;
		int i;

		for (i = 0; i < str.length(); i++) {
			if ((ch = str.charAt(i)) == '\n') {
				newstr += strings[5];
				lineNum++;
				if (!halt)
					continue;
			}
			newstr = newstr + ch;
			if (halt)
				break;
		}
		return newstr;
	}



	public TextCanvas(String t, int width, int height) {
		
		lines = new Vector();
		text = replaceNewlines(t, 0);

		yOffset = 0;
		lineHeight = -3;
		textColor = Color.black; // text color
		backgroundColor = Color.white; // background color
		// setSize goes through setBounds, which gets a buffer only if createImage returns one, and
		// AWT returns null there until the canvas is displayable.
		setSize(width, height);
		alignment = -1;
		fontSize = 12;
		preformatted = false;

	}

	public void setBounds(int x, int y, int width, int height) {
		
		super.setBounds(x, y, width, height);

		// Skips making a buffer for an empty area; any previous buffer stays in place.
		if (width == 0 || height == 0)
			return;

		
		// A fresh buffer is made on each resize so it matches the canvas, and the text is redrawn
		// into it at once.
		backBuffer = createImage(width, height);
		if (backBuffer != null)
			bufferGraphics = backBuffer.getGraphics();
		if (bufferGraphics != null) {
			
			redraw();
			repaint();
		}

	}

	// Don't erase background on updates
	public void update(Graphics g) {
		
	

		// The back buffer covers the whole canvas, so drawing it over the old content is enough.
		paint(g);
	}

	
	public void paint(Graphics g) {
		
		
		if (backBuffer != null)
			g.drawImage(backBuffer, 0, 0, this);
	}

	public void redraw() {
		
		
		boolean halt = Flags.halt;
		

		if (bufferGraphics == null)
			return;
		
		if (backgroundColor == null)
			backgroundColor = Color.white;
		
		bufferGraphics.setColor(backgroundColor);
		bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
		
		if (debug) {
			bufferGraphics.setColor(Color.red);
			
			bufferGraphics.drawRect(1, 1, getSize().width - 2,
					getSize().height - 2);
		}

		
		// Also resets charWidth to half the font size, which the wrap test and the x spacing below
		// depend on.
		FontMetrics fmetrics = updateFont();

		bufferGraphics.setColor(textColor);

		
		
		if (preformatted == true) {
			drawLines(fmetrics);
			return;
		}

		
		Vector lines = new Vector();

		// Each Line receives the state the previous Line ended in, starting from -3, so that state
		// carries across line breaks.
		int lastState = -3;

		
		
		String lineStr = new String("");

		
		
		
		
		// Words are split on spaces with empty runs dropped; a token equal to strings[0] ends the
		// current line even when it is not full.
		StringTokenizer tokens = new StringTokenizer(text, " ", false);
		
		while (tokens.hasMoreTokens()) {
			
			
			String tokStr = tokens.nextToken();
			
			
			if (tokStr.equals(strings[0])) {
				
				Line lineObj = new Line(lineStr, lastState);
				
				lines.addElement(lineObj);

				
				lastState = lineObj.getState();
				// Reset line string
				lineStr = new String("");
				if (!halt)
					continue;
			}
			
			
			// Wrap when the next word no longer fits the width
			
			if ((lineStr + tokStr + " ").length() * charWidth >= getSize().width) {
				
				// With fontSize 12, charWidth is 6, so on a 120-pixel canvas a line holds at most
				// 19 characters including trailing spaces; the overflowing word starts the next
				// line even if it alone is wider than the canvas.
				Line lineObj = new Line(lineStr, lastState);
				
				lines.addElement(lineObj);

				
				lastState = lineObj.getState();
				
				
				lineStr = new String(("" + tokStr + " "));
				if (!halt)
					continue;
			}
			
			
			lineStr += tokStr + " ";
			if (halt)
				break;
		}
		
		
		
		// Adds the last unfinished line; empty text produces no lines at all.
		if (!lineStr.equals(""))
			lines.addElement(new Line(lineStr, lastState));

		int nlines = lines.size();

		int height = fmetrics.getHeight();

		int xlocation = 1;
		int ylocation = height;
		int currentLine;

		for (currentLine = 0; currentLine < nlines; currentLine++) {

			Line lineObj = (Line) lines.elementAt(currentLine);

			
			Segment[] segments = lineObj.getSegments();

			// Left alignment starts at x=1; with width 200, 10 segments and charWidth 6, centring
			// gives x=70 and right alignment x=140.
			xlocation = 1;

			// -2: centered
			if (this.alignment != -1 && this.alignment == -2)
				xlocation = (this.getSize().width - segments.length * charWidth)
						/ 2;
			// -3: right-aligned
			if (this.alignment != -1 && this.alignment == -3)
				xlocation = (this.getSize().width - segments.length * charWidth);

			for (int i = 0; i < segments.length; i++) {
				
				// Lines sit a fixed 25 pixels apart below the first baseline, whatever the font
				// height; lineHeight plays no part, and yOffset shifts every line at draw time.
				ylocation = fmetrics.getHeight() + currentLine * 25;

				
				
				// The font is saved and restored around each segment so the three-point reductions
				// never accumulate.
				Font currFont = bufferGraphics.getFont();
				
				Segment seg = segments[i];
				
				// -1: smaller font, lowered
				if (seg.kind == -1) {
					
					bufferGraphics.setFont(new Font(currFont.getName(),
							currFont.getStyle(), currFont.getSize() - 3));
					ylocation += fmetrics.getMaxDescent();
				}
				
				
				// -2: smaller font, raised
				if (seg.kind == -2) {
					bufferGraphics.setFont(new Font(currFont.getName(),
							currFont.getStyle(), currFont.getSize() - 3));
					// Raises the segment by half the ascent, less the gap getCharGap gives for
					// that character.
					ylocation -= (fmetrics.getAscent() / 2 - getCharGap(
							seg.text, fmetrics));
				}
				
				
				bufferGraphics.drawString(("" + seg.text), xlocation,
						ylocation + this.yOffset);
				
				// Every segment advances by charWidth rather than its real glyph width, keeping
				// the width estimates in step with what is drawn.
				xlocation += charWidth;

				bufferGraphics.setFont(currFont);

				if (halt)
					break;
			}
			
			ylocation += 0;
			
			if (halt)
				break;
		}

		
		repaint();
	}


	private void drawLines(FontMetrics fmetrics) {
		
		
		boolean b = Flags.halt;

		
		
		if (debug)
			System.out.println(strings[3] + text);

		// Create Vector of lines from the defined string
		Vector lines = new Vector();
		
		
		int lastState = -3;

		
		collect: {
			// In single-line mode the whole text becomes one Line and the labelled break skips the
			// splitting, unless Flags.halt is set.
			if (singleLine == true) {
				lines.addElement(new Line(text, lastState));
				
				if (!b)
					break collect;

			}

			
			
			// StringTokenizer treats each character of strings[0] as a separator and drops empty
			// pieces, so consecutive separators give no blank lines.
			StringTokenizer tokens = new StringTokenizer(text, strings[0]);

			//
			// Collect each line between the newlines
			//
			while (tokens.hasMoreTokens()) {
				
				String tokStr = tokens.nextToken();

				
				
				
				if (debug)
					System.out.println(strings[1] + tokStr);

				Line lineObj = new Line(tokStr, lastState);

				
				lines.addElement(lineObj);
				
				lastState = lineObj.getState();
				
				if (b)
					break;
			}
		}

		
		
		int nlines = lines.size();

		if (debug)
			System.out.println(strings[2] + nlines);

		int height = fmetrics.getHeight();

		int xlocation = 1;
		int ylocation = height;
		int currentLine;

		for (currentLine = 0; currentLine < nlines; currentLine++) {

			int oldFontSize = fontSize;

			// Each line starts again from fontSize, because any shrink applied to the previous
			// line was undone at the end of that pass.
			fmetrics = updateFont();

			
			
			Line lineObj = (Line) lines.elementAt(currentLine);

			Segment[] segments = lineObj.getSegments();

			// Shrink the font when the second line is too wide
			if (currentLine == 1
					&& segments.length * charWidth > this.getSize().width) {
				// Only the second line is checked: on a 250-pixel canvas, 30 segments at size 20
				// (charWidth 10) need 300 pixels, so size 16 (charWidth 8, 240 pixels) is used; 12
				// follows only if 16 is still too wide.
				if (this.fontSize == 16) {
					setFontSize(12, false);
					fmetrics = updateFont();

				}
				// Checked after the size-16 case, so a size-16 line drops straight to 12 and never
				// meets this branch.
				if (this.fontSize == 20) {

					setFontSize(16, false);

					
					
					if (segments.length * charWidth > this.getSize().width) {
						setFontSize(12, false);

					}
				}
				fmetrics = updateFont();

			}

			
			
			xlocation = 1;

			// -2: centered
			if (this.alignment != -1 && this.alignment == -2)
				xlocation = (this.getSize().width - segments.length * charWidth)
						/ 2;
			// -3: right-aligned
			if (this.alignment != -1 && this.alignment == -3)
				xlocation = (this.getSize().width - segments.length * charWidth);

			for (int i = 0; i < segments.length; i++) {

				
				ylocation = fmetrics.getHeight() + currentLine * 25;

				
				
				Font currFont = bufferGraphics.getFont();

				
				
				Segment seg = segments[i];

				// -1: smaller font, lowered
				if (seg.kind == -1) {

					
					
					bufferGraphics.setFont(new Font(currFont.getName(),
							currFont.getStyle(), currFont.getSize() - 3));
					ylocation += fmetrics.getMaxDescent();
				}

				
				// -2: smaller font, raised
				if (seg.kind == -2) {
					
					
					bufferGraphics.setFont(new Font(currFont.getName(),
							currFont.getStyle(), currFont.getSize() - 3));
					
					
					ylocation -= (fmetrics.getAscent() / 2 - getCharGap(
							seg.text, fmetrics));
				}
				

				
				bufferGraphics.drawString(("" + seg.text), xlocation,
						ylocation + this.yOffset);

				xlocation += charWidth;

				bufferGraphics.setFont(currFont);

				if (b)
					break;
			} // for i

			ylocation += 0;

			// Restores the size without redrawing, since a redraw would re-enter this method; the
			// shrink therefore lasts one line only.
			setFontSize(oldFontSize, false);

			if (b)
				break;
		}

		repaint();
	}

	private int getCharGap(char ch, FontMetrics fmetrics) {
		int charGap = 0;
		if (ch == '-')
			charGap = (fmetrics.getAscent() / 4);

		// When a character matches both tests the digit gap of 2 wins because it is checked last.
		if (NumberFormatUtil.isDigit(ch))
			charGap = 2;

		return charGap;
	}

	private FontMetrics updateFont() {
		
		// charWidth is static, so changing the font size of one canvas changes wrapping and
		// spacing for every TextCanvas.
		charWidth = fontSize / 2;

		
		
		
		font = new Font(strings[4], Font.PLAIN, fontSize);
		bufferGraphics.setFont(font);
		return bufferGraphics.getFontMetrics();
	}

	public void setFontSize(int size, boolean repaint) {
		fontSize = size;
		charWidth = size / 2;

		if (repaint)
			redraw();
	}

	
	/**
	 * Estimated pixel width of one character, half the font size; it starts at 6, matching the
	 * default size 12.
	 */
	public static int charWidth = 6;

 private static final String[] strings;

	// Decodes one character of the encoded strings
	private static char decode(char ch, int i) {
		int key;
		switch (i % 5) {
		case 0:
			key = 56;
			break;
		case 1:
			key = 17;
			break;
		case 2:
			key = 27;
			break;
		case 3:
			key = 27;
			break;
		default:
			key = 109;
			break;
		}
		return (char) (ch ^ key);
	}

	static {
		// Filled once when the class loads, before any instance can read the table.
		String[] t = new String[6];
		char[] chars;

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[0] = new String( chars ).intern();

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[1] = new String( chars ).intern();

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[2] = new String( chars ).intern();

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[3] = new String( chars ).intern();

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[4] = new String( chars ).intern();

		chars = "".toCharArray();
		for( int i = 0, len = chars.length; i < len; i++ )
			chars[i] = decode(chars[i], i);
		t[5] = new String( chars ).intern();

		strings = t;
	}
}
