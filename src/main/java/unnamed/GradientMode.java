package unnamed;

/**
 * Mode of a gradient fill.
 */
public enum  GradientMode {
	
	LINEAR("linear"),
	
	PATH("path");

	private final String value;
	private GradientMode(String v) {
		value = v;
	}

	/**
	 * Get the enum corresponding to <code>value</code>, else <code>throws IllegalArgumentException</code>.
	 */
	public static GradientMode fromValue(String v) {
		// A cloned values array is used for the lookup; an unknown or null string throws
		// IllegalArgumentException.
		GradientMode[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(v))
				return values[i];
		}
		throw new IllegalArgumentException(v);
	}

	/**
	 * Return a new array like the one returned by {@link #values()}.
	 */
	public static GradientMode[] copyValues() {
		return values().clone();
	}
}
