/*
 * Holds a namespace name string as a record entry. parse reads a 16-bit value, marks the reader,
 * reads the name, then calls reset with that value. serialize writes only the encoded name.
 */
package unnamed;

import java.io.IOException;

/**
 * NameSpace Object
 *
 */
public class NamespaceRecord extends TaggedRecord {
	private String nsName;

	protected NamespaceRecord(String name, int length, int flags) {
		super(name, 2, length, flags);
	}

	public String getNsName() {
		return nsName;
	}

	@Override
	protected byte[] encodeBody() throws IOException {
		return DataReader2.encodeString(getNsName());
	}

	@Override
	protected void readBody(WireReader dr) throws IOException {
		// This value is read before mark and handed to reset once the name has been read.
		int location = dr.readUint16();
		dr.mark();
		setNsName(DataReader2.readString(dr));
		dr.reset(location);
	}

	public void setNsName(String nsName) {
		this.nsName = nsName;
	}
}
