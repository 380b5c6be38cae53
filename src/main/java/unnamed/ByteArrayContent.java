package unnamed;

public class ByteArrayContent extends ByteArrayBase
{
  /**
   * Creates a new {@code ByteArrayContent} object from a byte array.
   */
  protected ByteArrayContent(final byte[] data)
  {
    // Starts at offset 0, so the whole array is the content.
    super(data, 0);
  }
}
