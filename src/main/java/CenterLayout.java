/**
 * Puts the components side by side in one row, centred.
 */
public class CenterLayout extends AlignedGridLayout {
	public CenterLayout(String alignment) {
		super(1, 0, 4, 4, false, alignment);
	}
}
