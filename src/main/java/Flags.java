/** Debugging flags read by the text canvas. */
public class Flags {
	public static boolean halt = false;
}
