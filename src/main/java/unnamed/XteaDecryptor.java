/*
 * Decrypts data in 8-byte blocks with a key packed into four ints. decode packs the input into
 * 32-bit words, two per block. decipherBlocks runs decipherBlock on each pair and unpacks the
 * results into bytes. decipherBlock runs 32 rounds, each subtracting a mix of the key words and a
 * running sum from one half, using the other half.
 */
package unnamed;

class XteaDecryptor {

	final LookupCache container;
	private final int[] key;

	public XteaDecryptor(LookupCache container, byte b[]) {

		this.container = container;
		int count = 0;
		
		int l = b.length;

		this.key = new int[] { 0 , 0, 0, 0 };

		int count2 = 0;

		// Key bytes are read big-endian, four per word, for at most four words; for example, the
		// bytes 00 00 01 02 give the word 258.
		while (count2 < key.length && count < l) {

			final int temp = (b[count] << 24) | ((b[count + 1] & 0xFF) << 16) | ((b[count + 2] & 0xFF) << 8)
					| (b[count + 3] & 0xFF);

			key[count2] = temp;

			count += 4;
			count2++;
		}

	}

	private byte[] decipherBlocks(int[] data) {

		final int length = data.length;
		
		final byte[] arr = new byte[length * 4];
		
		final int[] tempArr = new int[2];
		
		int count = 0;
		
		int count2 = 0;

		while (count < length) {

			tempArr[0] = data[count];
			tempArr[1] = data[count + 1];

			this.decipherBlock(tempArr);

			// Output words are written big-endian, while decode read its input little-endian, so
			// byte order within each word differs between input and output.
			arr[count2] = (byte) (tempArr[0] >>> 24);
			arr[count2 + 1] = (byte) (tempArr[0] >>> 16);
			arr[count2 + 2] = (byte) (tempArr[0] >>> 8);
			arr[count2 + 3] = (byte) tempArr[0];

			arr[count2 + 4] = (byte) (tempArr[1] >>> 24);
			arr[count2 + 5] = (byte) (tempArr[1] >>> 16);
			arr[count2 + 6] = (byte) (tempArr[1] >>> 8);
			arr[count2 + 7] = (byte) tempArr[1];
			
			
			count += 2;
			
			count2 += 8;
		}

		return arr;

	}

	private void decipherBlock(int[] data) {

		int left = data[0];

		int right = data[1];

		int rounds = 32;

		final int a = this.key[0];
		final int b = this.key[1];
		final int c = this.key[2];
		final int d = this.key[3];
		
		final int MAGIC = -957401312;
		final int MAGIC2 = 1640531527;

		int sum = MAGIC;

		while (true) {

			int remaining = rounds - 1;

			if (rounds <= 0) {

				data[0] = left;
				data[1] = right;

				return;

			}

			right -= ((left << 4) + c) ^ (left + sum) ^ ((left >> 5) + d);
			left -= ((right << 4) + a) ^ (right + sum) ^ ((right >> 5) + b);

			sum = MAGIC2 + sum;
			
			rounds = remaining;

		}

	}

	public byte[] decode(byte[] bytes, int limit) {

		int count = 0;

		final int temp = limit / 4;

		int count2 = 0;

		final int[] words = new int[temp];

		while (count < temp) {

			// Each input word is read little-endian, so the bytes 01 00 00 00 give 1. Only limit /
			// 4 words are read, so any bytes past a multiple of 4 are ignored.
			words[count] = (bytes[count2 + 3] << 24) | ((bytes[count2 + 2] & 0xFF) << 16)
					| ((bytes[count2 + 1] & 0xFF) << 8) | (bytes[count2] & 0xFF);

			words[count + 1] = (bytes[count2 + 7] << 24) | ((bytes[count2 + 6] & 0xFF) << 16)
					| ((bytes[count2 + 5] & 0xFF) << 8) | (bytes[count2 + 4] & 0xFF);

			count += 2;

			count2 += 8;
		}

		return this.decipherBlocks(words);
	}

}
