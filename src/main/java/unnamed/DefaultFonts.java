/*
 * The printer's built-in font families that a painter starts with: for each, the PostScript names
 * of its regular, bold, bold-italic and italic faces, used both as file names and as keys, and each
 * face's header metrics and glyph map holders, whose tables FontEntry loads from Metrics/Standard.dfm.
 */
package unnamed;

import java.util.Vector;

public class DefaultFonts {
    private static final String[][] FAMILIES = {
        {"Times", "Times-Roman", "Times-Bold", "Times-BoldItalic", "Times-Italic"},
        {"Helvetica", "Helvetica", "Helvetica-Bold", "Helvetica-BoldOblique", "Helvetica-Oblique"},
        {"Courier", "Courier", "Courier-Bold", "Courier-BoldOblique", "Courier-Oblique"},
        {"Symbol", "Symbol", "Symbol", "Symbol", "Symbol"},
    };

    /**
     * Per face (regular, bold, bold-italic, italic): units per em, bounding box, hhea ascender,
     * line gap, descender and widest advance, OS/2 average width, strikeout size and position,
     * PANOSE family and serif style, typographic ascender, descender and line gap, post underline
     * position and thickness, fixed pitch, glyph count; the DFM encoding table's index.
     */
    private static final int[][][] FACES = {
        {{1000, -168, -281, 1000, 1053, 683, 200, -317, 1028, 629, 50, 270, 0, 0, 683, 317, 200, -107, 50, 0, 855},
         {1000, -168, -341, 1079, 1044, 676, 200, -324, 1126, 651, 69, 275, 0, 0, 676, 324, 200, -109, 69, 0, 855},
         {1000, -200, -324, 1154, 972, 699, 200, -301, 1126, 637, 69, 269, 0, 0, 699, 301, 200, -109, 69, 0, 855},
         {1000, -169, -270, 1085, 951, 683, 200, -317, 1043, 620, 50, 258, 0, 0, 683, 317, 200, -105, 50, 0, 855}, {125}},
        {{1000, -210, -299, 1032, 1075, 729, 200, -271, 1094, 639, 50, 309, 0, 0, 729, 271, 200, -151, 50, 0, 855},
         {1000, -188, -307, 1069, 1070, 729, 200, -271, 1124, 660, 69, 315, 0, 0, 729, 271, 200, -155, 69, 0, 855},
         {1000, -144, -309, 1196, 1073, 900, 200, -250, 1146, 660, 69, 315, 0, 0, 900, 250, 200, -111, 69, 0, 855},
         {1000, -144, -284, 1154, 1070, 900, 200, -250, 1094, 639, 50, 309, 0, 0, 900, 250, 200, -151, 50, 0, 855}, {125}},
        {{1000, -161, -317, 761, 933, 603, 200, -397, 600, 600, 51, 250, 0, 0, 603, 397, 200, -91, 51, 1, 855},
         {1000, -161, -393, 761, 1007, 603, 200, -397, 600, 600, 110, 253, 0, 0, 603, 397, 200, -88, 110, 1, 855},
         {1000, -161, -393, 844, 997, 603, 200, -397, 600, 600, 110, 253, 0, 0, 603, 397, 200, -88, 110, 1, 855},
         {1000, -161, -317, 792, 933, 603, 200, -397, 600, 600, 51, 250, 0, 0, 603, 397, 200, -91, 51, 1, 855}, {125}},
        {{1000, -180, -293, 1090, 1010, 778, 0, -222, 1042, 500, 46, 227, 5, 5, 778, 222, 0, -229, 46, 0, 191}, null, null, null, {197}},
    };

    /** The Windows family that each printer family stands in for, the name documents and FontTable2 give. */
    private static final String[] WINDOWS_NAMES = {"Times-New-Roman", "Arial", "Courier-New", "Symbol"};

    public Vector fonts = new Vector();

    public DefaultFonts() {
        for (int i = 0; i < FAMILIES.length; i++) {
            String[] f = FAMILIES[i];
            FontEntry entry = new FontEntry(f[0], f[1], f[1], f[2], f[2], f[3], f[4], f[4], f[1],
                    10.0, false, false, null);
            entry.familyName = WINDOWS_NAMES[i];
            entry.index = i;
            int[][] h = FACES[i];
            // A family with one face uses it for every style.
            entry.setRegularMetrics(header(h[0]));
            entry.setRegularGlyphs(new TextRecord((short) 0, (short) 0, (short) 0, (short) 0, (short) 0, h[0][20], "Type1", (short) h[4][0]));
            entry.setBoldMetrics(h[1] != null ? header(h[1]) : entry.regularMetrics);
            entry.setBoldGlyphs(h[1] != null ? entry.regularGlyphs.copy() : entry.regularGlyphs);
            entry.setBoldItalicMetrics(h[2] != null ? header(h[2]) : entry.regularMetrics);
            entry.setBoldItalicGlyphs(h[2] != null ? entry.regularGlyphs.copy() : entry.regularGlyphs);
            entry.setItalicMetrics(h[3] != null ? header(h[3]) : entry.regularMetrics);
            entry.setItalicGlyphs(h[3] != null ? entry.regularGlyphs.copy() : entry.regularGlyphs);
            fonts.addElement(entry);
        }
    }

    private static FontHeader header(int[] h) {
        FontHeader m = new FontHeader();
        m.scale = (short) h[0];
        m.pivotX = (short) h[1];
        m.pivotY = (short) h[2];
        m.cropX = (short) h[3];
        m.cropY = (short) h[4];
        m.widthA = (short) h[5];
        // as TrueTypeLoader fills them from hhea: widthB the descender's size, spaceA the line gap
        m.widthB = (short) Math.abs(h[7]);
        m.spaceA = (short) h[6];
        m.shiftX = (short) h[8];
        m.shiftY = (short) h[9];
        m.lengthC = (short) h[10];
        m.lengthB = (short) h[11];
        m.flagA = (byte) h[12];
        m.flagB = (byte) h[13];
        m.heightA = (short) h[14];
        m.heightB = (short) h[15];
        m.spaceB = (short) h[16];
        m.weight = (short) h[17];
        m.lengthA = (short) h[18];
        m.lengthN = (short) h[19];
        m.extraCount = h[20];
        m.glyphCount = h[20];
        return m;
    }
}
