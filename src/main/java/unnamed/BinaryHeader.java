package unnamed;

public class BinaryHeader extends NdrStructArray
{
	private final ByteBuffer2 versionField = new ByteBuffer2(ByteEncoder.longToBytes(0L));
	private final ByteBuffer2 flagsField = new ByteBuffer2(ByteEncoder.shortToBytes(0));
	private final ByteBuffer2 sizeField = new ByteBuffer2(ByteEncoder.shortToBytes(0));
	private final ByteBuffer2 typeField = new ByteBuffer2(new byte[1]);
	private final ByteBuffer2 reservedField = new ByteBuffer2(new byte[1]);
	private final ByteBuffer2 macField = new ByteBuffer2(new byte[6]);
	private final TypedBase[] fields = { this.versionField, this.flagsField, this.sizeField, this.typeField, this.reservedField, this.macField };

	@Override
	public TypedBase[] getMembers() {
		return this.fields;
	}
	/**
	 * The fields total 8+2+2+1+1+6 = 16 bytes, which is the size of the result; if a field's data
	 * grows, arraycopy overflows.
	 */
	public byte[] toByteArray() {
		byte[] result = new byte[16];
		int pos = 0;
		TypedBase[] children;
		int count = (children = this.fields).length;
		for (int i = 0; i < count; i++) {
			ByteBuffer2 field = (ByteBuffer2)children[i];
			byte[] bytes = field.getData();
			System.arraycopy(bytes, 0, result, pos, bytes.length);
			pos += bytes.length;
		}
		return result;
	}
}
