/*
 * One part of an RPC request or response: NdrCodec and NdrSerializer both encode their node tree
 * to bytes and decode it back from a reader.
 */
package unnamed;

import java.io.IOException;

public interface CodecBinding {
    byte[] encode() throws IOException;

    void decode(DataReader reader) throws IOException;
}
