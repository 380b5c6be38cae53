package unnamed;

public enum ConformanceClass {
	STRICT("strict"), TRANSITIONAL("transitional");
	private final String value;

	private ConformanceClass(String v) {
		value = v;
	}

	/**
	 * Returns a copy of all values
	 */
	public static ConformanceClass[] allValues() {
		return values().clone();
	}

	public static ConformanceClass fromValue(String v) {
		ConformanceClass[] all = allValues();
		for ( int i = 0; i < all.length; ++i) {
			if (all[i].value.equals(v)) return all[i];
		}
		throw new IllegalArgumentException(v);
	}
}
