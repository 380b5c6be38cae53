/*
 * Atom holding one boxed integer value that can be read back as an int or a long.
 */
package unnamed;

public abstract class LongValueObject extends Atom {
	private Long value;

	LongValueObject(AsnTag settings, int value) {
		super(settings);
		this.value = new Long(value);
	}

	LongValueObject(AsnTag settings, Long value) {
		super(settings);
		this.value = value;
	}

	public final int intValue() {
		return value.intValue();
	}

	/**
	 * Unboxes the value, so a null Long from the second constructor throws NullPointerException
	 * here and in intValue.
	 */
	public final long longValue() {
		return value;
	}
}
