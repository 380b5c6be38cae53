package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream for reading Adam7 interlaced pixel data of 8 or more bits per sample: each pixel's
 * bytes come whole from the pass that its place in the 8x8 block belongs to.
 */
public class AdamInterlacedReader extends Adam7InputStream {

	private final int bytesPerPixel;
	private int pixelByte;

	public AdamInterlacedReader(InputStream source, int width, int height,
			int numComponents, int bitsPerComponent, int bytesPerPixel) throws DocumentException {
		super(source, width, height, numComponents, bitsPerComponent, bytesPerPixel);
		this.bytesPerPixel = bytesPerPixel;
	}

	public int read() throws IOException {
		if (currentPass == -1) {
			return -1;
		}

		int result = passStreams[PASS_PATTERNS[blockRow][blockCol]].read();
		if (++pixelByte >= bytesPerPixel) {
			pixelByte = 0;
			blockCol = (blockCol + 1) & 7;
			advance(1);
		}
		return result;
	}
}
