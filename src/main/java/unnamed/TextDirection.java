package unnamed;

public enum TextDirection {

	/**
	 * ===============================
	 * Instances of the enumerated set
	 * ===============================
	 */

	LTR("ltr"),
	RTL("rtl");

	/**
	 * =======
	 * Methods
	 * =======
	 */

	public static TextDirection fromCode(String code) {

		// copy TextDirection values

		final TextDirection[] vals =
				TextDirection.valuesCopy();

		// lookup TextDirection enum

		for (int i = 0; i < vals.length; i++) {

			if (vals[i].value.equals(code)) {
				return vals[i];
			}

		} // for

		// no enum found

		throw new IllegalArgumentException(code);

	}

	public static TextDirection[] valuesCopy() {

		return TextDirection.values()

				.clone();

	}

	/**
	 * ======
	 * Fields
	 * ======
	 */

	private final String value;

	/**
	 * ===========
	 * Constructor
	 * ===========
	 */

	TextDirection(String value) {

		this.value = value;

	}

}
