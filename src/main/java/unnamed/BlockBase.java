/*
 * Encodes and decodes framed data blocks: a fixed 16-byte header of MAGIC, type, subtype, id,
 * flags and payload length, followed by the payload. hasMagic checks only the leading MAGIC bytes
 * and the minimum size. read parses the header and builds a subclass chosen by subtype. getData
 * writes the same fields back in the same order, so it and read must stay in step. All header
 * fields are final, and the payload array is kept by reference.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base, abstract block class.
 *
 */
public abstract class BlockBase {
	
	/**
	 * Implementation specific magic bytes ("BJNP") introducing 
	 * each data block.
	 */
	private static final byte[] MAGIC = {0x42, 0x4a, 0x4e, 0x50};
	
	
	/**
	 * Indicates, if the given byte array contains a valid
	 * data block.
	 * 
	 * @param data byte array to be checked
	 * @return true when array starts with a vaild block
	 */
	public static boolean hasMagic(byte[] data) {
		
		boolean ret = false;
		
		if (data != null) {
			// magic (32), type (8), subtype (8), id (32), bit flags (16),
			// data length (32) = 16 byte
			if (data.length >= 16) {
				
				ret = true;
				
				// Only the first MAGIC.length (four) bytes are compared. The rest of the 16-byte
				// header is not checked here, so a true result says nothing about whether the
				// length field fits the array.
				for (int m = 0; m < MAGIC.length; m++) {
					if (MAGIC[m] != data[m]) {
						ret = false;
						break;
					}
				}
			}
		}
		
		return ret;
		
	}

	
	protected static int blockCount = 0; 
	/**
	 * Block type.
	 */
	private final byte type;
	
	/**
	 * Subtype in which the current data is encoded.
	 * 
	 * 0x01 HardwareAddressRecord
	 * 0x20 GlobalsBlock
	 * 0x30 AsciiDataElement
	 * 
	 */
	private final byte subtype;
	
	/**
	 * ID of the block.
	 */
	private final int id;
	
	/**
	 * Additional flag bits.
	 */
	private final short flags;
	
	/**
	 * Payload of the current block.
	 */
	protected final byte[] payload;
	
	
	/**
	 * The data array is stored as given. Its length at the time getData runs becomes the header's
	 * length field.
	 */
	protected BlockBase(byte type, byte subtype, int id, 
			                    short flags, byte[] data) {
		this.type = type;
		this.subtype = subtype;
		this.id = id;
		this.flags = flags;
		this.payload = data;
	}
	
	
	/**
	 * Returns the encoding of the data block.
	 * 
	 * @return encoding id
	 */
	public byte getSubtype() {
		return this.subtype;
	}
	
	
	/**
	 * Returns the bytes contained in this block, including the
	 * block header.
	 * 
	 * @return the encoded block
	 * @throws IOException when conversion is interrupted
	 */
	public final byte[] getData() throws IOException {
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		try {
			DataWriter os = new DataWriter(out, false);
			
			// Field order and widths must match what read consumes: 4 magic bytes, 1 type, 1
			// subtype, 4 id, 2 flags, 4 length, then the payload.
			os.write(MAGIC);
			os.writeByte(this.type);
			os.writeByte(this.subtype);
			os.writeInt(this.id);
			os.writeShort(this.flags);
			os.writeInt(this.payload.length);
			os.write(this.payload);
			
			out.flush();
		} finally {
			// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
			// returns the written bytes after the finally block.
			try { out.close(); } catch (IOException e) { Log.logThrowable(e); }
		}
		
		return out.toByteArray();
		
	}
	
	
	/**
	 * Decodes the given byte array and returns the appropriate 
	 * BlockBase object.
	 * 
	 * @param data byte array containing the raw block
	 * @param len number of valid bytes within the given array
	 * @return instance of the block object
	 * @throws IOException when conversion is interrupted
	 */
	public final static BlockBase read(byte[] data, int len) throws IOException {
		
		BlockBase block = null;
		
		ByteArrayInputStream bais = 
			new ByteArrayInputStream(data);
		
		try {
			DataReader in = new DataReader(bais, false);

			// skip MAGIC bytes
			in.read(new byte[4]);

			byte type = in.readByte();
			byte subtype = in.readByte();
			int id = in.readInt();
			short flags = in.readShort();
			// length of payload * bytes
			int requested = in.readInt();
			// The payload length is clamped to the bytes actually left in the array. With len = 20
			// and getBytesRead reporting the 16 header bytes, a requested length of 10 gives
			// min(10, 4) = 4. A negative requested length gives 0, so the allocation below is
			// never negative.
			int payloadLen = 
				Math.max(
						(int) Math.min(requested, len - in.getBytesRead()), 
						0);

			// The mismatch is only logged when debug logging is on; the block is still built from
			// the shortened payload.
			if (Log.isDebugEnabled() && 
					requested != payloadLen) {
				Log.logWarn("Payload size missmatch. Requested: " + requested + 
						". Reading: " + payloadLen);
			}

			byte[] payload = new byte[payloadLen];
			in.read(payload);


			// Subtypes 0x01 and 0x30 get dedicated classes whose constructors take no subtype.
			// Any other value, 0x20 included, becomes a ByteBlock that keeps the subtype it was
			// read with.
			switch (subtype) {
			case 0x01:
				block =  new HardwareAddressRecord(type, id, flags, payload);
				break;

			case 0x20: 
				block = new ByteBlock(type, subtype, id, flags, payload);
				break;

			case 0x30:
				block = new AsciiDataElement(type, id, flags, payload);
				break;

			default: 
				block = new ByteBlock(type, subtype, id, flags, payload);
			}
		} finally {
			try { bais.close(); } catch (IOException e) { Log.logThrowable(e); }
		}
		return block;
	}
	
	
}
