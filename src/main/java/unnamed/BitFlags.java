/*
 * Holds single-bit short masks as instance fields, from 0x2 up to 0x4000, plus a zero value.
 * BIT_2B holds the same value as BIT_2, and no mask exists for 0x1, 0x20, 0x80 or 0x2000.
 */
package unnamed;

public class BitFlags {
	public final short NONE;

	public final short BIT_2;

	public final short BIT_2B;

	public final short BIT_4;

	public final short BIT_8;

	public final short BIT_16;

	public final short BIT_64;

	public final short BIT_256;

	public final short BIT_512;

	public final short BIT_1024;

	public final short BIT_2048;

	public final short BIT_4096;

	public final short BIT_16384;

	public BitFlags() {
		super();
		NONE = 0x0;
		BIT_2 = 0x2;
		BIT_2B = BIT_2;
		BIT_4 = 0x4;
		BIT_8 = 0x8;
		BIT_16 = 0x10;
		BIT_64 = 0x40;
		BIT_256 = 0x100;
		BIT_512 = 0x200;
		BIT_1024 = 0x400;
		BIT_2048 = 0x800;
		BIT_4096 = 0x1000;
		BIT_16384 = 0x4000;
	}

}
