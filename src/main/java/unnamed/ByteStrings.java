/*
 * Converts between Java strings and byte sequences at one byte per character: toByteString keeps
 * only the low 8 bits of each char, and toJavaString maps each byte back to a char from 0 to 255;
 * null input gives null.
 */
package unnamed;

public class ByteStrings
{
	private ByteStrings ()
	{

	}

	public static ByteSequence toByteString (String value)
	{
		if (value==null)
			return  null;
		else
		{
			GrowableByteBuffer builder = new GrowableByteBuffer (value.length ());

			for (int i=0;i<value.length ();i++)
				builder.append ((byte)value.charAt (i));

			return builder;
		}
	
	}

	public static String toJavaString (ByteSequence value)
	{
		if (value==null)
			return null;
		else
			return toJavaString (value, 0, value.length ());
	}

	public static String toJavaString (ByteSequence value, int offset, int length)
	{
		if (value==null)
			return  null;
		else
		{
			StringBuilder sb = new StringBuilder (length);

			// Reads indexes offset to offset + length - 1; offset 2 and length 3 read 2, 3 and 4.
			for (int i=offset;i<offset + length;i++)
				sb.append ((char)(value.byteAt (i) & 0xff));

			return sb.toString ();
		}
	}

}
