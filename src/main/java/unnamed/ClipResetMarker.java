/*
 * Display-list item that, on replay, resets the canvas clip. It holds its owning DisplayList,
 * fixed at construction.
 */
package unnamed;

class ClipResetMarker {
	final DisplayList parent;

	ClipResetMarker(DisplayList parent) {
		this.parent = parent;
	}
}
