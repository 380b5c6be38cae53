/*
 * Record that reads two unsigned int indices from data through two nextOffset() calls, then
 * resolves each to a string with getString when its getter is called.
 */
package unnamed;

public class StringTableRecord extends Codec {
	private final int nameIndex;
	private final int serverNameIndex;
	protected StringTableRecord(byte [] data){
		super(data,4);
		nameIndex=(int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
		serverNameIndex=(int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
	}
	public final String getName(){
		return getString(nameIndex);
	}
	public final String getServerName(){
		return getString(serverNameIndex);
	}
}
