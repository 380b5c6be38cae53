/*
 * One paper size that a printer offers: the paper code (an index of Measure's tables) and its
 * dimensions. A driver's record stores the code and the dimensions, so sizes that a printer's
 * database gives with their own dimensions come back unchanged.
 */
package unnamed;

import java.io.IOException;

public class ColorEntry {

    public short code;
    public Dimensions size;

    public ColorEntry() {
    }

    public ColorEntry(int code, Dimensions size) {
        this.code = (short) code;
        this.size = size;
    }

    public final void writeTo(DataWriter writer) throws IOException {
        writer.writeShort(code);
        writer.writeDouble(size.width);
        writer.writeDouble(size.height);
        writer.writeInt(size.scale);
    }

    public final void readFrom(DataReader reader) throws IOException {
        code = reader.readShort();
        double width = reader.readDouble();
        double height = reader.readDouble();
        size = new Dimensions(width, height, reader.readInt());
    }
}
