package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BooleanValue extends Asn1Object {

  public static final Settings tag = new Settings(0, false, 1);
  private boolean value;
  
  public BooleanValue(Asn1Decoder decoder, InputStream in, int length)
  throws IOException  {
    super(tag);
    this.value = (Boolean) decoder.decode(in, length);
  }
   
  public BooleanValue(boolean value) {
    super(tag);
    this.value = value;
  }

  @Override
  public final void writeTo(Asn1Encoder encoder, OutputStream out) 
  throws IOException {
    encoder.encode(this,out);
  }
  
  public final boolean booleanValue() {
    return value;
  }
  
  @Override
  public String toString() {
    return super.toString() + "BOOLEAN: " + value;
  }
}
