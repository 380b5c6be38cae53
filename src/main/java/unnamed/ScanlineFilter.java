/*
 * Row decoder that copies raw pixel bytes out of currentRow or packs each pixel into an int,
 * skipping the first header.bytesPerPixel bytes of the row.
 */
package unnamed;

class ScanlineFilter extends PngScanlineDecoder
{

	ScanlineFilter(PngImageReader pngImageReader, PngImageReader dis)
	{
		super(pngImageReader, dis);
		owner = pngImageReader;
		// colorType 0 and 3 give 1 byte, 2 gives 3, 4 gives 2 and 6 gives 4; any other value
		// leaves bytesPerPixel unchanged.
		switch (header.colorType)
		{
		case 0: // '\0'
		case 3: // '\003'
			bytesPerPixel = 1;
			break;

		case 2: // '\002'
			bytesPerPixel = 3;
			break;

		case 4: // '\004'
			bytesPerPixel = 2;
			break;

		case 6: // '\006'
			bytesPerPixel = 4;
			break;
		}
		rowCount = 0xff;
	}

	@Override
	byte[] convertRow(byte abyte0[])
	{
		if (abyte0 == null)
			abyte0 = new byte[header.width * bytesPerPixel];
		System.arraycopy(currentRow, header.bytesPerPixel, abyte0, 0, header.width * bytesPerPixel);
		return abyte0;
	}

	@Override
	int[] convertPixels(int ai[])
	{
		if (ai == null)
			ai = new int[header.width];
		int k = 0;
		// With 2 or 4 bytes the last byte goes on top: bytes b0 b1 b2 b3 give b3<<24 | b0<<16 |
		// b1<<8 | b2. With 3 bytes the result is b0<<16 | b1<<8 | b2.
		if (header.bytesPerPixel == 2 || header.bytesPerPixel == 4)
			k = header.bytesPerPixel - 1;
		else
			k = header.bytesPerPixel;
		for (int i = 0; i < header.width; i++)
		{
			ai[i] = 0;
			if (k < header.bytesPerPixel)
			{
				ai[i] = currentRow[header.bytesPerPixel + header.bytesPerPixel * i + k] & 0xff;
				// Every byte read is also passed to header.ignoreChunk with its offset in the row
				// and header.rowIndex.
				header.ignoreChunk((byte)(ai[i] & 0xff), header.bytesPerPixel + header.bytesPerPixel * i + k, header.rowIndex);
			}
			for (int j = 0; j < k; j++)
			{
				ai[i] = ai[i] << 8 | currentRow[header.bytesPerPixel * i + header.bytesPerPixel + j] & 0xff;
				header.ignoreChunk((byte)(currentRow[header.bytesPerPixel * i + header.bytesPerPixel + j] & 0xff), header.bytesPerPixel * i + header.bytesPerPixel + j, header.rowIndex);
			}

		}

		return ai;
	}

	final PngImageReader owner;
}
