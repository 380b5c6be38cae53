/*
 * The JPEG data of a TIFF image with compression 7, as one JPEG stream for the codec: the
 * JPEGTables (quantization and Huffman tables, without their closing EOI marker) first, then the
 * strip data without its opening SOI marker. The chroma subsampling is kept for the decoder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class TiffJpegStream extends InputStream {
	private final InputStream strips;
	private final byte[] tables;
	private int tablePos = 0;
	private boolean stripSoiSkipped;
	final int chromaHSub;
	final int chromaVSub;

	TiffJpegStream(InputStream strips, byte[] jpegTables, int chromaHSub, int chromaVSub) {
		this.strips = strips;
		// the tables end with an EOI marker, FF D9, which must not end the image
		this.tables = jpegTables != null && jpegTables.length >= 4 ? jpegTables : null;
		this.stripSoiSkipped = this.tables == null;
		this.chromaHSub = chromaHSub;
		this.chromaVSub = chromaVSub;
	}

	@Override
	public int read() throws IOException {
		if (tables != null && tablePos < tables.length - 2)
			return tables[tablePos++] & 0xFF;
		if (!stripSoiSkipped) {
			stripSoiSkipped = true;
			// the strip's own SOI marker, FF D8
			if (strips.read() < 0 || strips.read() < 0)
				return -1;
		}
		return strips.read();
	}

	@Override
	public void close() throws IOException {
		strips.close();
	}
}
