/**
 * Stacks the components top to bottom in one column.
 */
public class ColumnLayout extends AlignedGridLayout {
	public static boolean flag = false;

	public ColumnLayout(String alignment) {
		super(0, 1, 4, 4, false, alignment);
	}
}
