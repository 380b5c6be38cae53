package unnamed;

import java.io.IOException;

/**
 * Sequential reader over binary data that can also seek and report its position; the typed reads
 * can also fail with a format error.
 */
public interface DataStream
{
    long getPosition();
    
    byte readByte() throws IOException;
    
    double readDouble() throws IOException, DataFormatException2;
    
    float readFloat() throws IOException, DataFormatException2;
    
    short readShort() throws IOException, DataFormatException2;
    
    int readInt() throws IOException, DataFormatException2;
    
    byte[] readBytes(final int length) throws IOException;
    
    int readChar() throws IOException, DataFormatException2;
    
    String readString(final int length) throws IOException;
    
    long readLong() throws IOException, DataFormatException2;
    
    /**
     * The meaning of origin is left to implementations. A position that the data cannot reach
     * may fail with a format error, which callers catch as FormatException2.
     */
    void seek(final long offset, final int origin) throws DataFormatException2;
    
    /**
     * Returns how many bytes were read, which may be fewer than length.
     */
    int readInto(final byte[] buffer, final int length) throws IOException;
    
    void close() throws IOException;
    
    void setLittleEndian(final boolean littleEndian);
    
    int read(final byte[] buffer) throws IOException;
    
    void open() throws IOException;
}
