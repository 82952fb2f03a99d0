import java.applet.Applet;
import java.awt.event.ActionEvent;

public class EventFilter {
	/**
	 * @return the name under which the number'th applet of its class is
	 * registered, and the prefix of its parameters.
	 */
	public static String appletName(int number, Applet applet) {
		return applet.getClass().getName() + number;
	}

	/**
	 * Hands the event to the launcher.
	 * @return true if the launcher handled it.
	 */
	public static boolean consume(ActionEvent event, AppletLauncher launcher) {
		return launcher.handle(event);
	}
}
