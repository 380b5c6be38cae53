/*
 * Builds a fixed 12-byte header: G and C, int 6 at offset 2, then shorts 0, 0xffff and 0.
 */
package unnamed;

class DataHeader extends BaseBlock {


	final BlockOwner owner;

	DataHeader(BlockOwner owner) {
		this.owner = owner;
	}

	public byte[] buildHeader() {
		byte[] res = new byte[12];
		putByte(res, 0, 'G');
		putByte(res, 1, 'C');
		putInt(res, 2, 6);
		putShort(res, 6, 0);
		putShort(res, 8, 0xffff);
		putShort(res, 10, 0);
		return res;
	}
}
