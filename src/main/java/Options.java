/** The launcher's options. */
public class Options {
	public static boolean debugFlag = false;
}
