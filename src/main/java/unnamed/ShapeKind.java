/*
 * Four shape kinds, each tied to a lowercase string.
 */
package unnamed;

public enum ShapeKind {
	
	
	ARC("arc"), CALLOUT("callout"), CONNECTOR("connector"), ALIGN("align");
	
	private final String value;

	ShapeKind(String value) {
		this.value = value;
	}

	/**
	 * fromValue needs an exact match, so "Arc" or null throws IllegalArgumentException.
	 */
	public static ShapeKind fromValue(String v) {
		for (ShapeKind c: ShapeKind.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

	/**
	 * Returns a fresh array on each call, so callers may change it.
	 */
	public static ShapeKind[] copyValues() {
		ShapeKind result[] = ShapeKind.values();
		ShapeKind values[] = new ShapeKind[result.length];
		System.arraycopy(result, 0, values, 0, result.length);
		return values;
	}

}
