/*
 * A font that the PostScript driver downloads to the printer: it names its resource for a slot,
 * writes its descriptor and font file, and encodes text for it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface PostScriptFont {
    String encodeResourceName(byte slot);

    int appendHexText(StringBuffer buffer, String text, int start, boolean excludeFirstChar, boolean excludeLastChar);

    boolean writeFontDescriptor(OutputStream stream, byte slot) throws IOException;

    void writeFontFile(OutputStream outputStream);

    void writeText(OutputStream stream, String text);
}
