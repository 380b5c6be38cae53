package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An encoded string record.
 */
public class EncodedStringRecord extends BaseRecord2 {
	/**
	 * These constants are written verbatim into every header, in the order given in
	 * buildHeader.
	 */
	private final int formatVersion = 6;
	private final int magic = 0x2019F;
	private final int pageSize = 128;
	private final int dataType = 7;
	private final int reserved = 1;
	private final int blockSize = 64;
	private final byte terminator = 3;
	
	private int recordCount;
	
	private long timestamp;
	
	/** Unknown bit flags */
	private int flags;
	
	/** String data */
	private final byte[] data;
	
	/** Whether a zero byte is written before the string data */
	private final boolean withPrefix;
	
	/**
	 * Creates an encoded string record from the specified string.
	 */
	public EncodedStringRecord(String value, boolean withPrefix) {
		super((byte) 0xa2);
		this.withPrefix = withPrefix;
		// The string is encoded once, here, and reused by every later buildBody call.
		this.data = h(value, withPrefix);
	}
	
	/**
	 * Returns the bytes of a string as written to a DataWriter.
	 */
	private static final byte[] h(String string, boolean withPrefix) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataWriter out = new DataWriter(baos);
		// An IOException is only logged, so the returned array may hold a partial encoding.
		try {
			try {
				writeString(string, out, withPrefix);
			} catch (IOException ioe) {
				Logger2.logException(ioe);
			}
		} finally {
			try {
				baos.close();
			} catch (IOException ignore) {}
		}
		return baos.toByteArray();
	}
	
	public final void setFlags(int flags) {
		this.flags = flags;
	}
	
	@Override
	protected byte[] buildBody() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			DataWriter sos = new DataWriter(baos);
			// The optional zero byte must come before the data, matching the withPrefix flag.
			if (withPrefix) {
				sos.writeByte(0);
			}
			sos.write(data);
		} catch (IOException ioe) {
			Logger2.logException(ioe);
		} finally {
			try {
				baos.flush();
				baos.close();
			} catch (IOException ignore) {
				Logger2.logException(ignore);
			}
		}
		return baos.toByteArray();
	}
	
	@Override
	protected byte[] buildHeader() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			DataWriter esos = new DataWriter(baos);
			// The field order is fixed, and a reader depends on it. The length is written as a
			// 16-bit short. The timestamp and record count stay 0 unless set elsewhere.
			writeAndX(esos);
			esos.writeByte(0);
			esos.writeShort(data.length);
			esos.writeInt(formatVersion);
			esos.writeInt(recordCount);
			esos.writeInt(magic);
			esos.writeLong(timestamp);
			esos.writeInt(pageSize);
			esos.writeInt(dataType);
			esos.writeInt(reserved);
			esos.writeInt(blockSize);
			esos.writeInt(flags);
			esos.writeByte(terminator);
		} catch (IOException ioe) {
			Logger2.logException(ioe);
		} finally {
			try {
				baos.flush();
				baos.close();
			} catch (IOException ignore) {
				Logger2.logException(ignore);
			}
		}
		return baos.toByteArray();
	}
}
