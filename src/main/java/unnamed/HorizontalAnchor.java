package unnamed;

/**
 * Names three anchor positions, each tied to a lowercase string; fromValue returns the constant
 * whose string equals the argument exactly and throws IllegalArgumentException when none does.
 */
public enum HorizontalAnchor {
    TEXT("text"),
    MARGIN("margin"),
    PAGE("page");

	private final String _value;

	HorizontalAnchor(String value) {
		_value = value;
	}

	public static HorizontalAnchor[] copyValues() {
		return values().clone();
	}

	public static HorizontalAnchor fromValue(String value) {
		final HorizontalAnchor[] temp = copyValues();

        for (int i = 0; i < temp.length; i++) {
            if (temp[i]._value.equals(value)) {
				return temp[i];
			}
        }

        throw new IllegalArgumentException(value);
    }
}
