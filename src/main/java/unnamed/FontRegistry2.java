/*
 * Static holder for one process-wide FontReader that readFont delegates to.
 */
package unnamed;

import java.io.IOException;

public abstract class FontRegistry2 {

    /** Set the reader object */
    public static void setFontReader(FontReader fontReader) {
        FontRegistry2.fontReader = fontReader;
    }
    
    public static FontData readFont(String configPath) throws IOException {
        // setFontReader must be called first; otherwise the null reader throws
        // NullPointerException.
        return FontRegistry2.fontReader.load(configPath);
    }
    
    private static FontReader fontReader;
}
