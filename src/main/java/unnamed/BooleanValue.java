/*
 * ASN.1-style BOOLEAN atom under a fixed static tag. It is built either by asking the decoder to
 * read the given length of bytes from the stream, or straight from a value. Encoding is handed
 * back to the serializer's write for this object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BooleanValue extends Atom {

  public static final AsnTag tag = new AsnTag(0, false, 1);
  private boolean value;
  
  public BooleanValue(AsnDecoder decoder, InputStream in, int length)
  throws IOException  {
    super(tag);
    // The decoder's result is cast to Boolean and then unboxed into the primitive field.
    this.value = (Boolean) decoder.decodeBoolean(in, length);
  }
   
  public BooleanValue(boolean value) {
    super(tag);
    this.value = value;
  }

  @Override
  public final void encode(PartSerializer encoder, OutputStream out) 
  throws IOException {
    encoder.write(this,out);
  }
  
  public final boolean booleanValue() {
    return value;
  }
  
  @Override
  public String toString() {
    return super.toString() + "BOOLEAN: " + value;
  }
}
