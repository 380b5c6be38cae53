/*
 * Holds a fixed-layout binary header and moves it to and from a stream. writeTo and readFrom walk
 * the fields in the same order, so a header written by one is read back field for field by the
 * other. Setters cut values to the width that is written: 16 bits for attributes, counts and
 * checksum, and 8 bits for flags.
 */
package unnamed;

import java.io.IOException;

public class FileHeader3 {

	/**
	 * Drawn once per class load, so every header created afterwards starts with the same seed
	 * until readFrom overwrites it.
	 */
	private static final short randomSeed = (short) (65536.0d*Math.random());
	/**
	 * The array is final but readFrom fills it in place, so after a read writeTo emits the magic
	 * that was read.
	 */
	private final byte magic [] = {(byte)0xff,'S','M','B'};
	private byte version;
	private int totalSize;
	private short flags;
	private int attributes;
	private short reserved1;
	private final byte signature [] = new byte[8];
	private short reserved2;
	private short rowCount;
	private short seed =randomSeed;
	private short columnCount;
	private short checksum;
	public final int getChecksum() {
		return checksum;
	}
	
	public final void setAttributes(int attributes) {
		// Masked to 16 bits and so never negative, which isFlagBitSet relies on;
		// addAttributes(0x18000) sets only 0x8000.
		this.attributes = attributes&0xffff;
	}

	public final void addAttributes(int attributes) {
		this.attributes |= (attributes&0xffff);
	}
	
	public final void removeAttributes(int attributes) {
		this.attributes &= ~(attributes&0xffff);
	}	

	public final void setRowCount(int rows) {
		// Keeps the low 16 bits: 70000 becomes 4464, and 65535 is stored as -1, which getRowCount
		// then returns.
		rowCount = (short) (rows&0xffff);
	}
	
	public final void setColumnCount(int columns) {
		columnCount = (short) (columns&0xffff);
	}
	public final void setChecksum(int checksum) {
		this.checksum = (short) (checksum&0xffff);
	}
	/**
	 * Writes the header data
	 * @param output destination
	 * @throws java.io.IOException if write fails
	 */

	public void writeTo(DataWriter output) throws IOException {
		output.write(magic);
		output.writeByte(version);
		output.writeInt(totalSize);
		output.writeByte(flags);
		output.writeShort(attributes);
		output.writeShort(reserved1);
		output.write(signature);
		output.writeShort(reserved2);
		output.writeShort(rowCount);
		output.writeShort(seed);
		output.writeShort(columnCount);
		output.writeShort(checksum);
	}
	
	public final void setFlags(short flags) {
		// Keeps only the low 8 bits, matching the single byte that writeTo writes.
		this.flags = (short) (flags&0xff);
	}
	
	/**
	 * Reads the header data
	 * @param input source
	 * @throws java.io.IOException if read fails
	 */

	public void readFrom(DataReader input) throws IOException {
		input.read(magic);
		version = input.readByte();
		totalSize = input.readInt();
		flags = (short) (input.readByte()&0xff);
		attributes = input.readShort()&0xffff;
		reserved1 = input.readShort();
		input.read(signature);  // signature data
		reserved2 = input.readShort();
		rowCount = input.readShort();
		seed = input.readShort();
		columnCount = input.readShort();
		checksum = input.readShort();
	}

	/**
	 * Returns the internal array, so writes to it change the header.
	 */
	public byte[] getSignature() {
		return signature;
	}
	
	public void setSignature(byte[] sig) {
		// Copies at most the 8 signature bytes; a shorter array leaves the remaining bytes
		// unchanged.
		System.arraycopy(sig,0,signature,0,Math.min(sig.length,signature.length));
	}
	
	public final void setVersion(byte version) {
		this.version = version;
	}

	public final boolean isFlagBitSet() {
		// Tests the top bit of the 16-bit attributes.
		return (attributes&0x8000)>0;
	}
	public final int getTotalSize() {
		return totalSize;
	}
	
	public final byte getVersion() {
		return version;
	}
	public final short getFlags() {
		return flags;
	}
	public final int getAttributes() {
		return attributes;
	}
	
	public final int getRowCount() {
		return rowCount;
	}
	
	public final int getColumnCount() {
		return columnCount;
	}
}
