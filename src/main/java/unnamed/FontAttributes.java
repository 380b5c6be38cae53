/*
 * One record of the bundled font-attribute file attrib.dat, which the EMF driver pairs with the
 * offset of the same font's widths in metrics.dat. A record holds, as DataWriter writes them: the
 * family, style and PostScript names, an optional list of alternate names, the weight, character
 * set, pitch and family byte, style flags, units per em, ascent and descent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FontAttributes implements FontSource {
    private final FontInfo2 fontInfo;

    private FontAttributes(FontInfo2 fontInfo) {
        this.fontInfo = fontInfo;
    }

    /**
     * Reads the next record. At the end of the file the first read throws EOFException, which
     * ends the caller's list.
     */
    public static final FontAttributes read(InputStream in) throws IOException {
        DataReader reader = new DataReader(in);
        FontInfo3 face = new FontInfo3();
        face.familyName = reader.readString();
        face.styleName = reader.readString();
        face.fontName = reader.readString();
        face.name = face.familyName;
        String[] altNames = reader.readOptionalStringArray();
        face.weight = reader.readShort();
        face.charSet = reader.readByte();
        face.addCharset(face.charSet);
        face.pitchFamily = reader.readByte();
        face.styleFlags = reader.readShort();
        face.unitsPerEm = reader.readUnsignedShort();
        face.ascent = reader.readShort();
        face.descent = reader.readShort();

        FontInfo2 info = new FontInfo2(face.fontName);
        info.load(face);
        info.familyName = face.familyName;
        info.postScriptName = face.fontName;
        info.weight = face.weight;
        info.unitsPerEm = face.unitsPerEm;
        if (altNames != null) {
            info.setAltNames(altNames);
        }
        return new FontAttributes(info);
    }

    @Override
    public FontInfo2 getFontInfo() {
        return fontInfo;
    }

    /**
     * A record of the attribute file is measured from its metrics only; no render factory stands
     * behind it.
     */
    @Override
    public RenderFactory getRenderFactory() {
        return null;
    }
}
