/*
 * Serializes a record of two strings followed by five unsigned 32-bit numbers. serialize and
 * deserialize use the same field order (name, description, width, height, xPos, yPos, depth), so a
 * change to one must be matched in the other.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SizedRecord extends TaggedRecord {
	long width;
	long height;
	long xPos;
	long yPos;
	long depth;
	String description;
	String mName;

	protected SizedRecord(String name, int offset, int length) {
		super(name, 6, offset, length);
	}

	@Override
	protected byte[] encodeBody() throws IOException {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataWriter rec_intf = new DataWriter(stream);

		try {
			byte[] v_buf = DataReader2.encodeString(mName);

			byte[] tom_buf = DataReader2.encodeString(description);

			rec_intf.write(v_buf);
			rec_intf.write(tom_buf);
			// The mask keeps the low 32 bits, so larger values wrap: 4294967296 is written as 0,
			// and 4294967295 is written as int -1, which has the same bit pattern.
			rec_intf.writeInt((int) (width & 4294967295L));
			rec_intf.writeInt((int) (height & 4294967295L));
			rec_intf.writeInt((int) (xPos & 4294967295L));
			rec_intf.writeInt((int) (yPos & 4294967295L));
			rec_intf.writeInt((int) (depth & 4294967295L));
		} finally {
			stream.flush();
			stream.close();
		}

		return stream != null ? stream
				.toByteArray() : null;
	}

	@Override
	protected void readBody(WireReader reader) throws IOException {
		int length = reader.readUint16();
		// The mark is set after the length is read and before the fields, and that same length is
		// passed to reset once the fields are consumed.
		reader.mark();
		mName = DataReader2.readString(reader);
		description = DataReader2.readString(reader);
		width = reader.readUint32();
		height = reader.readUint32();
		xPos = reader.readUint32();
		yPos = reader.readUint32();
		depth = reader.readUint32();
		reader.reset(length);
	}
}
