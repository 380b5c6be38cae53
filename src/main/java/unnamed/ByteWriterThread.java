/*
 * Writes one slice of a byte array to the owner's output on its own thread. On success it sets
 * written; an IOException is logged instead.
 */
package unnamed;

import java.io.IOException;

class ByteWriterThread extends Thread {
    private final byte[] data;

    private final int offset;

    private final int len;

    /**
     * Set only after the write returns, so it stays false when output is null or the write throws.
     */
    boolean written;

    final OutputHolder owner;

    ByteWriterThread(OutputHolder owner, byte[] data, int offset,
            int len) {
        super();
        this.owner = owner;
        this.data = data;
        this.offset = offset;
        this.len = len;
    }

    @Override
    public void run() {
        if (owner.output != null) {
            try {
                owner.output.write(data, offset, len);
                written = true;
            } catch (IOException e) {
                Log.error(e);
            }
        }
    }
}
