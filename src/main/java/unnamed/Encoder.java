/*
 * A font as the drivers write it: its mode and encoding flags, and the calls that write its header,
 * selection and glyphs to an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder extends FontFace {
    int readText(StringBuffer buffer, String text, int offset, boolean startOfLine, boolean force);

    void writeScaled(OutputStream out, byte code, float size) throws IOException;

    void writeString(OutputStream out, String name);

    boolean writeFlag(OutputStream out, byte code) throws IOException;

    void writeTo(OutputStream out);

    byte getMode();

    short getLength();

    SelectionState getMetadata();

    byte[] getData();

    byte encodeChar(char ch);

    boolean isReady();

    boolean isEnabled();

    boolean isValid();

    boolean isCompressed();
}
