/*
 * Output target that writes ints, longs, int arrays, byte arrays and streams, with separate start,
 * beginWriting and finish steps. Every method can throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamSink {
    void writeInt(int value) throws IOException;

    void beginWriting() throws IOException;

    void writeLong(long value) throws IOException;

    void writeStream(DataStream ref, int length) throws IOException;

    void finish() throws IOException;

    void writeInts(int[] values, int count) throws IOException;

    void writeBytes(byte[] data, int length) throws IOException;

    void start() throws IOException;
}
