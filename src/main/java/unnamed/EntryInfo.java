/*
 * Rectangle of an EMF record in page units: left, top, right and bottom, written as four 32-bit
 * values (16 bytes).
 */
package unnamed;

import java.io.IOException;

public class EntryInfo {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public EntryInfo() {
    }

    public EntryInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static final int getSize() {
        return 16;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.writeInt(left);
        writer.writeInt(top);
        writer.writeInt(right);
        writer.writeInt(bottom);
    }

    public void writeTo(EndianDataWriter writer) throws IOException {
        writer.writeInt(left);
        writer.writeInt(top);
        writer.writeInt(right);
        writer.writeInt(bottom);
    }
}
