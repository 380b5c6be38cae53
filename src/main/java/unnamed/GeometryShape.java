/*
 * Writes a font description as a fixed sequence of fields and reads it back in the same order,
 * creating the font object from its numeric type. Equality compares the type, the geometry name,
 * the angle override, the size, the font and the fallback settings. Hashing uses only the name,
 * the type and the override.
 */
package unnamed;

import java.io.IOException;

/**
 * A font that is described by a geometry name and a font type.
 */
public class GeometryShape extends TextFont {
	/**
	 * Overrides the italic angle; {@link Float#NEGATIVE_INFINITY} means the
	 * inherited angle is used.
	 */
	private float limit = Float.NEGATIVE_INFINITY;
	protected int type;
	protected String geometryName;

	public GeometryShape() {
		super(null, null, null, null);
	}

	public GeometryShape(DocumentBuilder defaultSize, CharSource renderedGlyphs, FontSpec fontFamilyAndStyle, FontInfo2 resolutionFlags, SkewSettings hinting) {
		super(defaultSize, renderedGlyphs, fontFamilyAndStyle, resolutionFlags, hinting);
	}

	@Override
	public String name() {
		return "E71D5340-EC0E-46d8-BB34-07C04D94DF36";
	}

	/**
	 * Field order is font size, scale, optional geometry name, type, a presence flag with the
	 * font, the angle override, then a presence flag with the fallback settings. Writing the font
	 * also copies its default size into defaultSize.
	 */
	@Override
	public void visit(final DataWriter w) throws IOException {
		w.writeFloat(this.fontSize);
		w.writeFloat(this.scale);
		w.writeNullableString(this.geometryName);
		w.writeInt(this.type);

		// serialise the actual font data
		if (this.font != null) {
			w.writeBoolean(true);
			((StoredFont) this.font).visit(w);
			this.defaultSize = this.font.getFlags();
		}
		else {
			w.writeBoolean(false);
		}

		w.writeFloat(this.limit);
		if (this.fallbackInfo != null) {
			w.writeBoolean(true);
			this.fallbackInfo.writeTo(w);
		}
		else {
			w.writeBoolean(false);
		}
	}

	@Override
	public void visit(final DataReader r) throws IOException {
		this.fontSize = r.readFloat();
		this.scale = r.readFloat();
		this.geometryName = r.readOptionalString();
		this.type = r.readInt();

		// check there is a value to be read first
		if (r.readBoolean()) {
			// The type read just before selects the class: 0 EmbeddedTrueTypeFont, 1 FontInfo, 2
			// SystemFontRef, 3 GlyphFont, 4 FontRef. The chosen font then reads its own data.
			if (this.type == 0) {
				this.font = new EmbeddedTrueTypeFont();
			}
			else if (this.type == 1) {
				this.font = new FontInfo();
			}
			else if (this.type == 3) {
				this.font = new GlyphFont();
			}
			else if (this.type == 2) {
				this.font = new SystemFontRef();
			}
			else if (this.type == 4) {
				this.font = new FontRef();
			}

			((StoredFont) this.font).visit(r);
		}

		this.limit = r.readFloat();
		if (r.readBoolean()) {
			this.fallbackInfo = new SkewSettings();
			this.fallbackInfo.readFrom(r);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GeometryShape) {
			GeometryShape other = (GeometryShape) obj;
			// Geometry names are not compared for type 2. In every case, the type, angle override,
			// font size, font data and fallback settings must all match.
			if (this.type == other.type && (this.type == 2 || (this.geometryName == null ? other.geometryName == null : this.geometryName.equals(other.geometryName))) && this.limit == other.limit && this.fontSize == other.fontSize && this.font instanceof StoredFont && ((StoredFont) this.font).matches(other.font) && (this.fallbackInfo == null ? other.fallbackInfo == null : other.fallbackInfo != null && this.fallbackInfo.matches(other.fallbackInfo))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.type == 2 || this.geometryName == null) ? 0 : this.geometryName.hashCode());
		result = prime * result + this.type;
		result = prime * result + Float.floatToIntBits(this.limit);
		return result;
	}

	/**
	 * Passing Float.NEGATIVE_INFINITY restores the inherited italic angle.
	 */
	public void setLimit(float limit2) {
		this.limit = limit2;
	}

	@Override
	public float getItalicAngle() {
		return this.limit == Float.NEGATIVE_INFINITY ? super.getItalicAngle() : this.limit;
	}

	public final String getGeometryName() {
		return this.geometryName;
	}
}
