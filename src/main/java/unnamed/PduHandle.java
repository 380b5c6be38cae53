package unnamed;

/**
 * A class for holding parameters that need to be modified by calls, but are not objects
 * that can be directly modified.
 */
public class PduHandle
{

	/**
	 * The actual integer value represented by this object.
	 */
	private int					value	= Integer.MIN_VALUE;

	public PduHandle() {
	};

	public PduHandle(int value) {
		setValue(value);
	};

	/**
	 * Get the integer value stored by this object.
	 */

	public int getValue() {
		return value;
	}; /* getValue */

	/**
	 * Sets the integer value stored by this object.
	 * 
	 * @param value
	 *            the value to store
	 */
	public void setValue(int value) {
		this.value = value;
	}; /* setValue */

	public void copyFrom(PduHandle original) {
		setValue(original.value);
	}; /* copyFrom */

	/**
	 * Equality and hash depend only on value, which is mutable; changing it while the handle is in
	 * a hash set or used as a map key breaks lookup.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof PduHandle))
			return false;
		return value == ((PduHandle) obj).value;
	}; /* equals */

	public int hashCode() {
		return value;
	}; /* hashCode */

	public String toString() {
		return "PduHandle[" + value + "]";
	}; /* toString */

};
