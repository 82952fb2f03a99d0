import java.awt.Color;

/** The palette's colours beyond those that java.awt.Color names first. */
public class CustomColors {
	public static final Color fourthColor = Color.green;
	public static final Color fifthColor = Color.orange;
	public static final Color sixthColor = Color.magenta;
}
