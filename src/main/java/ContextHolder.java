import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The program's applet context when it runs on its own.
 */
public class ContextHolder implements AppletContext {
	private static ContextHolder context;

	private Hashtable applets = new Hashtable();

	private Hashtable streams = new Hashtable();

	public static ContextHolder context() {
		if (context == null) context = new ContextHolder();
		return context;
	}

	/** Registers the applet under the name. */
	public void register(Applet applet, String name) {
		applets.put(name, applet);
	}

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return (Applet) applets.get(name);
	}

	public Enumeration getApplets() {
		return applets.elements();
	}

	// there is no browser to show a document in: an applet viewer ignores it
	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
		if (stream == null) streams.remove(key);
		else streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return (InputStream) streams.get(key);
	}

	public Iterator getStreamKeys() {
		return streams.keySet().iterator();
	}
}
