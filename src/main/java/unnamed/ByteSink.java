/*
 * Declares the write operations offered by a byte destination: single bytes, byte arrays, strings,
 * attributes and elements, plus moveTo, begin and end markers, flush and close. Only moveTo,
 * endDocument and write(byte[]) are declared without IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void moveTo(int i, int j);
    void beginWrite() throws IOException;
    void writeAttribute(String name, String value, CacheEntry3 payload) throws IOException;
    void writeNamedAttribute(String name, CacheEntry3 payload) throws IOException;
    void writeElement(PageLayout3 element) throws IOException;
    void endWrite() throws IOException;
    void writeByte(byte b) throws IOException;
    void close() throws IOException;
    void endDocument();
    void flush() throws IOException;
    void writeString(String text) throws IOException;
    void write(byte data[]);
    void write(byte data[], int i) throws IOException;
}
