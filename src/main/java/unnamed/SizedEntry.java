/*
 * Serializes a type code followed by a width, a height and a scale, in that order.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class SizedEntry {
  public short entryType;
  public Dimensions size;

  public SizedEntry() {
  }

  public SizedEntry(short entryType, Dimensions size) {
    this.entryType = entryType;
    this.size = size;
  }

  public final void writeTo(EndianDataWriter writer) throws IOException {
    writer.writeShort(this.entryType);
    writer.writeDouble(size.getWidth());
    writer.writeDouble(size.getHeight());
    writer.writeInt(size.getScale());
  }

  public final void readFrom(DataReader reader) throws IOException {
    this.entryType = reader.readShort();
    // Java evaluates constructor arguments left to right, so width, height and scale are read in
    // the order writeTo wrote them.
    this.size = new Dimensions(reader.readDouble(), reader.readDouble(), reader.readInt());
  }
}
