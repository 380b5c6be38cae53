/*
 * Wraps raw bytes from a PngImageReader; toString decodes them with the platform default charset.
 */
package unnamed;

public class ByteText{
	final PngImageReader source;
	byte[] data;
	ByteText(PngImageReader source, byte[] data){
		this.source = source;
		this.data = data;
	}
	@Override
	public String toString(){
		return new String(data);
	}
}
