/*
 * Static holder for one process-wide PartResolver that readFont delegates to: it opens a file or
 * socket connection by its URL (StreamOpener).
 */
package unnamed;

import java.io.IOException;

public abstract class FontRegistry2 {

    /** Set the reader object */
    public static void setFontReader(PartResolver fontReader) {
        FontRegistry2.fontReader = fontReader;
    }
    
    public static ResourceHandle readFont(String configPath) throws IOException {
        // setFontReader must be called first; otherwise the null reader throws
        // NullPointerException.
        return FontRegistry2.fontReader.resolvePart(configPath);
    }
    
    private static PartResolver fontReader;
}
