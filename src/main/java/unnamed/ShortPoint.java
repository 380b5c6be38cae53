/*
 * Point stored as two shorts and serialized as x then y.
 */
package unnamed;

import java.io.IOException;

/**
 *
 * Point type that is represented by short values.
 *
 */
public class ShortPoint {

  private short x;
  private short y;

  /**
   * Get the size of the point in bytes.
   */
  public static final long getSize() {
    return 4;
  }

  /**
   * Order matters for readers: x is written before y, two bytes each, giving the 4 bytes getSize
   * reports.
   */
  public void write(DataWriter writer) throws IOException {
    writer.writeShort(x);
    writer.writeShort(y);
  }

  public void writeTo(EndianDataWriter writer) throws IOException {
    writer.writeShort(x);
    writer.writeShort(y);
  }

}
