package unnamed;

public class IntList {
	public IntList(int initialCapacity) {
		super();
		if (initialCapacity < 0)
			throw new IllegalArgumentException();
		// A requested capacity of 0 becomes 16 so the first adds do not regrow.
		data = new int[(initialCapacity == 0) ? 16 : initialCapacity];
	}
	
	/**
	 * Checks to make sure the specified index is in-bounds.
	 */
	private final void checkIndex(int index) {
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + size);
	}

	public final void ensureCapacity(int minCapacity) {
		int oldCapacity = data.length;
		if (minCapacity > oldCapacity) {
			int[] oldData = data;
			// Growth at least doubles capacity, e.g. 16 becomes 32, keeping adds amortised
			// constant.
			int newCapacity = Math.max((oldCapacity * 2), minCapacity);
			data = new int[newCapacity];

			System.arraycopy(oldData, 0, data, 0, size);
		}
	}

	public final int get(int index) {
		checkIndex(index);
		return data[index];
	}

	public final void add(int e) {
		if (size == data.length)
			ensureCapacity(size + 1);
		data[size++] = e;
	}

	public final void trimToSize() {
		if (size != data.length) {
			int newData[] = new int[size];
			System.arraycopy(data, 0, newData, 0, size);
			data = newData;
		}
	}

	public final int size() {
		return size;
	}

	/**
	 * Only the count is reset; the array keeps its capacity and old values.
	 */
	public final void clear() {
		size = 0;
	}

	/**
	 * Returns the backing array itself, which may be longer than size; call trimToSize first for
	 * an exact-length array.
	 */
	public int[] toIntArray() {
		return data;
	}

	/**
	 * The number of elements in use.
	 */
	private int size;

	private transient int[] data;
}
