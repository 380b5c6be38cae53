/*
 * Holds a window of width slots kept as two link arrays, with head, tail, count and cursor fields
 * set by the constructor.
 */
package unnamed;

class WindowState2 {

	int width;

	int head;

	int tail;

	int count;

	int[] parentLinks;

	int[] childLinks;

	boolean ready = true;

	int current;

	int next;

	int last;

	WindowState2(int initialWidth) {
		width = initialWidth;
		// Both arrays have width + 1 entries and parentLinks[1] is written, so width must be at
		// least 1.
		parentLinks = new int[width + 1];
		childLinks = new int[width + 1];
		head = 0;
		tail = width;
		parentLinks[0] = width;
		parentLinks[1] = 0;
		count = 0;
		current = 0;
		next = 1;
		last = 0;
	}
}
