/*
 * Pairs a fixed index with a mutable flag that starts enabled.
 */
package unnamed;

class IndexedFlag {

	public final int index;

	public boolean enabled = true;

	public IndexedFlag(final int index) {
		this.index = index;
	}

}
