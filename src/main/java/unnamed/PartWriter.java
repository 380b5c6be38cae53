package unnamed;

import java.io.IOException;

public interface PartWriter
{
  /**
   * Write the next part of source to the given CharReader.
   *
   * @param CharReader CharReader to be extended with the next part of source.
   * @throws IOException
   */
  public void writeTo(CharReader CharReader) throws IOException;
}
