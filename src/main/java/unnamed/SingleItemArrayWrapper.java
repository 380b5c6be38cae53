/*
 * A BaseBlob with one item slot, filled with the given nested blob.
 */
package unnamed;

public class SingleItemArrayWrapper extends BaseBlob {
	SingleItemArrayWrapper(DataRecord3 nestedBlob) {
		super(new NdrSerializer[1], new NdrSerializer[0], 21);
		items[0] = nestedBlob;
	}
}
