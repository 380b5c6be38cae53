/*
 * Reads a font face element's charset, panose, pitchFamily and typeface attributes into public
 * fields when the start tag arrives. It converts the two byte values with parseByte and panose
 * with parseHexOrNull, then hands the tag to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypefaceElement
        extends ElementBase {
    public Byte charset;
    public Byte pitchFamily;
    public byte[] panose;
    public String typeface;

    public TypefaceElement(final int n, final int n2) {
        super(n, n2);
    }

    public void setPanose(final byte[] panose) {
        this.panose = panose;
    }

    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement) {
        super.attachChild(n, n2, childElement);
    }

    public void setCharset(final Byte charset) {
        this.charset = charset;
    }

    public void setPitchFamily(final Byte pitchFamily) {
        this.pitchFamily = pitchFamily;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        // Attributes are looked up by qualified name, so each matches only when written
        // unprefixed; a missing one leaves its field null.
        final String value = attributes.getValue("charset");
        if (value != null) {
            this.setCharset(parseByte(value));
        }
        final String value2 = attributes.getValue("panose");
        if (value2 != null) {
            this.setPanose(parseHexOrNull(value2));
        }
        final String value3 = attributes.getValue("pitchFamily");
        if (value3 != null) {
            this.setPitchFamily(parseByte(value3));
        }
        final String value4 = attributes.getValue("typeface");
        if (value4 != null) {
            this.setTypeface(value4);
        }
        // Runs after the fields are set, so the base class sees the parsed values.
        super.startElement(s, s2, s3, attributes);
    }

    public void setTypeface(final String typeface) {
        this.typeface = typeface;
    }
}
