/*
 * Holds the fields of a logical font record and writes them through DataWriter in a fixed order:
 * five ints, eight bytes, then a 64-byte name. The name is kept as raw bytes; the String
 * constructor encodes it as UTF-16LE, and the byte constructor truncates or zero-pads it to 64
 * bytes, so at most 32 UTF-16 characters survive. equals and hashCode compare field values and
 * name bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class FontDescriptor {

	public int height, width, weight, depth, orientation;
	public byte charSet, outPrecision, clipPrecision, quality;
	public byte pitch, family, reserved1, reserved2;
	
	public byte[] name;
	
	
	/**
	 * The parameter order is height, width, depth, orientation, weight, which differs from the
	 * field order; write also follows the constructor order.
	 */
	public FontDescriptor(int height, int width, int depth, int orientation,
	 int weight, byte charSet, byte outPrecision, byte clipPrecision,
	 byte quality, byte pitch, byte family, byte reserved1, byte reserved2,
	 String name) throws UnsupportedEncodingException {
		this(height, width, depth, orientation, weight, charSet, outPrecision,
		 clipPrecision, quality, pitch, family, reserved1, reserved2,
		 name.getBytes("UTF-16LE"));
	}

	
	public FontDescriptor(int height, int width, int depth, int orientation,
	 int weight, byte charSet, byte outPrecision, byte clipPrecision,
	 byte quality, byte pitch, byte family, byte reserved1, byte reserved2,
	 byte[] name) {
		this.height = height;
		this.width = width;
		this.depth = depth;
		this.orientation = orientation;
		this.weight = weight;
		this.charSet = charSet;
		this.outPrecision = outPrecision;
		this.clipPrecision = clipPrecision;
		this.quality = quality;
		this.pitch = pitch;
		this.family = family;
		this.reserved1 = reserved1;
		this.reserved2 = reserved2;
		// Allocate and initialize the name buffer.
		this.name = new byte[64];
		Arrays.fill(this.name, (byte)0);
		// Example: a 10-character name gives 20 bytes followed by 44 zeros, and a longer array is
		// cut at 64.
		System.arraycopy(name, 0, this.name, 0, Math.min(this.name.length, name.length));
	}


	public void write(DataWriter out) throws IOException {
		out.writeInt(height);
		out.writeInt(width);
		out.writeInt(depth);
		out.writeInt(orientation);
		out.writeInt(weight);
		out.writeByte(charSet);
		out.writeByte(outPrecision);
		out.writeByte(clipPrecision);
		out.writeByte(quality);
		out.writeByte(pitch);
		out.writeByte(family);
		out.writeByte(reserved1);
		out.writeByte(reserved2);
		out.write(name);
	}
	
	
	@Override
	public boolean equals(Object o) {
		boolean equals = false;
		if(o != null && o instanceof FontDescriptor) {
			final FontDescriptor fd = (FontDescriptor)o;
			if(fd != null && fd instanceof FontDescriptor && height == fd.height
			 && width == fd.width && weight == fd.weight
			 && depth == fd.depth && orientation == fd.orientation && charSet == fd.charSet
			 && outPrecision == fd.outPrecision && clipPrecision == fd.clipPrecision
			 && quality == fd.quality && pitch == fd.pitch && family == fd.family
			 && reserved1 == fd.reserved1 && reserved2 == fd.reserved2
			 && name.length == fd.name.length) {
				equals = true;
				// Both names are 64 bytes when built through the constructors, so the loop
				// compares every byte.
				for(int i=0; i!=name.length; i++)
					if(name[i] != fd.name[i]) {
						equals = false;
						break;
					}
			}
		}
		return equals;
	}
	
	
	@Override
	public int hashCode() {
		int val = height ^ (weight * 31) ^ depth ^ orientation ^ weight;
		// Byte fields are sign-extended before shifting, so a negative byte also flips the higher
		// bits.
		val = val ^ (charSet + (outPrecision << 8) + (clipPrecision << 16) + (quality << 24));
		val = val ^ (pitch + (family << 8) + (reserved1 << 16) + (reserved2 << 24));
		if(name != null)
			val = val ^ Arrays.hashCode(name);
		return val;
	}
}
