package unnamed;

/**
 * Base class for factories working on a byte source.
 */
public abstract class ContentFactory {
	protected ByteReader source;

	/**
	 * Construct a new Factory to use for the given source and offsets values.
	 * The stream factory is tried first; if it cannot handle the source, a
	 * factory working on the offsets is used instead.
	 */
	public static ContentFactory create(ByteReader source, int offsets[]) {
		// The stream factory is used unless isStreaming says it cannot handle the source. Only
		// then are the offsets used.
		ContentFactory result = new StreamContentFactory(source);

		if (!result.isStreaming()) {
			result = new PartedContentFactory(source, offsets);
		}

		return result;
	}

	/**
	 * Seek the byte reader back to its start.
	 * 
	 * @return the byte reader
	 */
	public final ByteReader getSource() {
		try {
			// A failed seek is only logged, and the reader is returned at whatever position it
			// had.
			source.seek(0L, 0);
		} catch (TableIndexException ioex) {
			Log.error(ioex);
		}
		return source;
	}

	/**
	 * Determine whether this factory is able to handle its source.
	 */
	public abstract boolean isStreaming();

	/**
	 * Return the names of the various parts that make up the source.
	 */
	public abstract String[] getPartNames();
}
