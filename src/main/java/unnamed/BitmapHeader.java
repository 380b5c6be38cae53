/*
 * Builds a 10-byte block: the characters 'B' and 'R', a 4-byte length holding 4, then originX and
 * originY as 2-byte values.
 */
package unnamed;

class BitmapHeader extends BaseBlock
{

	private int originX;
	private int originY;

	final Type3FontWriter owner;

	BitmapHeader(Type3FontWriter owner) {
		super();
		this.owner = owner;
	}//end ctor

	public byte[] toBytes()
	{
		final int len = 10;
		final byte[] base = new byte[len];
		int idx = 0;
		putByte(base, idx++, 'B');
		putByte(base, idx++, 'R');
		// The length 4 counts the two 2-byte origin values that follow.
		putInt(base, idx, 4);//len
		idx += 4;
		putShort(base, idx, originX);
		idx+=2;
		putShort(base, idx, originY);
		idx+=2;
		return base;
	}//end toBytes


	public void setOrigin(float originX, float originY)
	{
		// The casts truncate toward zero; -1.7 is stored as -1.
		this.originX = (int)originX;
		this.originY = (int)originY;
	}//end setOrigin
}//end class BitmapHeader
