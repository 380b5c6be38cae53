/*
 * Collects the attributes of one font request as public fields, filled through the FontRequest
 * write methods, which mostly store their argument directly, sometimes under a field with a
 * different name. writeArc and writeWord test flag bits to decide which spacing values are kept.
 * buildCacheKey, equals and hashCode each read a different subset of the fields, so a writer can
 * matter to one of them and not to the others.
 */
package unnamed;

import java.util.Map;
import java.util.Vector;

public class FontSpec implements Cloneable, FontRequest {
	public ByteReader glyphMap;
	public int[] widths;
	public byte pitchFamily;
	public float spacing;
	public Vector hints;
	public int weight;
	public TableReader encoding;
	public float stretch;
	public byte rendering;
	public byte charSet;
	public float ascent;
	public float descent;
	public byte decoration;
	public byte underline;
	public int[] codeRanges;
	public byte variant;
	public short flags;
	public String name;
	public Vector children;
	public int glyphIndex = -1;
	public Map properties;
	public Matrix2D transform;
	public int xSpacing;
	public BoundingBox metrics;
	public BufferSet fontTable;
	public String psName;
	public String familyName;
	public float fontSize;

	@Override
	public int getCursorX() {
		return weight;
	}

	@Override
	public int getCursorY() {
		return flags;
	}

	@Override
	public void writeFill(BufferSet buffer) {
		fontTable = buffer;
	}

	@Override
	public void writePen(TableReader source) {
		encoding = source;
	}

	/**
	 * Both spacing fields are cleared first, so each survives only when its bit is set. Flag 0x21
	 * keeps xSp and s, flag 0x01 keeps xSp and leaves spacing at 0, and flag 0 clears both, while
	 * flags always records the whole argument.
	 */
	@Override
	public void writeArc(short flag, float s, int xSp) {
		flags = flag;
		xSpacing = 0;
		spacing = 0f;

		// the flag bits select which of the given values are kept
		if ((flag & 0x1) != 0) {
			xSpacing = xSp;
		}

		if ((flag & 0x20) != 0) {
			spacing = s;
		}
	}

	/**
	 * Appends name, rendering, decoration, underline, xSpacing and spacing in that order. It then
	 * appends either the encoding's table count followed by flags or, when there is no encoding,
	 * the weight. It finishes with glyphMap's hash code when glyphMap is set. A null name is
	 * appended as the text null.
	 */
	public final String buildCacheKey() {
		StringBuilder builder = new StringBuilder();

		builder.append(name);
		builder.append(rendering);
		builder.append(decoration);
		builder.append(underline);
		builder.append(xSpacing);
		builder.append(spacing);

		if (encoding != null) {
			builder.append(encoding.getTableCount());
			builder.append(flags);
		}

		else {
			builder.append(weight);
		}

		if (glyphMap != null) {
			builder.append(glyphMap.hashCode());
		}

		return builder.toString();
	}

	@Override
	public void writeCodePair(byte charSet, byte pitchFamily) {
		this.charSet = charSet;
		this.pitchFamily = pitchFamily;
	}

	@Override
	public void writeBrush(Matrix2D M2D) {
		transform = M2D;
	}

	@Override
	public void writeProperties(Map maps) {
		properties = maps;
	}

	@Override
	public void writeFont(BoundingBox bounds) {
		metrics = bounds;
	}

	/**
	 * Relies on Object.clone, so the copy holds the very same arrays, Vectors, Map and other
	 * object references as the original.
	 */
	@Override
	public Object clone() {
		Object clone = null;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
			// this should never happen
		}
		return clone;
	}

	@Override
	public void writeDepth(int wght) {
		weight = wght;
	}

	/**
	 * Goes through writeArc with zero values, so it records the flags and always leaves xSpacing
	 * and spacing at zero.
	 */
	@Override
	public void writeWord(short word) {
		writeArc(word, 0, 0);
	}

	/**
	 * Equality covers both names, variant, charSet, pitchFamily, flags, weight, stretch,
	 * rendering, decoration and underline; spacing, metrics, transform, tables and the other
	 * references play no part.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		if (obj != null && obj instanceof FontSpec) {
			FontSpec lfa = (FontSpec) obj;
			if ((familyName == null && lfa.familyName == null || (familyName != null && familyName.equals(lfa.familyName))) && (name == null && lfa.name == null || (name != null && name.equals(lfa.name))) && (variant == lfa.variant) && (charSet == lfa.charSet) && (pitchFamily == lfa.pitchFamily) && (flags == lfa.flags) && (weight == lfa.weight) && (stretch == lfa.stretch) && (rendering == lfa.rendering) && (decoration == lfa.decoration) && (underline == lfa.underline)) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void writeText(String name) {
		this.name = name;
	}

	@Override
	public void writeName(String name) {
		familyName = name;
	}

	@Override
	public void writeIndices(int[] codes) {
		widths = codes;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + variant;
		result = prime * result + decoration;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((familyName == null) ? 0 : familyName.hashCode());
		result = prime * result + pitchFamily;
		result = prime * result + underline;
		result = prime * result + rendering;
		result = prime * result + charSet;
		result = prime * result + Float.floatToIntBits(stretch);
		result = prime * result + weight;
		return result;
	}

	@Override
	public void writeLabel(String label) {
		psName = label;
	}

	@Override
	public void writeScaleX(float scaleX) {
		stretch = scaleX;
	}

	@Override
	public void writeScaleY(float scaleY) {
		fontSize = scaleY;
	}

	@Override
	public void writeOffsetX(float ascnt) {
		ascent = ascnt;
	}

	@Override
	public void writeOffsetY(float dsceent) {
		descent = dsceent;
	}

	@Override
	public void writeTransform(ByteReader byteReader) {
		glyphMap = byteReader;
	}

	@Override
	public void writeMode(byte ren) {
		rendering = ren;
	}

	@Override
	public void writeStyle(byte var) {
		variant = var;
	}

	@Override
	public void writeHint(byte decor) {
		decoration = decor;
	}

	@Override
	public void writeRuns(Vector v1) {
		children = v1;
	}

	@Override
	public void writeSegments(Vector segs) {
		hints = segs;
	}

}
