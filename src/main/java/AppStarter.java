import java.applet.Applet;
import java.awt.Frame;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The window that hosts the applet when it runs on its own.
 */
public class AppStarter extends Frame {
	private static final long serialVersionUID = 1L;

	/**
	 * @param parameters the applet's parameters, served by its stub
	 * @param applet the applet
	 * @param name the applet's name and the prefix of its parameters
	 */
	public AppStarter(Hashtable parameters, Applet applet, String name) {
		Enumeration keys = parameters.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			System.setProperty(name + key, (String) parameters.get(key));
		}
		applet.setStub(new AppletHost(this, applet, name,
				new File("").getAbsoluteFile().toURI().toString()));
		addWindowListener(new ExitOnClose(this));
		add(applet);
		applet.init();
		applet.start();
		pack();
		setVisible(true);
	}
}
