/*
 * Row decoder that copies raw pixel bytes out of currentRow or packs each pixel into an int,
 * skipping the first image.bytesPerPixel bytes of the row.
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
		switch (image.colorType)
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
			abyte0 = new byte[image.width * bytesPerPixel];
		System.arraycopy(currentRow, image.bytesPerPixel, abyte0, 0, image.width * bytesPerPixel);
		return abyte0;
	}

	@Override
	int[] convertPixels(int ai[])
	{
		if (ai == null)
			ai = new int[image.width];
		int k = 0;
		// With 2 or 4 bytes the last byte goes on top: bytes b0 b1 b2 b3 give b3<<24 | b0<<16 |
		// b1<<8 | b2. With 3 bytes the result is b0<<16 | b1<<8 | b2.
		if (image.bytesPerPixel == 2 || image.bytesPerPixel == 4)
			k = image.bytesPerPixel - 1;
		else
			k = image.bytesPerPixel;
		for (int i = 0; i < image.width; i++)
		{
			ai[i] = 0;
			if (k < image.bytesPerPixel)
			{
				ai[i] = currentRow[image.bytesPerPixel + image.bytesPerPixel * i + k] & 0xff;
				// Every byte read is also passed to image.ignoreChunk with its offset in the row
				// and image.rowIndex.
				image.ignoreChunk((byte)(ai[i] & 0xff), image.bytesPerPixel + image.bytesPerPixel * i + k, image.rowIndex);
			}
			for (int j = 0; j < k; j++)
			{
				ai[i] = ai[i] << 8 | currentRow[image.bytesPerPixel * i + image.bytesPerPixel + j] & 0xff;
				image.ignoreChunk((byte)(currentRow[image.bytesPerPixel * i + image.bytesPerPixel + j] & 0xff), image.bytesPerPixel * i + image.bytesPerPixel + j, image.rowIndex);
			}

		}

		return ai;
	}

	final PngImageReader owner;
}
