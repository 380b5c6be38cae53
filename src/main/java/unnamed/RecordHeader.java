/*
 * Reads a record header from a ByteReader and writes headers back as eight big-endian bytes. The
 * header holds two version numbers and a data position.
 */
package unnamed;

import java.io.IOException;

public class RecordHeader {
	public int majorVersion;
	public int minorVersion;
	public long dataLength;
	public int format;

	public RecordHeader() {
		// A fresh header gets a dataLength of size() + 4, that is 12.
		dataLength = size() + 4;
	}

	public RecordHeader(ByteReader byteReader, long currentOffset)
			throws IOException, EndOfDataException {
		majorVersion = byteReader.readUnsignedShort();
		minorVersion = byteReader.readUnsignedShort();

		long fileoffset = byteReader.readOffset32();
		long savedPosition = byteReader.getPosition();

		// The 32-bit offset is relative to currentOffset. For example, offset 16 with
		// currentOffset 100 seeks to 116, stores 116 as dataLength and reads format there. The
		// reader then seeks back to just after the offset field.
		byteReader.seek(fileoffset + currentOffset, 0);
		
		dataLength = byteReader.getPosition();
		format = byteReader.readUnsignedShort();
		byteReader.seek(savedPosition, 0);
	}

	/**
	 * Writes the low 16 bits of each version and the low 32 bits of dataLength, high byte first;
	 * format is not written.
	 */
	int writeTo(byte outBuffer[], int offset) {
		outBuffer[offset] = (byte) (majorVersion >> 8);
		outBuffer[offset + 1] = (byte) majorVersion;
		outBuffer[offset + 2] = (byte) (minorVersion >> 8);
		outBuffer[offset + 3] = (byte) minorVersion;
		outBuffer[offset + 4] = (byte) (int) (dataLength >> 24);
		outBuffer[offset + 5] = (byte) (int) (dataLength >> 16);
		outBuffer[offset + 6] = (byte) (int) (dataLength >> 8);
		outBuffer[offset + 7] = (byte) (int) dataLength;
		return size();
	}

	int size() {
		return 8;
	}
}
