/*
 * Decodes a quoted-printable style string into bytes, turning each "=XX" into one byte and every
 * other character into its low eight bits.
 */
package unnamed;

public class QuotedPrintable2
{

	public static byte[] decode(String s)
	{
		int len, i, j, v;
		byte bX[];
		byte result[];
		len = s.length();
		// Sized for the worst case of one byte per character; each escape only shrinks the output.
		bX = new byte[len];
		for (i = 0, j = 0; i < len;)
		{
			// "=XX" encodes one byte as two hex digits
			if (s.charAt(i) == '=')
			{
				// An "=" needs two hex digits after it: "=4" at the end throws
				// StringIndexOutOfBoundsException, and "=G1" throws NumberFormatException.
				v = Integer.parseInt(s.substring(i + 1, i + 3), 16);
				bX[j] = (byte) (v & 0xff);
				i += 2;
			} else
				bX[j] = (byte) s.charAt(i);
			i++;
			j++;

		}
		// Trims to the bytes actually written; for example, "a=41" of length 4 yields 2 bytes.
		result = new byte[j];
		System.arraycopy(bX, 0, result, 0, j);
		return result;

	}
}
