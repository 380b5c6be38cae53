package unnamed;

import java.io.IOException;
import java.util.Stack;

public class LzwDecoder extends ChunkedInputStream {
	private static final int TABLE_SIZE = 0x1000; // 4096

	private static final int CLEAR_CODE = 0x0100; // 256
	private static final int ENDOFDATA_CODE = 0x0101; // 257

	private BitStream bits;

	private ChainNode[] table;
	private int nextCode;
	private int codeSize;
	private int earlyChange;

	private int prevCode, code;
	private boolean first;

	public LzwDecoder(BitStream in, ContextStore p,
	                  SyncHashTable params) {
		bits = in;
		earlyChange = 1;

		/**
		 * check the parameters
		 */
		SyncHashTable subParms = p.getSubDictionary(params, "DecodeParms");

		if (subParms != null) {
			Number early = p.getNumber(subParms, "EarlyChange");

			if (early != null) {
				earlyChange = early.intValue();
			}
		}

		/**
		 * remaining variables
		 */
		code = prevCode = 0;
		first = true;

		/**
		 * setup for decoding
		 */
		initTable();

		setBufferSize(TABLE_SIZE);
	}

	/**
	 * Ensures that the internal buffer is big enough,
	 * and extends it if necessary
	 */
	private void writeByte(byte d, int pos) {
		byte[] newBuffer;

		if (pos >= buffer.length) {
			newBuffer = new byte[buffer.length * 2];
			System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
			buffer = newBuffer;
		}

		/**
		 * write the byte
		 */
		buffer[pos] = d;
	}

	/**
	 * builds the initial decompression table
	 */
	private void initTable() {
		codeSize = 9;
		// the first code after a reset adds a placeholder entry at 257
		nextCode = 257;
		table = new ChainNode[TABLE_SIZE];

		for (int i = 0, data = 0; i < 256; i++) {
			table[data++] = new ChainNode(null, (byte) i);
		}
	}

	@Override
	protected int fillChunk() throws java.io.IOException {
		int written = 0;
		ChainNode node;

		if (first) {
			first = false;
			code = bits.readBits(codeSize);
			prevCode = code;
		} else if (bits.isEof()) {
			return -1;
		}

		do {
			/**
			 * reset all variables
			 */
			if (code == CLEAR_CODE) {
				initTable();
			} else if (code != ENDOFDATA_CODE) {
				if (table[code] != null) {
					/**
					 * already in the table, write the tail
					 */
					Stack nodes = new Stack();
					table[code].pushChain(nodes);

					/**
					 * pop the first off the stack
					 */
					node = (ChainNode) nodes.pop();

					writeByte(node.tag, written);
					written++;
					byte first = node.tag;

					/**
					 * write the remaining bytes
					 */
					while (!nodes.empty()) {
						node = (ChainNode) nodes.pop();

						writeByte(node.tag, written);
						written++;
					}

					if (nextCode < TABLE_SIZE) {
						table[nextCode++] = new ChainNode(table[prevCode], first);
					}
				} else {
					/**
					 * not in the table, so write the last value
					 * plus the tail
					 */
					if (code != nextCode) {
						throw new RuntimeException("LZWDecode failure");
					}

					Stack nodes = new Stack();
					table[prevCode].pushChain(nodes);

					node = (ChainNode) nodes.pop();
					writeByte(node.tag, written);
					written++;

					byte first = node.tag;

					while (!nodes.empty()) {
						node = (ChainNode) nodes.pop();
						writeByte(node.tag, written);
						written++;
					}

					writeByte(first, written);
					written++;

					table[code] = new ChainNode(table[prevCode], first);
					nextCode++;
				}
			} else {
				// reached end of the data
				break;
			}

			/**
			 * increase the code size to match
			 */
			if ((codeSize < 12) && (nextCode == ((1 << codeSize) - earlyChange))) {
				++codeSize;
			}

			prevCode = code;
			code = bits.readBits(codeSize);
		} while ((!bits.isEof()) && (written < (buffer.length - 512)));

		return written;
	}

	@Override
	public void close() throws IOException {
		super.close();

		if (bits != null) {
			bits.close();
			bits = null;
		}
	}
}
