/*
 * Wraps a string and optional bytes in a tagged compound part; null bytes leave the second member
 * null.
 */
package unnamed;

public class StringWithBytes
  extends DelegatingCodec
{
  public StringWithBytes(String paramString, byte[] paramArrayOfByte)
  {
    super(new WrappedStreamPart(new AsnTag(2, true, 3), new CompoundWrapper(new DocumentSource(paramString), paramArrayOfByte != null ? new OctetString(paramArrayOfByte) : null), false));
  }
}
