package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Option record made of encoded content followed by a type and a flags value.
 */
class NetPacketOption {
	private final NamedItem content;
	private final int type;
	private final int accessFlags;
	
	/**
	 * Creates a new NetPacketOption object.
	 * 
	 * @param content option contents
	 * @param type option type identifier
	 * @param accessFlags option flags
	 */
	public NetPacketOption(NamedItem content, int type, int accessFlags) {
		this.content = content;
		this.type = type;
		this.accessFlags = accessFlags;
	}	

	/**
	 * Serializes the encoded content followed by the type and the flags as shorts.
	 * 
	 * @return serialized bytes, or null if an I/O error occurs
	 */
	public byte[] encode() {
		ByteArrayOutputStream out = null;
		
		try {
			out = new ByteArrayOutputStream();
			DataWriter d = new DataWriter(out, false);
			out.write(this.content.encodeName());
			d.writeShort(this.type);
			d.writeShort(this.accessFlags);
			
			out.flush();
			out.close();
			return out.toByteArray();
		} catch (IOException ex) {
			Log.logThrowable(ex);
			
			return null;			
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException ex) {
				Log.logThrowable(ex);
			}
		}
	}
}
