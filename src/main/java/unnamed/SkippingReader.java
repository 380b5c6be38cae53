/*
 * Header reader of type 5 that, after the base header, consumes three longs and one int so the
 * stream sits past them.
 */
package unnamed;

import java.io.IOException;

class SkippingReader extends FileHeaderReader
{
  SkippingReader(DataStream stream)
    throws IOException, DataFormatException2
  {
    this(stream, (byte)5);
  }

  private SkippingReader(DataStream stream, byte type)
    throws IOException, DataFormatException2
  {
    super(stream, type);
    // Skip the remaining header fields
    stream.readLong();
    stream.readLong();
    stream.readLong();
    stream.readInt();
  }
}
