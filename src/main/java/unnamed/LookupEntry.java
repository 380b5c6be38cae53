package unnamed;

public class LookupEntry {
	public int code;
	public boolean hidden;
	public boolean locked;
	/**
	 * Indexes into StringTable3, read through getNameAt.
	 */
	public int[] keys;

	public LookupEntry() {
	}

	/**
	 * <p>Constructor for LookupEntry.</p>
	 *
	 * @param code a int.
	 * @param hidden a boolean.
	 * @param locked a boolean.
	 * @param keys an array of int.
	 */
	public LookupEntry(int code, boolean hidden,
			boolean locked,  int[] keys) {
		this.code = code;
		this.hidden = hidden;
		this.locked = locked;
		this.keys = keys;		
	}

	/**
	 * <p>getNameAt.</p>
	 *
	 * @param index a int.
	 * @return a {@link java.lang.String} object.
	 */
	public String getNameAt(int index) {
		// Throws if index is outside keys, or if keys is null, as it is after the no-argument
		// constructor.
		return StringTable3.get(keys[index]);
	  }
}
