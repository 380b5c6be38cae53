/*
 * Display-list item that, on replay, fills the current path. It holds its owning DisplayList,
 * fixed at construction.
 */
package unnamed;

class FillMarker {
	final DisplayList parent;

	FillMarker(DisplayList parent) {
		this.parent = parent;
	}
}
