/*
 * One duplex mode that a printer offers: 0 one-sided, 1 two-sided on the long edge, 2 two-sided on
 * the short edge. The print settings keep the value of the chosen mode.
 */
package unnamed;

import java.io.IOException;

public class DuplexOption
{
  public int value;

  public DuplexOption()
  {
    this.value = 0;
  }

  public DuplexOption(int value)
  {
    this.value = value;
  }

  public final void writeTo(EndianDataWriter writer)
    throws IOException
  {
    writer.writeInt(this.value);
  }

  public final void writeTo(DataWriter writer)
    throws IOException
  {
    writer.writeInt(this.value);
  }

  public final void readFrom(DataReader reader)
    throws IOException
  {
    this.value = reader.readInt();
  }

  @Override
  public String toString()
  {
    switch (value) {
      case 1: return "Long edge";
      case 2: return "Short edge";
      default: return "Off";
    }
  }
}
