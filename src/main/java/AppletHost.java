/*
 * Adapts a standalone Frame to host an Applet by answering the AppletStub queries the applet
 * makes. Document base, code base and parameters come first from JVM system properties. When a
 * property is absent they fall back to the documentBase string or to an unprefixed key. The applet
 * context is the shared one from ContextHolder, and appletResize keeps the frame a fixed margin
 * larger than the applet.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletHost implements AppletStub {

	Frame frame;

	Applet applet;

	String paramPrefix;

	String documentBase;

	public AppletHost() {
	}

	public AppletHost(Frame frame, Applet applet, String paramPrefix,
			String documentBase) {
		
		boolean b = NumberFormatUtil.on;
		
		this.frame = frame;
		this.applet = applet;
		this.paramPrefix = paramPrefix;
		this.documentBase = documentBase;
		// Registers the applet under paramPrefix with the same shared context that
		// getAppletContext returns.
		ContextHolder.context().register(applet, paramPrefix);
		if (b)

			Figure.mode++;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		// A system property, when set, overrides the documentBase passed to the constructor.
		String documentBaseProperty = System.getProperty(strings[1]);

		
		System.out.println(strings[2] + documentBaseProperty);

		URL documentBaseURL;
		try {
			if (documentBaseProperty == null) {

				System.out.println(strings[0] + documentBase);

				documentBaseURL = (new URL(documentBase));

			} else
				documentBaseURL = (new URL(documentBaseProperty));

			return documentBaseURL;

		} catch (MalformedURLException ex) {
		}
		// Reached only when the chosen string is not a valid URL, so callers get null rather than
		// an exception.
		return null;
	}


	public URL getCodeBase() {

		String codeBaseProperty = System.getProperty(strings[5]);

		
		System.out.println(strings[4]+ codeBaseProperty);
		URL codeBaseURL;
		try {
			if (codeBaseProperty == null) {
				
				System.out.println(strings[3] + documentBase);


				// Without its own property the code base reuses the document base string, so both
				// URLs come out equal.
				codeBaseURL = (new URL(documentBase));

			}else
					codeBaseURL = (new URL(codeBaseProperty));

			return codeBaseURL;

		} catch (MalformedURLException ex) {
		}
		return null;
	}

	public String getParameter(String s) {
		
		// The prefixed key wins: with prefix "app." and name "width", "app.width" is checked
		// before "width", and null comes back if neither property exists.
		String s1 = System.getProperty(paramPrefix + s);

		if (s1 != null) {
			
			return s1;
		} else {
			s1 = System.getProperty(s);
			
			return s1;
		}
	}

	public AppletContext getAppletContext() {
		return ContextHolder.context();
	}

	public void appletResize(int width, int height) {
		// The frame is kept 10 pixels wider and 20 taller than the applet, e.g. 300x200 gives a
		// 310x220 frame; both fields must be set, which the no-argument constructor does not do.
		frame.setSize(width + 10, height + 20);
		applet.setSize(width, height);
	}
 private static final String[] strings;

	// Decodes one character of the encoded strings
	private static char decode(char ch, int i) {
		int key;
		switch (i % 5) {
		case 0:
			key = 98;
			break;
		case 1:
			key = 125;
			break;
		case 2:
			key = 68;
			break;
		case 3:
			key = 12;
			break;
		default:
			key = 61;
			break;
		}
		return (char) (ch ^ key);
	}

	static {
		// Runs once when the class loads, so the table is complete before any stub method reads
		// it.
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
