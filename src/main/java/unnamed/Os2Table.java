/*
 * Serializes a fixed record into a big-endian byte array whose length depends on version, padded
 * with zeros to a multiple of four. Callers fill the public fields and then call getData; size
 * gives the unpadded length.
 */
package unnamed;

public class Os2Table
{

	public Os2Table()
	{
	}

	public byte[] getData()
	{
		// Version 0 needs 78 bytes, padded to 80; version 1 needs 86, padded to 88; versions 2 to
		// 4 need 96 with no padding.
		byte abyte0[] = new byte[(size() + 3) / 4 * 4];
		int k = 0;
		// Sixteen 16-bit values come first, high byte first: version to sFamilyClass,
		// 32 bytes in all. The int fields lose any bits above 16.
		abyte0[k++] = (byte)(version >> 8);
		abyte0[k++] = (byte)version;
		abyte0[k++] = (byte)(xAvgCharWidth >> 8);
		abyte0[k++] = (byte)xAvgCharWidth;
		abyte0[k++] = (byte)(usWeightClass >> 8);
		abyte0[k++] = (byte)usWeightClass;
		abyte0[k++] = (byte)(usWidthClass >> 8);
		abyte0[k++] = (byte)usWidthClass;
		abyte0[k++] = (byte)(fsType >> 8);
		abyte0[k++] = (byte)fsType;
		abyte0[k++] = (byte)(ySubscriptXSize >> 8);
		abyte0[k++] = (byte)ySubscriptXSize;
		abyte0[k++] = (byte)(ySubscriptYSize >> 8);
		abyte0[k++] = (byte)ySubscriptYSize;
		abyte0[k++] = (byte)(ySubscriptXOffset >> 8);
		abyte0[k++] = (byte)ySubscriptXOffset;
		abyte0[k++] = (byte)(ySubscriptYOffset >> 8);
		abyte0[k++] = (byte)ySubscriptYOffset;
		abyte0[k++] = (byte)(ySuperscriptXSize >> 8);
		abyte0[k++] = (byte)ySuperscriptXSize;
		abyte0[k++] = (byte)(ySuperscriptYSize >> 8);
		abyte0[k++] = (byte)ySuperscriptYSize;
		abyte0[k++] = (byte)(ySuperscriptXOffset >> 8);
		abyte0[k++] = (byte)ySuperscriptXOffset;
		abyte0[k++] = (byte)(ySuperscriptYOffset >> 8);
		abyte0[k++] = (byte)ySuperscriptYOffset;
		abyte0[k++] = (byte)(yStrikeoutSize >> 8);
		abyte0[k++] = (byte)yStrikeoutSize;
		abyte0[k++] = (byte)(yStrikeoutPosition >> 8);
		abyte0[k++] = (byte)yStrikeoutPosition;
		abyte0[k++] = (byte)(sFamilyClass >> 8);
		abyte0[k++] = (byte)sFamilyClass;
		// The counts in size() assume panose holds 10 bytes, ulUnicodeRange 4 ints and achVendID
		// 4 bytes, giving 32 + 10 + 16 + 4 + 16 = 78 for version 0. Other lengths shift every
		// later field or run past the array.
		for (int i = 0; i < panose.length; i++)
			abyte0[k++] = panose[i];

		if (ulUnicodeRange != null)
		{
			// Each int is written as four bytes, most significant first; a null ulUnicodeRange writes
			// 16 zero bytes instead.
			for (int j = 0; j < ulUnicodeRange.length; j++)
			{
				abyte0[k++] = (byte)(ulUnicodeRange[j] >> 24);
				abyte0[k++] = (byte)(ulUnicodeRange[j] >> 16);
				abyte0[k++] = (byte)(ulUnicodeRange[j] >> 8);
				abyte0[k++] = (byte)ulUnicodeRange[j];
			}

		}
		else
		{
			for (int j1 = 0; j1 < 16; j1++)
				abyte0[k++] = 0;

		}
		if (achVendID != null)
		{
			for (int k1 = 0; k1 < achVendID.length; k1++)
				abyte0[k++] = achVendID[k1];

		}
		else
		{
			// A null achVendID writes four zero bytes in its place.
			for (int i1 = 0; i1 < 4; i1++)
				abyte0[k++] = 0;

		}
		// Eight more 16-bit fields follow, 16 bytes in all.
		abyte0[k++] = (byte)(fsSelection >> 8);
		abyte0[k++] = (byte)fsSelection;
		abyte0[k++] = (byte)(usFirstCharIndex >> 8);
		abyte0[k++] = (byte)usFirstCharIndex;
		abyte0[k++] = (byte)(usLastCharIndex >> 8);
		abyte0[k++] = (byte)usLastCharIndex;
		abyte0[k++] = (byte)(sTypoAscender >> 8);
		abyte0[k++] = (byte)sTypoAscender;
		abyte0[k++] = (byte)(sTypoDescender >> 8);
		abyte0[k++] = (byte)sTypoDescender;
		abyte0[k++] = (byte)(sTypoLineGap >> 8);
		abyte0[k++] = (byte)sTypoLineGap;
		abyte0[k++] = (byte)(usWinAscent >> 8);
		abyte0[k++] = (byte)usWinAscent;
		abyte0[k++] = (byte)(usWinDescent >> 8);
		abyte0[k++] = (byte)usWinDescent;
		if (version >= 1)
		{
			// Only the low 32 bits of each code page range are written, adding 8 bytes for version 1 and
			// above.
			abyte0[k++] = (byte)(int)(ulCodePageRange1 >> 24);
			abyte0[k++] = (byte)(int)(ulCodePageRange1 >> 16);
			abyte0[k++] = (byte)(int)(ulCodePageRange1 >> 8);
			abyte0[k++] = (byte)(int)ulCodePageRange1;
			abyte0[k++] = (byte)(int)(ulCodePageRange2 >> 24);
			abyte0[k++] = (byte)(int)(ulCodePageRange2 >> 16);
			abyte0[k++] = (byte)(int)(ulCodePageRange2 >> 8);
			abyte0[k++] = (byte)(int)ulCodePageRange2;
		}
		if (version >= 2)
		{
			// Version 2 and above add five 16-bit fields, 10 bytes, making 96.
			abyte0[k++] = (byte)(sxHeight >> 8);
			abyte0[k++] = (byte)sxHeight;
			abyte0[k++] = (byte)(sCapHeight >> 8);
			abyte0[k++] = (byte)sCapHeight;
			abyte0[k++] = (byte)(usDefaultChar >> 8);
			abyte0[k++] = (byte)usDefaultChar;
			abyte0[k++] = (byte)(usBreakChar >> 8);
			abyte0[k++] = (byte)usBreakChar;
			abyte0[k++] = (byte)(usMaxContext >> 8);
			abyte0[k++] = (byte)usMaxContext;
		}
		return abyte0;
	}

	public int size()
	{
		int i;
		// Versions 5 and above share the version 2 size; zero and negative values count as 78 bytes.
		switch (version)
		{
		default:
			i = version > 4 ? 96 : 78;
			break;

		case 1: // '\001'
			i = 86;
			break;

		case 2: // '\002'
		case 3: // '\003'
		case 4: // '\004'
			i = 96;
			break;
		}
		return i;
	}

	public int version;
	public int ulUnicodeRange[];
	public int fsSelection;
	public int usFirstCharIndex;
	public int usLastCharIndex;
	public short sTypoAscender;
	public short sTypoDescender;
	public short sTypoLineGap;
	public int usWinAscent;
	public int usWinDescent;
	public long ulCodePageRange1;
	public long ulCodePageRange2;
	public short sxHeight;
	public short sCapHeight;
	public int usDefaultChar;
	public int usBreakChar;
	public int usMaxContext;
	public byte panose[];
	public byte achVendID[];
	public short xAvgCharWidth;
	public int usWeightClass;
	public int usWidthClass;
	public short fsType;
	public short ySubscriptXSize;
	public short ySubscriptYSize;
	public short ySubscriptXOffset;
	public short ySubscriptYOffset;
	public short ySuperscriptXSize;
	public short ySuperscriptYSize;
	public short ySuperscriptXOffset;
	public short ySuperscriptYOffset;
	public short yStrikeoutSize;
	public short yStrikeoutPosition;
	public short sFamilyClass;
}
