import java.awt.Button;

/** The button that brings up the help; the applet hands its presses to the launcher. */
public class HelpButton extends Button {
	public HelpButton(Tessellate applet) {
		addActionListener(applet);
	}
}
