package unnamed;

/**
 * Define the storage mode type.
 */
public enum StorageMode {
	/**
	 * Each constant carries the exact string used for lookup in fromValue.
	 */
	NORMAL("normal"),
	ARRAY("array"),
	DATA_TABLE("dataTable"),
	SHARED("shared");

	private final String value;

	StorageMode(String value) {
		this.value = value;
	}

	/**
	 * Convert a String value to a StorageMode
	 * @param value
	 * @return the matching mode
	 * @throws IllegalArgumentException when value did not match
	 */
	public static StorageMode fromValue(String value){
		final StorageMode[] tags = copyValues();
		for (int i = 0; i < tags.length; i++){
			if (tags[i].value.equals(value)) return tags[i];
		}
		throw new IllegalArgumentException(value);
	}

	/**
	 * Returns a new array each time, so callers may change it without affecting the enum.
	 */
	public static StorageMode[] copyValues(){
		return StorageMode.values().clone();
	}
}
