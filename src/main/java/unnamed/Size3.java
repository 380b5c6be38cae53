package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class Size3 {
  public float width;

  public float height;

  public Size3(float widthValue, float heightValue)
  {
    width = widthValue;
    height = heightValue;
  }

  public Size3()
  {
  }

  public void write(EndianDataWriter writer) throws IOException
  {
    writer.writeFloat(width);
    writer.writeFloat(height);
  }

  public void read(DataReader reader) throws IOException
  {
    width = reader.readFloat();
    height = reader.readFloat();
  }
}
