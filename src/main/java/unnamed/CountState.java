/*
 * Mutable count and on/off flag, defaulting to 1 and off, written as an int then a boolean and
 * read back in that same order, so the two methods must stay matched.
 */
package unnamed;

import java.io.IOException;

public class CountState
{
  public int count;
  public boolean on;

  public CountState()
  {
    this.count = 1;
    this.on = false;
  }

  public CountState(int count, boolean on)
  {
    this.count = count;
    this.on = on;
  }

  public final void writeTo(EndianDataWriter writer)
    throws IOException
  {
    writer.writeInt(this.count);
    writer.writeBoolean(this.on);
  }

  public final void readFrom(DataReader reader)
    throws IOException
  {
    this.count = reader.readInt();
    this.on = reader.readBoolean();
  }
}
