/*
 * Font header descriptor of a PCL XL TrueType font: format 0, portrait, Roman-8 (277), TrueType
 * scaling (1), variety 0 and the number of characters, eight bytes.
 */
package unnamed;

class CountRecord extends BaseBlock {

	private final int count;

	CountRecord(int count) {
		this.count = count;
	}

	public byte[] toBytes() {
		byte[] data = new byte[8];
		putByte(data, 0, 0);
		putByte(data, 1, 0);
		putShort(data, 2, 277);
		putByte(data, 4, 1);
		putByte(data, 5, 0);
		putShort(data, 6, count);
		return data;
	}
}
