/*
 * A AbstractSequenceBlock with one item slot, filled with the given nested blob.
 */
package unnamed;

public class SingleItemArrayWrapper extends AbstractSequenceBlock {
	SingleItemArrayWrapper(DataRecord3 nestedBlob) {
		super(new NdrSerializer[1], new NdrSerializer[0], 21);
		writeParts[0] = nestedBlob;
	}
}
