package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A named record with a type, a code and a lifetime in seconds, read from
 * and written to bytes.
 */
public abstract class RecordEntry {

	private final String name;
	private final int type;
	private final int code;
	private final int extra;
	final long createdAt;

	protected RecordEntry(String name, int type, int code, int extra) {
		this.name = name;
		this.type = type;
		this.code = code;
		this.extra = extra;
		this.createdAt = java.lang.System.currentTimeMillis();
	}

	public static TaggedRecord read(final WireReader data)
		throws IOException
	{
		if(data == null) throw new IOException("Null data");
		final String name = WireReader.readName(data);
		final int type = data.readShort();
		final int otherType = data.readShort();
		final int code = data.readInt();
		TaggedRecord rec;
		switch(type)
		{
			case 1:
				rec = new ARecord(name, otherType, code);
				break;
			case 2:
				rec = new NamespaceRecord(name, otherType, code);
				break;
			case 5:
				rec = new TextPart(name, otherType, code);
				break;
			case 6:
				rec = new SoaRecord(name, otherType, code);
				break;
			case 12:
				rec = new StringRecord2(name, otherType, code);
				break;
			case 16:
				rec = new KeyValueRecord(name, otherType, code);
				break;
			case 33:
				rec = new SrvRecord(name, otherType, code);
				break;
			default:
				rec = new BinaryBlock3(name, type, otherType, code);
				break;
		}
		rec.readBody(data);
		return rec;
	}

	protected abstract byte[] encodeBody() throws IOException;

	public int getCodeByte() {
		return this.code & 0xFF;
	}

	public int getCode() {
		return this.code;
	}

	public int getExtra() {
		return this.extra;
	}

	public byte[] toBytes() {
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			out.write(WireReader.encodeName(this.name));
			out.flush();
			final DataWriter writer = new DataWriter(out, false);
			writer.writeShort(this.type);
			writer.writeShort(this.code);
			writer.writeInt(this.extra);
			final byte[] body = encodeBody();
			writer.writeShort(body.length);
			writer.write(body);
			out.flush();
			out.close();
			return out.toByteArray();
		} catch(java.io.IOException ex) {
			Log.logThrowable(ex);
		} finally {
			if(out != null) try {
				out.close();
			} catch(java.io.IOException ex) {
				Log.logThrowable(ex);
			}
		}
		return null;
	}

	protected abstract void readBody(DataReader data)
		throws IOException;

	public boolean isWithinLifetime(float percent) {
		percent = Math.max(Math.min(percent, 1.0f), 0f);
		if(java.lang.System.currentTimeMillis() - this.createdAt
		< percent * (this.extra * 1000))
		{
			return true;
		}
		return false;
	}

	public String getName() {
		return this.name;
	}

	public int getType() {
		return this.type;
	}

}
