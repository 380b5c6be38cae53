/*
 * Bit 0x01 of the flags turns on the angle, which is copied from xSpacing, and bit 0x20 turns on
 * the offset. Both values drive equality and round-trip through writeTo and readFrom.
 */
package unnamed;

import java.io.IOException;

/**
 * Skew angle and offset taken from font flags.
 */
public class SkewSettings {
	private int angle = 0;
	private float offset = 0;

	public SkewSettings() {

	}

	/**
	 * 
	 * @param fspec
	 *            The font specification
	 */
	public SkewSettings(final FontSpec fspec) {
		// With this constructor the offset is always 0.02 when bit 0x20 is set; spacing is not
		// consulted.
		offset = (fspec.flags & 0x20) != 0 ? (float) 0.02 : 0;

		if ((fspec.flags & 1) != 0) {
			angle = fspec.xSpacing;
		} else {
			angle = 0;
		}
	}

	/**
	 * Offset and angle are taken from the font specification only where the
	 * font info does not set the same flag.
	 * 
	 * @param fspec
	 * @param fontInfo
	 */
	public SkewSettings(final FontSpec fspec, final FontInfo3 fontInfo) {
		final int flags = fspec.flags;
		final int fiFlags = fontInfo.flags;
		if ((fiFlags & 0x20) == 0
				&& (flags & 0x20) != 0) {
			// Spacing is used as the offset unless it is 0, in which case the offset falls back to
			// 0.02.
			offset = fspec.spacing != 0 ? fspec.spacing : (float) 0.02;
		} else {
			offset = 0;
		}

		if ((fiFlags & 1) == 0
				&& (flags & 1) != 0) {
			angle = fspec.xSpacing;
		} else {
			angle = 0;
		}
	}

	/**
	 * For a FontInfo request: a bold request on a face that is not bold gets the 0.02 offset
	 * (a stroked outline); the request carries no slant, so the angle stays 0.
	 */
	public SkewSettings(final FontInfo request, final FontMetrics face) {
		final int faceWeight = face != null ? face.weightClass : 400;
		offset = request.weight >= 700 && faceWeight < 600 ? (float) 0.02 : 0;
	}

	/**
	 * @return the angle in degrees, 0 if no angle is set
	 */
	public int getAngle() {
		return angle;
	}

	/**
	 * @return the tangent of the angle, 0 if no angle is set
	 */
	public final double getTangent() {
		// The angle is converted from degrees to radians first, so an angle of 45 gives a tangent
		// of about 1.0.
		return angle == 0 ? 0 : Math.tan(Math.toRadians(angle));
	}

	public void writeTo(final DataWriter out) throws IOException {
		// readFrom reads in the same order, int angle then float offset, so both methods must
		// change together.
		out.writeInt(angle);
		out.writeFloat(offset);
	}

	public void readFrom(final DataReader in) throws IOException {
		angle = in.readInt();
		offset = in.readFloat();
	}

	public boolean matches(SkewSettings other) {
		return (angle == other.angle && offset == other.offset);
	}

	@Override
	public boolean equals(final Object obj) {
		boolean rval = false;
		if (obj != null && (obj instanceof SkewSettings)) {
			final SkewSettings other = (SkewSettings) obj;
			rval = other.angle == angle && other.offset == offset;
		}
		return rval;
	}

	@Override
	public int hashCode() {
		// The hash is built from the same two fields that equals compares, so equal settings hash
		// alike.
		return angle * 31 ^ Float.floatToIntBits(offset);
	}

	public float getOffset() {
		return offset;
	}
}
