/*
 * The pixels of an uncompressed (BI_RGB) or bit-field (BI_BITFIELDS) BMP image, top row first,
 * whatever order the file stores its rows in. 1-bit images come out as packed bits, a set bit for
 * the lighter palette color; all others as 8-bit RGB, palette indices looked up and 16- and 32-bit
 * pixels split by their masks (5-5-5 and 8-8-8 when the file gives none).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class BmpPixelStream extends InputStream {
	private final BmpImageReader image;
	private final BitmapCoreHeader header;
	private final ByteReader input;
	private final long pixelStart;
	private final int stride;
	private final byte[] line;
	private final byte[] row;
	private int rowPos;
	private int y = 0;
	private final long[] masks = new long[3];
	private final int[] shifts = new int[3];
	private final int[] maxima = new int[3];
	private final boolean invert;

	BmpPixelStream(BmpImageReader image, ByteReader input, long dataOffset) {
		this.image = image;
		this.header = image.header;
		this.input = input;
		this.pixelStart = image.dataOffset + dataOffset;
		int bits = header.bitCount;
		this.stride = ((image.width * bits + 31) / 32) * 4;
		this.line = new byte[stride];
		this.row = new byte[bits == 1 ? (image.width + 7) / 8 : image.width * 3];
		this.rowPos = row.length;
		long[] given = header.colorMasks;
		boolean bitFields = header.compression == BmpImageReader.BI_BITFIELDS && given[0] != 0;
		for (int c = 0; c < 3; c++) {
			masks[c] = bitFields ? given[c] : bits == 16 ? 0x1F << (10 - 5 * c) : 0xFFL << (16 - 8 * c);
			while (masks[c] != 0 && (masks[c] >> shifts[c] & 1) == 0)
				shifts[c]++;
			maxima[c] = masks[c] == 0 ? 1 : (int) (masks[c] >> shifts[c]);
		}
		long[] palette = header.palette;
		this.invert = bits == 1 && palette != null && palette.length > 1 && brightness(palette[0]) > brightness(palette[1]);
	}

	private static int brightness(long rgb) {
		return (int) ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF));
	}

	@Override
	public int read() throws IOException {
		if (rowPos == row.length && !nextRow())
			return -1;
		return row[rowPos++] & 0xFF;
	}

	private boolean nextRow() throws IOException {
		if (y == image.height)
			return false;
		if (header.compression != 0 && header.compression != BmpImageReader.BI_BITFIELDS)
			throw new IOException("Unsupported BMP compression " + header.compression);
		// rows are stored bottom row first unless the height is negative
		int fileRow = header.height > 0 ? image.height - 1 - y : y;
		input.seekTo(pixelStart + (long) fileRow * stride, 0);
		if (input.readFully(line) < stride)
			return false;
		int bits = header.bitCount;
		for (int x = 0; x < image.width && bits != 1; x++) {
			long rgb;
			switch (bits) {
			case 4:
				rgb = color((line[x >> 1] >> ((x & 1) == 0 ? 4 : 0)) & 0x0F);
				break;
			case 8:
				rgb = color(line[x] & 0xFF);
				break;
			case 16:
				rgb = fromMasks((line[x * 2] & 0xFF) | (line[x * 2 + 1] & 0xFF) << 8);
				break;
			case 24:
				rgb = (line[x * 3 + 2] & 0xFF) << 16 | (line[x * 3 + 1] & 0xFF) << 8 | (line[x * 3] & 0xFF);
				break;
			default:
				rgb = fromMasks((line[x * 4] & 0xFFL) | (line[x * 4 + 1] & 0xFFL) << 8
						| (line[x * 4 + 2] & 0xFFL) << 16 | (line[x * 4 + 3] & 0xFFL) << 24);
			}
			row[x * 3] = (byte) (rgb >> 16);
			row[x * 3 + 1] = (byte) (rgb >> 8);
			row[x * 3 + 2] = (byte) rgb;
		}
		if (bits == 1)
			for (int i = 0; i < row.length; i++)
				row[i] = (byte) (invert ? ~line[i] : line[i]);
		y++;
		rowPos = 0;
		return true;
	}

	private long color(int index) {
		long[] palette = header.palette;
		return palette != null && index < palette.length ? palette[index] : 0;
	}

	private long fromMasks(long pixel) {
		long rgb = 0;
		for (int c = 0; c < 3; c++)
			rgb = rgb << 8 | ((pixel & masks[c]) >> shifts[c]) * 255 / maxima[c];
		return rgb;
	}
}
