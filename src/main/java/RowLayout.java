/**
 * Puts the components side by side in one row, centred.
 */
public class RowLayout extends AlignedGridLayout {
	public RowLayout(String alignment) {
		super(1, 0, 4, 4, false, alignment);
	}
}
