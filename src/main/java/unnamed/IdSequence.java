package unnamed;

/**
 * The <code>IdSequence</code> associates an id with a sequence of integers.
 */
public class IdSequence {
	/**
	 * The numerical id.
	 */
	final int id;

	/**
	 * The sequence of integers associated with the id.
	 */
	final int[] sequence;

	/**
	 * Creates an <code>IdSequence</code>.
	 *
	 * @param anId
	 *            The numerical id for this instance.
	 * @param aSequence
	 *            The sequence of integers to associate with the id value.
	 */
	IdSequence(int anId, int[] aSequence) {
		id = anId;
		// The array is stored as given, so changes by the caller show through getSequence.
		sequence = aSequence;
	}

	/**
	 * Return the internal sequence array.
	 *
	 * @return Return a reference to the local array of integer values.
	 */
	public int[] getSequence() {
		// Callers get the stored array itself and can change the sequence in place.
		return sequence;
	}
}
