/*
 * Maps three string values to constants; fromValue gives the constant for a string and throws for
 * any other string.
 */
package unnamed;

public enum FrameWrap {
	NONE("none"), DROP("drop"), MARGIN("margin");

	FrameWrap(String value) {
		this.value = value;
	}
	private final String value;
	/**
	 * A linear scan compares each stored string with the argument. A null or unknown argument
	 * matches nothing and ends in IllegalArgumentException; for example, "Drop" fails because
	 * equals is case-sensitive.
	 */
	public static FrameWrap fromValue(String value) {
		FrameWrap[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(value);
	}
	public static FrameWrap[] copyValues(){
		return values().clone();
	}
}
