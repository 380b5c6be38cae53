/*
 * Models a named record with a numeric type, flags and a maximum age, and converts it to and from
 * bytes. The static read method parses the shared header from a WireReader, picks a concrete
 * subclass from the type code, and lets that subclass's readBody consume the rest. toBytes writes
 * the same header back, then the length of the subclass's encodeBody output, then that output.
 * Each instance stores its creation time, which isFresh compares against the maximum age.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class TaggedRecord {
	private final String name;
	private final int type;
	private final int flags;
	private final int maxAge;
	/**
	 * Wall-clock milliseconds at construction; for a parsed record this is the parse time.
	 */
	final long createdAt;

	protected TaggedRecord(final String name, final int type, final int flags, final int maxAge) {
		this.name = name;
		this.type = type;
		this.flags = flags;
		this.maxAge = maxAge;
		this.createdAt = System.currentTimeMillis();
	}

	public static TaggedRecord read(final WireReader wireReader) throws IOException {
		if (wireReader == null) {
			throw new IOException("Null data");
		}
		final String name = WireReader.readName(wireReader);
		final int code = wireReader.readShort();
		final int flags = wireReader.readShort();
		final int maxAge = wireReader.readInt();
		TaggedRecord record = null;
		// Codes 1, 2, 5, 6, 12, 16 and 33 map to dedicated subclasses; any other code goes to
		// BinaryBlock3, the only constructor here that receives the code.
		switch (code) {
		case 1: {
			record = new ARecord(name, flags, maxAge);
			break;
		}
		case 2: {
			record = new NamespaceRecord(name, flags, maxAge);
			break;
		}
		case 6: {
			record = new SoaRecord(name, flags, maxAge);
			break;
		}
		case 12: {
			record = new StringRecord2(name, flags, maxAge);
			break;
		}
		case 5: {
			record = new TextPart(name, flags, maxAge);
			break;
		}
		case 33: {
			record = new SrvRecord(name, flags, maxAge);
			break;
		}
		case 16: {
			record = new KeyValueRecord(name, flags, maxAge);
			break;
		}
		default: {
			record = new BinaryBlock3(name, code, flags, maxAge);
			break;
		}
		}
		// record is never null here because the default branch always assigns one.
		record.readBody(wireReader);
		return record;
	}

	protected abstract byte[] encodeBody() throws IOException;

	public int getFlagsByte() {
		// Keeps only the low 8 bits, e.g. flags 0x8001 gives 0x01.
		return this.flags & 0xFF;
	}

	public int getFlags() {
		return this.flags;
	}

	public int getMaxAge() {

		return this.maxAge;
	}

	public byte[] toBytes() {
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			try {
				byteArrayOutputStream = new ByteArrayOutputStream();
				byteArrayOutputStream.write(WireReader.encodeName(this.name));
				byteArrayOutputStream.flush();
				final EndianDataWriter EndianDataWriter = new EndianDataWriter(byteArrayOutputStream, false);
				EndianDataWriter.writeShort(this.type);
				EndianDataWriter.writeShort(this.flags);
				EndianDataWriter.writeInt(this.maxAge);
				final byte[] body = this.encodeBody();
				EndianDataWriter.writeShort(body.length);
				EndianDataWriter.write(body);
				byteArrayOutputStream.flush();
				byteArrayOutputStream.close();
				return byteArrayOutputStream.toByteArray();
			} catch (IOException e) {
				Logger2.logException(e);
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
				return null;
			}
		} catch (IOException e2) {
			Logger2.logException(e2);
			return null;
		} finally {
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (IOException e3) {
					Logger2.logException(e3);
				}
			}
		}
	}

	protected abstract void readBody(WireReader p0) throws IOException;

	/**
	 * Whether the record is younger than the given fraction (clamped to 0..1) of its maximum age.
	 */
	public boolean isFresh(final float fraction) {
		// e.g. fraction 0.5 and maxAge 120 give a limit of 60000 ms; a fraction of 0 or less gives
		// a limit of 0, so the result is false for any non-negative elapsed time. maxAge * 1000L
		// is computed as a long, so large ages cannot overflow int.
		final float maxAt = Math.max(Math.min(fraction, 1.0f), 0.0f);
		return System.currentTimeMillis() - this.createdAt < maxAt * (this.maxAge * 1000L);
	}

	public String getName() {
		return this.name;
	}

	public int getType() {
		return this.type;
	}
}
