/*
 * Description of one font face as the font matcher and the PCL font header see it: names, style,
 * weight, pitch, the character sets it covers, and its vertical metrics in font units (taken from
 * the TrueType head, hhea, OS/2 and post tables, or set to defaults).
 */
package unnamed;

import java.util.Vector;

public class FontInfo3 {
    public String name;
    public String familyName;
    public String styleName;
    public String fontName;
    public byte family;
    public byte pitch;
    public byte charSet;
    public byte pitchFamily;
    public short flags;
    public short styleFlags;
    public short weight;
    public int emHeight;
    public int unitsPerEm;
    public int pixelHeight;
    public short pixelWidth;
    public short ascent;
    public short descent;
    public int os2Ascent;
    public int os2Descent;
    public short averageCharWidth;
    public short subscriptXSize;
    public short subscriptYSize;
    public short subscriptXOffset;
    public short subscriptYOffset;
    public short superscriptXSize;
    public short superscriptYSize;
    public short superscriptXOffset;
    public short superscriptYOffset;
    public short strikeoutSize;
    public short strikeoutPosition;
    public short underlinePosition;
    public short underlineThickness;
    public short firstCharIndex;
    public int maxCharCode;
    public char padCharCode;
    public char fillCharCode;
    public char firstChar;
    public char lastChar;
    public char defaultChar;
    public char breakChar;
    public byte uniformCaps;
    public byte uniformSize;
    public byte uniformDescender;
    public byte uniformScale;
    public short ascenderAdjust;
    public short descenderAdjust;
    public int headLeft;
    public short headRight;
    /**
     * Character set codes that the face covers, each kept once in the order first added.
     */
    public final Vector charsets = new Vector();

    public void setFamily(byte family) {
        this.family = family;
    }

    public void addCharset(byte code) {
        Byte value = Byte.valueOf(code);
        if (!charsets.contains(value)) {
            charsets.addElement(value);
        }
    }

    public void addCodes(Byte[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                addCharset(codes[i].byteValue());
            }
        }
    }
}
