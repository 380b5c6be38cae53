/*
 * Abstract holder for the description of a binary block: a mode, a backing byte array, and integer
 * start, length, stride, height, width, pad, depth and payload values. Package code fills these
 * through the setters, and isComplete reports whether payload and padding together account for the
 * whole length.
 */
package unnamed;

public abstract class BinaryBlock2
{
    protected int mode;
    protected byte[] data;
    protected int start;
    protected int length;
    protected int stride;
    protected int height;
    protected int width;
    protected int pad;
    protected int depth;
    protected int payload;
    
    void setStart(final int start) {
        this.start = start;
    }
    
    void setLength(final int length) {
        this.length = length;
    }
    
    void setStride(final int stride) {
        this.stride = stride;
    }
    
    void setHeight(final int height) {
        this.height = height;
    }
    
    void setWidth(final int width) {
        this.width = width;
    }
    
    void setPad(final int pad) {
        this.pad = pad;
    }
    
    void setDepth(final int depth) {
        this.depth = depth;
    }
    
    void setPayload(final int payload) {
        this.payload = payload;
    }
    
    void setMode(final int mode) {
        this.mode = mode;
    }
    
    /**
     * True only when payload plus pad equals length exactly. For example, payload 10, pad 2 and
     * length 12 gives true, while length 13 gives false. Fields never set are 0, so a fresh block
     * counts as complete.
     */
    public boolean isComplete() {
        return this.payload + this.pad == this.length;
    }
    
    void setData(final byte[] data) {
        this.data = data;
    }
}
