/*
 * Rebuilds packed rows of sub-byte samples from the seven Adam7 pass streams kept by the base
 * class, returning one output byte per read call. blockRow and blockCol give the position inside
 * the 8x8 Adam7 block and decide which pass supplies each sample. Samples are pulled from per-pass
 * byte buffers and packed high bits first. advance is told how many samples the byte covered, and
 * when it returns true the partly used pass buffers are dropped, so the next read of each pass
 * starts on a fresh byte. read returns -1 once currentPass is -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream for reading Adam7 interlaced pixel data
 * <br> < 8 bits per sample.
 * 
 * Adam7 Passes
 * -------------------------------
 * Block  xMin yMin xInc yInc
 * 0      0    0    8    8
 * 1      4    0    8    8
 * 2      0    4    4    8
 * 3      2    0    4    4
 * 4      0    2    2    4
 * 5      1    0    2    2
 * 6      0    1    1    2
 * 
 */
public class PlanarBitInputStream extends Adam7InputStream {

	private final int samplesPerByte;
	private final int sampleMask;
	
	/**
	 * Each plane pair holds the last byte read from pass stream N and how many of its bits are
	 * still unread; 0 bits means the next sample needs a new byte. Pass 6 has no pair because odd
	 * rows are copied whole bytes at a time.
	 */
	private int plane0Bits;
	private int plane0Byte;
	private int plane1Bits;
	private int plane1Byte;
	private int plane2Bits;
	private int plane2Byte;
	private int plane3Bits;
	private int plane3Byte;
	private int plane4Bits;
	private int plane4Byte;
	private int plane5Bits;
	private int plane5Byte;

	public PlanarBitInputStream(InputStream source, int width, int height,
			int numComponents, int bitsPerComponent, int bitsPerPixel) throws DocumentException {
		super(source, width, height, numComponents, bitsPerComponent, bitsPerPixel);
		// With 2-bit samples, samplesPerByte is 4; with bitDepth 2, sampleMask is 0b11 (3), which
		// isolates one sample after shifting.
		samplesPerByte = 8 / bitsPerComponent;
		sampleMask = (1 << bitDepth) - 1;
		plane0Bits = 0;
		plane1Bits = 0;
		plane2Bits = 0;
		plane3Bits = 0;
		plane4Bits = 0;
		plane5Bits = 0;

	}

	public int read() throws IOException {
		if (currentPass == -1) {
			return -1;
		}

		// Index 6
		if ((blockRow & 1) != 0) {
			// Every pixel of an odd row belongs to pass 6, so the packed byte needs no reordering
			// and is returned as read.
			int result = 0xff & passStreams[6].read();
			advance(samplesPerByte);
			return result;
		}

		int junkBits;
		int sample;
		// Index 4, 5
		if ((blockRow & 2) != 0) {
			// junkBits is the number of low bits with no pixel behind them at the row's end. With
			// bitDepth 2 and three pixels left, it is 8 - 6 = 2: the loop runs for b = 6 and b =
			// 2, and the pass-5 slot at bit 0 is skipped.
			junkBits = 8 - (width - pixelsInRow) * bitDepth;
			if (junkBits < 0) {
				junkBits = 0;
			}
			int result = 0;

			// Samples of index 4 and 5 alternate within the byte
			for (int b = (8 - bitDepth); b >= junkBits; b -= 2 * bitDepth) {
				// Index 4
				if (plane4Bits == 0) {
					plane4Byte = passStreams[4].read();
					plane4Bits = 8;
				}

				plane4Bits -= bitDepth;
				sample = (plane4Byte >> plane4Bits) & sampleMask;
				result |= (sample << b);

				// Index 5
				sample = (b - bitDepth);
				if (sample >= junkBits) {
					if (plane5Bits == 0) {
						plane5Byte = passStreams[5].read();
						plane5Bits = 8;
					}

					plane5Bits -= bitDepth;
					sample = (plane5Byte >> plane5Bits) & sampleMask;
					result |= (sample << (b - bitDepth));
				}
			}

			// Only pass 4 and 5 buffers are reset here, because only those passes feed these rows.
			if (advance(samplesPerByte)) {
				plane4Bits = 0;
				plane5Bits = 0;
			}

			result &= 0xff;
			return result;
		}

		// Index 0, 1, 2, 3, 5
		junkBits = 8 - (width - pixelsInRow) * bitDepth;
		if (junkBits < 0) {
			junkBits = 0;
		}
		int result = 0;

		// Rows 0 and 4: each step takes an even column from pass 0 to 3, then the next odd column
		// from pass 5.
		for (int b = (8 - bitDepth); b >= junkBits; b -= 2 * bitDepth) {
			// Index 0, 1, 3
			if ((blockRow & 4) == 0) {
				if ((blockCol & 2) != 0) {
					if (plane3Bits == 0) {
						plane3Byte = passStreams[3].read();
						plane3Bits = 8;
					}

					plane3Bits -= bitDepth;
					sample = plane3Byte >> plane3Bits;

				} else if ((blockCol & 4) != 0) {
					if (plane1Bits == 0) {
						plane1Byte = passStreams[1].read();
						plane1Bits = 8;
					}

					plane1Bits -= bitDepth;
					sample = plane1Byte >> plane1Bits;

				} else {
					if (plane0Bits == 0) {
						plane0Byte = passStreams[0].read();
						plane0Bits = 8;
					}

					plane0Bits -= bitDepth;
					sample = plane0Byte >> plane0Bits;
				}

			// Index 2, 3
			} else {
				if ((blockCol & 2) != 0) {
					if (plane3Bits == 0) {
						plane3Byte = passStreams[3].read();
						plane3Bits = 8;
					}

					plane3Bits -= bitDepth;
					sample = plane3Byte >> plane3Bits;

				} else {
					if (plane2Bits == 0) {
						plane2Byte = passStreams[2].read();
						plane2Bits = 8;
					}

					plane2Bits -= bitDepth;
					sample = plane2Byte >> plane2Bits;
				}
			}

			result |= ((sample & sampleMask) << b);

			// Index 5
			sample = (b - bitDepth);
			if (sample >= junkBits) {
				if (plane5Bits == 0) {
					plane5Byte = passStreams[5].read();
					plane5Bits = 8;
				}

				plane5Bits -= bitDepth;
				sample = (plane5Byte >> plane5Bits) & sampleMask;
				result |= (sample << (b - bitDepth));
			}

			// Each loop step covers two columns, one even and one odd, so blockCol moves by 2.
			blockCol += 2;
		}

		if (advance(samplesPerByte)) {
			plane0Bits = 0;
			plane1Bits = 0;
			plane2Bits = 0;
			plane3Bits = 0;
			plane5Bits = 0;
		}

		result &= 0xff;
		return result;
	}
}
