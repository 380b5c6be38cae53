/*
 * MD5-style digest core. load turns input bytes, padded when final, into little-endian 32-bit
 * words, and processPending runs the four abstract rounds on each 64-byte block and adds the saved
 * state after each block. Input comes either from the constructors' byte array or from the pending
 * stream, which is read in 64-byte chunks. update hashes whatever is loaded and then copies the
 * state bytes out, and toString gives the state as hex.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class DigestBase {
	// Array containing the four running variables A, B, C, and D.

	int stateA;
	int stateB;
	int stateC;
	int stateD;

	// Input data to be processed.

	int[] data;
	int blockCount;

	// Number of bits in the entire input.

	long bitCount;

	// The input stream, in case we want to read lazily.

	InputStream pending = null;

	/**
	 * Constructs an MD5 object with a byte array for input.
	 * 
	 * @param b
	 *            the input
	 */

	protected DigestBase(byte[] b) {
		// Flags 3 both resets the state and pads, so the whole array is treated as one complete
		// message. No rounds run until processPending is called.
		load(b, b.length, 3);
	}

	/**
	 * Constructs an MD5 object with a portion of a byte array for input.
	 * 
	 * @param b
	 *            the input
	 * @param l
	 *            number of bytes of the array to use
	 */

	protected DigestBase(byte[] b, int l) {
		load(b, l, 3);
	}

	/**
	 * Loads a byte array in preparation for a future update or finish. Bit 1
	 * of flags resets the state, bit 2 pads the data as the final block.
	 */

	private void load(byte[] b, int l, int flags) {
		// Bit 1 resets the running variables to fixed starting values and zeroes the bit count, so
		// it is set only for the first chunk of a message.
		if ((flags & 1) != 0) {
			stateA = 0x67452301;
			stateB = 0xefcdab89;
			stateC = 0x98badcfe;
			stateD = 0x10325476;
			bitCount = 0;
		}

		// The count builds up across chunks and is measured in bits.
		bitCount += (8 * l);

		// Last block. Pad with known pattern.

		if ((flags & 2) != 0) {
			// Pads to a multiple of 64 that leaves room for the 0x80 byte and the 8-byte length:
			// 10 bytes gives 64, 55 gives 64, 60 gives 128 and 64 gives 128.
			int newlen = l + ((l % 64) < 56 ? 64 - (l % 64) : 64 - (l % 64) + 64);

			byte[] dup = new byte[newlen];

			// Copy bytes to new buffer.

			for (int i = 0; i < l; i++)
				dup[i] = b[i];

			dup[l] = (byte) 0x80; // first padding byte is 0x80

			// The remaining padding bytes are already zero.

			for (int i = dup.length + 1; i < newlen - 8; i++)
				dup[i] = 0;

			// Last eight bytes are the bit count.

			for (int i = 0; i < 8; i++) {
				// The bit count is stored least-significant byte first in the last eight bytes.
				dup[(newlen - 8) + i] = (byte) (bitCount & 0xFF);
				bitCount >>= 8;
			}

			l = newlen;
			b = dup;
		}

		// Each word contains four bytes of data.

		blockCount = (l / 4);
		// Four bytes make one word, least-significant first, so bytes 01 02 03 04 become
		// 0x04030201.
		data = new int[blockCount];

		for (int i = 0; i < l; i += 4) {
			data[i / 4] = (b[i] & 0xff) + ((b[i + 1] & 0xff) << 8)
					+ ((b[i + 2] & 0xff) << 16) + ((b[i + 3] & 0xff) << 24);
		}
	}

	/**
	 * Primitive left circular shift.
	 * 
	 * @param l
	 *            32-bit value to shift
	 * @param n
	 *            number of bits to shift
	 * @return the rotated value
	 */

	protected static final int rotateLeft(int l, int n) {
		// With n of 8, 0x12345678 becomes 0x34567812, because the bits shifted off the top return
		// at the bottom.
		return ((l << n) | (l >>> (32 - n)));
	}

	/**
	 * Returns a string version of the provided MD5 integer.
	 */

	private static final String toHex(int l) {
		StringBuffer retval = new StringBuffer(8);

		// Rewrite each byte, least-significant byte first.

		for (int i = 0; i < 4; i++) {
			// Each byte is written high nibble then low nibble, with bytes in little-endian order,
			// so 0x12345678 prints as 78563412.
			retval.append(Integer.toString((l >> 4) & 0x0f, 16));
			retval.append(Integer.toString(l & 0x0f, 16));

			l >>= 8;
		}

		return retval.toString();
	}

	/**
	 * One of the four rounds in the transformation process.
	 */

	protected abstract void round4(int k);

	/**
	 * Processes any pending input, then writes the state into the given
	 * buffer.
	 * 
	 * @param buffer
	 *            array receiving the state bytes
	 * @param offset
	 *            starting position, at which bytes will be written
	 * @param length
	 *            number of bytes to write
	 */

	public final void update(byte[] buffer, int offset, int length)
	{
		// Finish what we've been reading.

		processPending();

		// Write out the current state.

		encodeState(buffer, offset, length);
	}

	/**
	 * Encodes the A, B, C, and D state into a 16-byte array. Throws
	 * IllegalArgumentException if the array is null or too small.
	 * 
	 * @param b
	 *            the array to encode
	 * @param offset
	 *            initial offset, to allow writing to an offset position
	 * @param length
	 *            number of bytes to write
	 */

	public final void encodeState(byte[] b, int offset, int length) {
		// Writes up to 16 bytes starting at offset: A, B, C and D, each least-significant byte
		// first. A length above 16 still writes only 16 bytes.
		if ((b == null) || (b.length < offset + length))
			throw new IllegalArgumentException();

		if (length >= 1)
			b[offset++] = (byte) (stateA & 0xff);

		if (length >= 2)
			b[offset++] = (byte) ((stateA >>> 8) & 0xff);

		if (length >= 3)
			b[offset++] = (byte) ((stateA >>> 16) & 0xff);

		if (length >= 4)
			b[offset++] = (byte) ((stateA >>> 24) & 0xff);

		if (length >= 5)
			b[offset++] = (byte) (stateB & 0xff);

		if (length >= 6)
			b[offset++] = (byte) ((stateB >>> 8) & 0xff);

		if (length >= 7)
			b[offset++] = (byte) ((stateB >>> 16) & 0xff);

		if (length >= 8)
			b[offset++] = (byte) ((stateB >>> 24) & 0xff);

		if (length >= 9)
			b[offset++] = (byte) (stateC & 0xff);

		if (length >= 10)
			b[offset++] = (byte) ((stateC >>> 8) & 0xff);

		if (length >= 11)
			b[offset++] = (byte) ((stateC >>> 16) & 0xff);

		if (length >= 12)
			b[offset++] = (byte) ((stateC >>> 24) & 0xff);

		if (length >= 13)
			b[offset++] = (byte) (stateD & 0xff);

		if (length >= 14)
			b[offset++] = (byte) ((stateD >>> 8) & 0xff);

		if (length >= 15)
			b[offset++] = (byte) ((stateD >>> 16) & 0xff);

		if (length >= 16)
			b[offset++] = (byte) ((stateD >>> 24) & 0xff);
	}

	/**
	 * Copies this state into a byte array, for use as the completed digest.
	 * 
	 * @param b
	 *            byte array where the digest will be placed
	 * @param length
	 *            number of bytes to copy
	 */

	// Null and length checking are assumed to have been done upstream.

	public final void encodeDigest(byte[] b, int length) {
		// Uses the same byte order as encodeState, but always starts at index 0 and does no bounds
		// check, so an array that is too short throws ArrayIndexOutOfBoundsException.
		if (length >= 1)
			b[0] = (byte) (stateA & 0xff);

		if (length >= 2)
			b[1] = (byte) ((stateA >>> 8) & 0xff);

		if (length >= 3)
			b[2] = (byte) ((stateA >>> 16) & 0xff);

		if (length >= 4)
			b[3] = (byte) ((stateA >>> 24) & 0xff);

		if (length >= 5)
			b[4] = (byte) (stateB & 0xff);

		if (length >= 6)
			b[5] = (byte) ((stateB >>> 8) & 0xff);

		if (length >= 7)
			b[6] = (byte) ((stateB >>> 16) & 0xff);

		if (length >= 8)
			b[7] = (byte) ((stateB >>> 24) & 0xff);

		if (length >= 9)
			b[8] = (byte) (stateC & 0xff);

		if (length >= 10)
			b[9] = (byte) ((stateC >>> 8) & 0xff);

		if (length >= 11)
			b[10] = (byte) ((stateC >>> 16) & 0xff);

		if (length >= 12)
			b[11] = (byte) ((stateC >>> 24) & 0xff);

		if (length >= 13)
			b[12] = (byte) (stateD & 0xff);

		if (length >= 14)
			b[13] = (byte) ((stateD >>> 8) & 0xff);

		if (length >= 15)
			b[14] = (byte) ((stateD >>> 16) & 0xff);

		if (length >= 16)
			b[15] = (byte) ((stateD >>> 24) & 0xff);
	}

	/**
	 * Used to obtain a new block from an input stream that was set earlier.
	 */

	public void processPending() {
		if (pending != null) {
			// pending is cleared before reading, so the recursive processPending call below takes
			// the else branch and hashes the chunk just loaded instead of reading again.
			InputStream temp = pending;
			pending = null;

			byte[] readBuffer = new byte[64];
			int mode = 1;

			while ((mode & 2) == 0) {
				int count = 0;

				try {
					// Reads until the chunk is full or the stream ends; a failed read is passed
					// on to the caller.
					int n;
					while (count < 64 && (n = temp.read(readBuffer, count, 64 - count)) > 0)
						count += n;
				} catch (IOException e) {
					throw new RuntimeException(e);
				}

				// A chunk shorter than 64 bytes means the stream ended and sets bit 2, so that chunk
				// is padded as the final block and the loop stops after it.
				if (count < 64)
					mode |= 2;

				load(readBuffer, count, mode);

				// Only the first chunk resets the state, and later chunks continue from it.
				mode &= ~1;

				processPending(); // possible recursive call
			}
		} else {
			// blockCount counts words, so blockCount / 16 is the number of 64-byte blocks. For
			// example, 32 words make two blocks, and each block passes its index to the rounds.
			for (int i = 0; i < (blockCount / 16); i++) {
				// Save A, B, C, and D at the start of each round.

				final int saveA = stateA;
				final int saveB = stateB;
				final int saveC = stateC;
				final int saveD = stateD;

				// Do each of the four rounds.

				round1(i);
				round2(i);
				round3(i);
				round4(i);

				// Now add the 'saved' variables.

				stateA += saveA;
				stateB += saveB;
				stateC += saveC;
				stateD += saveD;
			}
		}
	}

	/**
	 * One of the four rounds in the transformation process.
	 */

	protected abstract void round1(int k);

	/**
	 * One of the four rounds in the transformation process.
	 */

	protected abstract void round3(int k);

	@Override
	public final String toString() {
		return toHex(stateA) + toHex(stateB) + toHex(stateC) + toHex(stateD);
	}

	/**
	 * One of the four rounds in the transformation process.
	 */

	protected abstract void round2(int k);
}
