/*
 * Decodes a PNG image for PhotoDecoder. setSource checks the signature and reads the chunks up to
 * the first IDAT: IHDR gives size, bit depth and color type, PLTE the palette, tRNS the palette's
 * alpha values and gAMA the gamma. openStream inflates the IDAT chunks and reverses the row
 * filters. Interlaced images are not supported.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class PageCounter extends PhotoDecoder {

	private static final byte[] PNG_SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };

	/** PhotoDecoder color type by PNG color type 0 to 6; -1 where PNG defines none. */
	private static final int[] COLOR_TYPES = { 1, -1, 4, 3, 2, -1, 5 };

	/** Channels per pixel by PNG color type. */
	private static final int[] CHANNELS = { 1, 0, 3, 1, 2, 0, 4 };

	private long idatOffset;
	private byte[] transparency;

	public PageCounter() {
		super((byte) 2, "D267E168-0361-4957-9041-E20B1523369B");
	}

	PageCounter(ByteReader reader) throws ImageReadException {
		this();
		setSource(reader);
	}

	/**
	 * Compares the first eight bytes with the PNG signature and puts the reader back where it was.
	 */
	public static final boolean isValidHeader(ByteReader reader) {
		long position = reader.readLong();
		boolean valid = false;
		try {
			valid = hasSignature(reader);
		} catch (IOException e) {
			Log.logThrowable(e);
		}
		reader.seekTo(position, 0);
		return valid;
	}

	private static boolean hasSignature(ByteReader reader) throws IOException {
		byte[] header = new byte[PNG_SIGNATURE.length];
		if (reader.readFully(header) != header.length)
			return false;
		for (int i = 0; i < header.length; i++)
			if (header[i] != PNG_SIGNATURE[i])
				return false;
		return true;
	}

	@Override
	protected final void setSource(ByteReader reader) throws ImageReadException {
		this.input = reader;
		this.opened = true;
		getInput();
		// false selects network (big-endian) order for the chunk fields
		reader.setSwapBytes(false);
		this.dataOffset = reader.readLong();
		try {
			if (!hasSignature(reader))
				throw new ImageReadException("Not a PNG image");
			boolean header = false;
			while (true) {
				int length = reader.readInt();
				String type = new String(reader.readBytes(4), "ISO-8859-1");
				long next = reader.readLong() + length + 4;
				if (type.equals("IHDR")) {
					readHeader(reader);
					header = true;
				} else if (type.equals("PLTE")) {
					this.paletteSize = length / 3;
					this.palette = new int[3][this.paletteSize];
					byte[] entries = reader.readBytes(this.paletteSize * 3);
					for (int i = 0; i < this.paletteSize; i++)
						for (int c = 0; c < 3; c++)
							this.palette[c][i] = entries[i * 3 + c] & 0xFF;
				} else if (type.equals("tRNS")) {
					this.transparency = reader.readBytes(length);
				} else if (type.equals("gAMA")) {
					this.gamma = reader.readInt() / 100000f;
					this.gammaSupported = true;
				} else if (type.equals("IDAT") || type.equals("IEND")) {
					if (!header || !type.equals("IDAT"))
						throw new ImageReadException("Missing image data");
					this.idatOffset = next - length - 12;
					break;
				}
				reader.seekTo(next, 0);
			}
		} catch (EndOfDataException e) {
			throw new ImageReadException("Truncated PNG image");
		} catch (IOException e) {
			throw new ImageReadException(e.getMessage());
		}
		close();
	}

	private void readHeader(ByteReader reader) throws IOException, EndOfDataException, ImageReadException {
		this.width = reader.readInt();
		this.height = reader.readInt();
		this.bitDepth = reader.readByte() & 0xFF;
		int pngColorType = reader.readByte() & 0xFF;
		reader.readByte(); // compression method, always deflate
		reader.readByte(); // filter method, always adaptive
		int interlace = reader.readByte() & 0xFF;
		if (pngColorType >= COLOR_TYPES.length || COLOR_TYPES[pngColorType] < 0)
			throw new ImageReadException("Bad PNG color type " + pngColorType);
		if (interlace != 0)
			throw new ImageReadException("Interlaced PNG images not supported");
		this.colorType = COLOR_TYPES[pngColorType];
		this.componentCount = CHANNELS[pngColorType];
	}

	@Override
	protected byte[] getRawBytes() {
		return this.colorType == 3 ? this.transparency : null;
	}

	@Override
	public String[] getChannelNames() {
		switch (this.colorType) {
		case 1:
		case 2:
			return CHANNELS_GRAY_RGB;
		case 3:
			return CHANNELS_PAL;
		}
		return CHANNELS_RGB;
	}

	@Override
	public int[] getBitsPerChannel() {
		if (this.bitDepth == BITS_8[0] || this.bitDepth > 8)
			return BITS_8;
		return new int[] { this.bitDepth, BITS_8[0] };
	}

	@Override
	protected InputStream openStream(boolean decode) {
		ByteReader reader = getInput();
		reader.seekTo(this.idatOffset, 0);
		int bytesPerPixel = Math.max(1, this.bitDepth * this.componentCount / 8);
		try {
			return new PngUnfilterStream(new InflaterInputStream(new IdatStream(reader)), this.width, this.height,
					this.bitDepth, this.componentCount, bytesPerPixel);
		} catch (ImageReadException e) {
			Log.logThrowable(e);
			return null;
		}
	}

	/**
	 * The data of consecutive IDAT chunks as one stream; it ends at the first other chunk.
	 */
	private static final class IdatStream extends InputStream {
		private final ByteReader reader;
		private int remaining = 0;
		private boolean first = true;
		private boolean ended = false;

		IdatStream(ByteReader reader) {
			this.reader = reader;
		}

		private boolean nextChunk() throws IOException {
			try {
				while (this.remaining == 0 && !this.ended) {
					if (!this.first)
						this.reader.readInt(); // CRC of the chunk before
					this.first = false;
					this.remaining = this.reader.readInt();
					this.ended = !new String(this.reader.readBytes(4), "ISO-8859-1").equals("IDAT");
				}
			} catch (EndOfDataException e) {
				this.ended = true;
			}
			return !this.ended;
		}

		@Override
		public int read() throws IOException {
			if (!nextChunk())
				return -1;
			this.remaining--;
			return this.reader.readByte() & 0xFF;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (len == 0)
				return 0;
			if (!nextChunk())
				return -1;
			byte[] data = this.reader.readBytes(Math.min(len, this.remaining));
			System.arraycopy(data, 0, b, off, data.length);
			this.remaining -= data.length;
			return data.length;
		}
	}
}
