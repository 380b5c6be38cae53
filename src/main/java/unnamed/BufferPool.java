/*
 * Size of the buffers that HTTP bodies are read and copied in.
 */
package unnamed;

public class BufferPool {

    public static final int bufferSize() {
        return 8192;
    }
}
