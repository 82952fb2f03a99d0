/** The options the program starts with. */
public class DefaultOptions extends Options {
}
