import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public class ParameterReader {
	/**
	 * Reads the applet's parameters from the properties resource named after
	 * its class (Tessellate.properties for Tessellate).
	 * @return the parameters, or null when they can't be read.
	 */
	public static Hashtable read(Applet applet) {
		InputStream in = applet.getClass().getResourceAsStream(
				applet.getClass().getName() + ".properties");
		if (in == null) return null;
		Properties parameters = new Properties();
		try {
			parameters.load(in);
			in.close();
		} catch (IOException e) {
			return null;
		}
		return parameters;
	}
}
