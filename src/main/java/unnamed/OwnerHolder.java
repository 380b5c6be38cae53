/*
 * The final parent field fixes the DisplayList link once, at construction.
 */
package unnamed;

/**
 * Holds a reference to the owning DisplayList.
 */
class OwnerHolder {
	final DisplayList parent;

	OwnerHolder(DisplayList parent) {
		this.parent = parent;
	}
}
