import java.applet.Applet;
import java.awt.event.ActionEvent;

/**
 * Shows the program's help (a title and a message) in a ConfirmDialog when
 * the help button is pressed.
 */
public class AppletLauncher {
	private Applet applet;
	private String title;
	private String message;
	private ConfirmDialog helpWindow;

	// the options and the two flags have no part in showing the help
	public AppletLauncher(Applet applet, Options options, String title,
			String message, boolean flag1, boolean flag2) {
		this.applet = applet;
		this.title = title;
		this.message = message;
	}

	/**
	 * Shows the help for a press of the help button.
	 * @return true if the event was the help button's.
	 */
	public boolean handle(ActionEvent event) {
		if (!(event.getSource() instanceof HelpButton)) return false;
		if (helpWindow == null)
			helpWindow = new ConfirmDialog(ConfirmDialog.findFrame(applet), title, message);
		helpWindow.setVisible(true);
		return true;
	}
}
