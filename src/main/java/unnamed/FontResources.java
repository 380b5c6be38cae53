/*
 * The checksum that the built-in metrics file (Metrics/Standard.dfm) must carry: a CRC-32 over the
 * family and face names of the default font table, so a metrics file built for another font table
 * is refused by FontCache.
 */
package unnamed;

import java.util.Vector;
import java.util.zip.CRC32;

public class FontResources {

    public static long computeFontChecksum() {
        CRC32 crc = new CRC32();
        Vector fonts = new DefaultFonts().fonts;
        for (int i = 0; i < fonts.size(); i++) {
            FontEntry entry = (FontEntry) fonts.elementAt(i);
            String[] names = { entry.familyName, entry.baseName, entry.regularKey, entry.boldKey,
                    entry.italicKey, entry.boldItalicKey };
            for (int n = 0; n < names.length; n++) {
                if (names[n] != null) {
                    crc.update(names[n].getBytes());
                }
                crc.update(0);
            }
        }
        return crc.getValue();
    }

    public static long getDefault() {
        return computeFontChecksum();
    }
}
