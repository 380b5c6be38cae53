/*
 * Abstract binary section with a handle, a type and a selection count. Records sort by selection
 * count and hash by handle XOR type.
 */
package unnamed;

public abstract class BaseRecord extends BinarySection implements Comparable {
	/**
	 * Starts at 0, so new records compare equal until a count is set.
	 */
	private int selectionCount = 0;

	private int type;

	protected int handle;

	public BaseRecord(int capacity) {
		super(capacity);
	}

	/** Compare selection counts of this record and param record. */
	public int compareSelection(BaseRecord param) {
		return (getSelectionCount() - param.getSelectionCount());
	}

	@Override
	public int compareTo(Object obj) {
		// The argument is cast to BaseRecord, so comparing against another type throws
		// ClassCastException.
		return compareSelection((BaseRecord) obj);
	}

	public int getHandle() {
		return handle;
	}

	public int getSelectionCount() {
		return selectionCount;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// For example, handle 5 and type 3 give 5 ^ 3 = 6, and swapping the two values gives the
		// same hash.
		return handle ^ type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSelectionCount(int selectionCount) {
		this.selectionCount = selectionCount;
	}

	public void setHandle(int handle) {
		this.handle = handle;
	}
}
