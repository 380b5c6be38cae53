/*
 * A plain record of text-related fields. The short constructor leaves the four char arrays null,
 * and copy builds a new record through the long constructor.
 */
package unnamed;

public class TextRecord
{

	public short kind;

	public short flagsA;

	public short flagsB;

	public short flagsC;

	public short flagsG;

	public int offset;

	public String label;

	public short extra;

	public char[] bufA;

	public char[] bufB;

	public char[] bufC;

	public char[] bufD;

	public TextRecord()
	{
	}

	public TextRecord(final short kind2, final short flagsA2,
			final short flagsB2, final short flagsC2, final short flagsG2,
			final int offset2, final String label2, final short extra2)
	{
		kind = kind2;
		flagsA = flagsA2;
		flagsB = flagsB2;
		flagsC = flagsC2;
		flagsG = flagsG2;
		offset = offset2;
		// A null label stays null; otherwise the String constructor makes an equal but distinct
		// string.
		if (label2 == null)
		{
			label = null;
		} else
		{
			label = new String(label2);
		}
		extra = extra2;
	}

	public TextRecord(final short kind2, final short flagsA2,
			final short flagsB2, final short flagsC2, final char[] bufA2,
			final char[] bufB2, final char[] bufC2, final short flagsG2,
			final char[] bufD2, final int offset2, final String label2,
			final short extra2)
	{
		kind = kind2;
		flagsA = flagsA2;
		flagsB = flagsB2;
		flagsC = flagsC2;
		bufA = bufA2;
		bufB = bufB2;
		bufC = bufC2;
		flagsG = flagsG2;
		bufD = bufD2;
		offset = offset2;
		if (label2 == null)
		{
			label = null;
		} else
		{
			label = new String(label2);
		}
		extra = extra2;
	}

	public TextRecord copy()
	{
		// The copy is shallow for the char arrays, which it shares with this record, so editing a
		// buffer's contents through either record shows in both.
		return new TextRecord(kind, flagsA, flagsB, flagsC, bufA, bufB, bufC,
				flagsG, bufD, offset, label, extra);
	}

}
