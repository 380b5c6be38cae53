/*
 * Holds its owning Pool together with an int index array and a Block array, each starting with ten
 * slots.
 */
package unnamed;

class IndexedBuffer {
	int id;
	final Pool owner;
	int[] indices;
	
	Block[] entries;

	IndexedBuffer (Pool pool) {
		owner = pool;
		indices = new int[10];
		entries = new Block[10];
	}
}
