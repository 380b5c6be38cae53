/*
 * Decodes Ascii85 text into the base class's 4-byte buffer one group per fetchChunk call,
 * returning the count of valid bytes or -1 at the end. Whitespace is skipped, "z" yields four zero
 * bytes, and "~" or end of input ends decoding.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes Adobe's Ascii85 Filter
 *
 */
public class Ascii85InputStream extends BufferedStreamBase {
	private boolean eof = false;


	public Ascii85InputStream(InputStream in){
		setInputStream(in);
		setBufferSize(4);
	}

	@Override
	protected int fetchChunk()throws IOException{
		if (eof)
			return -1;

		long b32 = 0;
		int i = 0;

		long v;
		while (true){
			v = in.read();
			if (v < 0){
				eof = true;
				break;
			}
			if (v == 0 || v == 9 || v == 10 || v == 12 || v == 13 || v == 32){
				continue;
			}
			if (v == 126){ //~
				eof = true;
				break;
			}
			if (v == 122){ //z
				buffer[0] = 0;
				buffer[1] = 0;
				buffer[2] = 0;
				buffer[3] = 0;
				return 4;
			} else {
				i++;
				b32 = b32 * 85 + (v - 33);
				if (i == 5){
					buffer[0] = (byte)((b32 >> 24) & 0xFF);
					buffer[1] = (byte)((b32 >> 16) & 0xFF);
					buffer[2] = (byte)((b32 >>  8) & 0xFF);
					buffer[3] = (byte)((b32      ) & 0xFF);
					return 4;
				}
			}
		}
		// A short final group of i characters yields i-1 bytes. Scaling by 85 to the power 5-i
		// (7225 for i=3) restores full width before the top bytes are taken. An i of 0 returns -1
		// and an i of 1 returns 0.
		if (i == 2){
			b32 = b32 * 614125 + 0xFFFFFF;
		} else if (i == 3){
			b32 = b32 * 7225 + 0xFFFF;
		} else if (i == 4){
			b32 = b32 * 85 + 0xFF;
		}
		if (i >= 2){
			buffer[0] = (byte)((b32 >> 24) & 0xFF);
		}
		if (i >= 3){
			buffer[1] = (byte)((b32 >> 16) & 0xFF);
		}
		if (i >= 4){
			buffer[2] = (byte)((b32 >>  8) & 0xFF);
		}
		return i-1;
	}

}
