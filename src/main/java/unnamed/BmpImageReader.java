/*
 * Reads the header of a Windows BMP/DIB bitmap from a ByteReader and records what a decoder needs
 * before any pixels are read. setSource runs the steps in a fixed order: it switches the input to
 * little-endian, remembers the start position, and reads the file header with BitmapHeader2. It
 * then reads the info header chosen by its size, copies size, depth and orientation into the
 * decoder fields, reads the masks and palette, and closes the input. openStream later passes this
 * reader, a fresh input and the file header's data offset to BmpPixelStream. isValidHeader tests a
 * file header without moving the stream position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads images from files or other I/O sources in the industry standard
 * Microsoft Windows BMP/DIB bitmap format.
 */
public class BmpImageReader
	extends PhotoDecoder
{
	static final byte BMP_SIGNATURE[] = { (byte)'B', (byte)'M' };
	static int BI_BITFIELDS = 0x3;
	
	BitmapHeader2 headerReader;
	BitmapCoreHeader header;
	boolean topDown;
	byte bitDepth;
	
	public BmpImageReader() {
		super((byte) 5,"0ECC2CC8-4B49-4dfc-A42F-48DA8D2AA455");
		}
		
	/**
	 * Creates a reader and reads the header from the given source,
	 * leaving it in this image reader object.
	 */
	BmpImageReader(ByteReader source) {
		this();
		setSource(source);
		}
	
	/**
	 * The 32-bit size at the start of the info header picks the header class. Size 12 gives the
	 * core header, 40, 56 and 60 give the level-2 form, 108 gives V4 and 124 gives V5. Any other
	 * size throws UnsupportedOperationException, which is not caught here. If the file header is
	 * invalid, or a read fails and is logged, header stays null and setSource closes the input.
	 */
	private void readInfoHeader() {
		if (headerReader.isValid())
			try {
				switch ((int)input.readUInt()) {
					default:
						throw new UnsupportedOperationException();
						
					case 12:
						header = new BitmapCoreHeader(input);
						break;
					
					case 40:
					case 56: // BITMAPV2INFOHEADER
					case 60: // BITMAPV3INFOHEADER
						header = new BitmapCoreHeader(input, (byte) 2);
						break;
						
					case 108:
						header = new BitmapV4Header(input);
						break;
						
					case 124:
						header = new BitmapV5Header(input);
						break;
					}
				}
			catch (EndOfDataException e) { Log.error(e); }
			catch (IOException e) { Log.error(e); }
			catch (TableIndexException e) { Log.error(e); }
		}
		
	/**
	 * The entry count depends on the bit depth. 1 bit gives 2 entries. 4 and 8 bit use colorsUsed,
	 * with 0 or too large meaning 16 or 256. 32 bit uses colorsUsed as it stands and first reads
	 * three channel masks when compression is BI_BITFIELDS. Other depths leave the count at 0, so
	 * no palette is read.
	 */
	private void readColorMasks() {
		int entrymask = 0;
		switch (header.bitCount) {
			case 1: entrymask = 2;
				break;
			case 4: entrymask = (int)header.colorsUsed;
				if ((entrymask == 0) || (entrymask > 16))
					entrymask = 16;
				break;
			case 8: entrymask = (int)header.colorsUsed;
				if ((entrymask == 0) || (entrymask > 256))
					entrymask = 256;
				break;
			case 32: entrymask = (int)header.colorsUsed;
				if (header.compression == BI_BITFIELDS)
					for (int i=0; i!= 3; i++)
						try { header.setColorMask(i, input.readUInt()); }
						catch (TableIndexException e) { }
						catch (EndOfDataException e) { }
						catch (IOException e) { }
				break;
			}
		if (entrymask > 0) {
			try {
				// grow the palette as entries are actually read, so the
				// count in the header cannot force a huge allocation
				long[] cmap = new long[Math.min(entrymask, 256)];
				header.palette = cmap;
				for (int i=0; i!=entrymask; i++) {
					if (i == cmap.length) {
						// For example, with 600 entries the array starts at 256, grows to 512 at
						// entry 256 and to 600 at entry 512. header.palette is reassigned after
						// each copy so that it tracks the current array.
						cmap = Arrays.copyOf(cmap, (int)Math.min((long)entrymask, 2L*cmap.length));
						header.palette = cmap;
						}
					cmap[i] = input.readUInt();
					}
				}
			catch (EndOfDataException e) { }
			catch (IOException e) { }
			catch (TableIndexException e) { }
			}
		}
			
	public static final boolean isValidHeader(ByteReader in) {
		// The position is restored so the caller can read the same bytes again from where it was.
		final long saved = in.getPosition();
		in.setLittleEndian(true);
		boolean found = (new BitmapHeader2(in)).isValid();
		try { in.seek(saved,0); }
		catch (TableIndexException e) { Log.error(e); }
		return found;
		}
	
	@Override
	public String[] getChannelNames() {
		String result[] = CHANNELS_RGB;
		switch(colorType) {
			case 0: 
			case 1:
			case 2:
				result = CHANNELS_GRAY_RGB;
				break;
			case 3:
				result = CHANNELS_PAL;
				break;
			}
		// As a side effect, colorSpace becomes the first channel name of the chosen set.
		colorSpace = result[0];
		return result;
		}
	
	@Override
	public int[] getBitsPerChannel() {
		int result[] = BITS_8;
		// A depth below 8, for example 1, yields {1, BITS_8[0]}. Because 4-bit images are recorded
		// as 8 in super.bitDepth, they yield BITS_8.
		if ((super.bitDepth !=BITS_8[0]) && (super.bitDepth <=8))
			result = new int[] { super.bitDepth, BITS_8[0] };
		outputBitDepth = super.bitDepth;
		return result;
		}
		
	@Override
	protected final void setSource(ByteReader in) {
		input = in;
		opened = true;
		getInput();
		input.setLittleEndian(true);
		dataOffset = input.getPosition();
		headerReader = new BitmapHeader2(input);
		readInfoHeader();
		if (header == null) {
			close();
			return;
			}

		// Only the magnitude is used for the size; a negative height marks top-down rows and is
		// kept in topDown.
		width = Math.abs((int)header.width);
		height = Math.abs((int)header.height);

		componentCount = header.componentCount;
		bitDepth = header.bitCount;
		// The field keeps the raw bit count, while the decoder's bitDepth reports 4-bit images as
		// 8.
		super.bitDepth = header.bitCount == 4 ? 8: (int)header.bitCount;
		topDown = header.height < 0;
		if (header.bitCount == 1)
			 colorType = 0;
		else colorType = 4;
		
		readColorMasks();
		// The input is closed once the header is parsed; openStream calls getInput again to obtain
		// the pixel data.
		close();
		}

	@Override
	protected InputStream openStream(boolean adobeQuirk) {
		return new BmpPixelStream(this, getInput(),headerReader.getDataOffset());
		}
		
	}
