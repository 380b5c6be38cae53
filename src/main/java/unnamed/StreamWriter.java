/*
 * Contract for a writer that is also a CharSource. It appends text to a buffer, writes single
 * bytes, scaled bytes and strings to an OutputStream, and reports its mode, version, document
 * format, enabled, compressed and padded flags.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter extends CharSource
{

    public int appendText(StringBuffer buffer, String text, int offset, boolean flag, boolean extraFlag) throws IOException ;

    public void writeScaled(OutputStream out, byte value, float scale) throws IOException ;

    public void writeString(OutputStream out, String text);

    public boolean writeByte(OutputStream out, byte value) throws IOException ;

    public byte getMode();

    public void flush(OutputStream out);

    public short getVersion();

    public FontInfo2 getDocumentFormat();

    public boolean isEnabled();

    public byte[] getBytes2();

    public byte encodeChar(char ch);

    @Override
    public int getCount();

    public boolean isCompressed();

    public boolean isPadded();

}
