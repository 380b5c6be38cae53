/*
 * The printer's built-in font families that a painter starts with: for each, the PostScript names
 * of its regular, bold, bold-italic and italic faces, used both as file names and as keys.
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

    public Vector fonts = new Vector();

    public DefaultFonts() {
        for (int i = 0; i < FAMILIES.length; i++) {
            String[] f = FAMILIES[i];
            FontEntry entry = new FontEntry(f[0], f[1], f[1], f[2], f[2], f[3], f[4], f[4], f[1],
                    10.0, false, false, null);
            entry.familyName = f[0];
            entry.index = i;
            fonts.addElement(entry);
        }
    }
}
