/*
 * An EntryBase whose writeData writes nothing, whatever length it gets.
 */
package unnamed;

public class DefaultEntry extends EntryBase {

	DefaultEntry(RecordHeader2 header, byte[] data) {
		super(header, data);
	}

	@Override
	protected void writeData(int length) {
	}
}
