/*
 * A persistable font scaler that adds a name, a type code, an optional base font, a threshold and
 * an optional render state to the inherited font fields. writeTo and readFrom share one field
 * order, and the type code read from the stream picks which concrete font class readFrom builds.
 * The threshold starts at negative infinity to mean "not set", and in that state getItalicAngle
 * defers to the superclass. equals and hashCode compare only a subset of fields.
 */
package unnamed;

import java.io.IOException;

public class EffectShape extends FontScaler {
    protected String name;
    protected int type;
    /**
     * Negative infinity is the "unset" marker. Any other value, whether from setThreshold or from
     * readFrom, replaces the inherited italic angle.
     */
    private float threshold;

    public EffectShape() {
        // Starts with every collaborator null, ready for readFrom or the setters to fill it.
        super(null, null, null, null);
        this.threshold = Float.NEGATIVE_INFINITY;
    }

    public EffectShape(final GraphicsWriter graphicsWriter, final FontFace fontFace, final FontInfo fontInfo, final SelectionState fontOp, final SkewSettings renderState) {
        super(graphicsWriter, fontFace, fontInfo, fontOp, renderState);
        this.threshold = Float.NEGATIVE_INFINITY;
    }

    @Override
    public String describe() {
        return "E71D5340-EC0E-46d8-BB34-07C04D94DF36";
    }

    @Override
    public void writeTo(final DataWriter dataWriter) throws IOException {
        // The order of these writes is the stream format. readFrom reads the fields back in the
        // same order, so a change here must be mirrored there.
        dataWriter.writeFloat(this.fontSize);
        dataWriter.writeFloat(this.scale);
        dataWriter.writeNullableString(this.name);
        dataWriter.writeInt(this.type);
        // A boolean flag comes before each optional part, so the reader knows whether a body
        // follows.
        if (this.baseFont != null) {
            dataWriter.writeBoolean(true);
            ((PersistentFont) this.baseFont).writeTo(dataWriter.toEndianWriter());
            // Writing also copies the base font's weight into defaultWidth as a side effect.
            this.defaultWidth = this.baseFont.getWeight();
        }
        else {
            dataWriter.writeBoolean(false);
        }
        dataWriter.writeFloat(this.threshold);
        if (this.renderState != null) {
            dataWriter.writeBoolean(true);
            this.renderState.writeTo(dataWriter);
        }
        else {
            dataWriter.writeBoolean(false);
        }
    }

    @Override
    public void readFrom(final DataReader dataReader) throws IOException {
        this.fontSize = dataReader.readFloat();
        this.scale = dataReader.readFloat();
        this.name = dataReader.readOptionalString();
        this.type = dataReader.readInt();
        // The saved type code selects the font class: 0, 1, 2, 3 and 4 each map to a different
        // class, and the order of the checks does not matter.
        if (dataReader.readBoolean()) {
            if (this.type == 0) {
                this.baseFont = new EmbeddedFont3();
            }
            else if (this.type == 1) {
                this.baseFont = new FontData();
            }
            else if (this.type == 3) {
                this.baseFont = new CachedFont();
            }
            else if (this.type == 2) {
                this.baseFont = new Type3FontData();
            }
            else if (this.type == 4) {
                this.baseFont = new LazyFontReference();
            }
            ((PersistentFont) this.baseFont).readFrom(dataReader);
        }
        // The threshold is always written, even when unset. An unset value is stored as negative
        // infinity, so reading it back restores the unset state.
        this.threshold = dataReader.readFloat();
        if (dataReader.readBoolean()) {
            (this.renderState = new SkewSettings()).readFrom(dataReader);
        }
    }

    public boolean equals(final Object o) {
        if (o instanceof EffectShape) {
            final EffectShape other = (EffectShape) o;
            // A null name or renderState matches only null. scale and defaultWidth
            // do not take part.
            if ((this.name == null ? other.name == null : this.name.equals(other.name)) && this.type == other.type && this.threshold == other.threshold && this.fontSize == other.fontSize && this.baseFont instanceof PersistentFont && ((PersistentFont) this.baseFont).matches(other.baseFont) && (this.renderState == null ? other.renderState == null : this.renderState.matches(other.renderState))) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        if (this.name == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.name.hashCode();
        }
        // Uses only name, type and threshold, which equals also compares, so equal objects get
        // equal hashes. For example, a null name, type 1 and an unset threshold give (0+31)*31+1 =
        // 962, then 962*31 = 29822, plus floatToIntBits(-inf) = -8388608, for a hash of -8358786.
        return ((hashCode + 31) * 31 + this.type) * 31 + Float.floatToIntBits(this.threshold);
    }

    public void setThreshold(final float threshold) {
        this.threshold = threshold;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public float getItalicAngle() {
        // An exact comparison with the marker. Only the untouched default, or an explicit negative
        // infinity, falls back to the superclass.
        if (this.threshold == Float.NEGATIVE_INFINITY) {
            return super.getItalicAngle();
        }
        return this.threshold;
    }
}
