/*
 * Holds an int tagged with a section id, writes it as a single int through the DataWriter, and
 * reports a fixed size of 12.
 */
package unnamed;

import java.io.IOException;

/**
 * Represents a high level object that has an integer value
 *
 */
public class IntegerValue extends BinarySection
{
  private int value;

  public IntegerValue(final int value, final int id)
  {
    super(id);
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }

  @Override
  public void write(final DataWriter writer) throws IOException
  {
    writer.writeInt(value);
  }

  @Override
  public long getSize()
  {
    return 3 * 4;
  }
}
