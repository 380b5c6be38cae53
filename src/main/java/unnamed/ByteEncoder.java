/*
 * Encodes values as little-endian bytes. shortToBytes keeps the low 16 bits and longToBytes the
 * low 32, so 0x1234 becomes 0x34, 0x12.
 */
package unnamed;

public class ByteEncoder {

	public static final byte[] shortToBytes(int value)
	{
		return new byte[]{(byte)(value & 0xFF), (byte)((value >> 8) & 0xFF)};
	}
	
	public static final byte[] stringToBytes(String value){
		byte[] bstring = null;
		if(value != null){
			
			char[] charvalue = value.toCharArray();
			// Two bytes per char plus a two-byte terminator, rounded up to a multiple of four:
			// "abc" gives (8+3)/4*4 = 8 bytes, the last two left zero. Null yields two zero bytes.
			bstring = new byte[((value.length() + 1 )*2 + 3 ) / 4 * 4];		
			int increment = 0;
			for(int i = 0; i < charvalue.length; i++)
			{
				int temp = charvalue[i] & 0xFF;
				bstring[increment++] = (byte)(temp);
				temp = (charvalue[i] >> 8) & 0xFF;	
				bstring[increment++] = (byte)(temp);
			}
			
		}else
			bstring = new byte[2];

		return bstring;
	}
	
	public static final byte[] longToBytes(long value)
	{
		return new byte[]{(byte)(value & 0xFFL), (byte)((value >> 8) & 0xFFL), (byte)((value >> 16) & 0xFFL), (byte)((value >> 24) & 0xFFL)};
	}
	
}
