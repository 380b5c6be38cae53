/*
 * Output interface with calls to start, set compression and position, write records from a
 * ByteReader, int arrays or byte arrays, flush, and finish; every call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RecordOutput {
   void start() throws IOException;

   void setCompression(int value) throws IOException;

   void flushOutput() throws IOException;

   void setPosition(long position) throws IOException;

   void writeRecord(ByteReader reader, int length) throws IOException;

   void finish() throws IOException;

   void writeInts(int[] values, int count) throws IOException;

   void writeBytes(byte[] bytes, int count) throws IOException;
}
