/*
 * Unsigned counter value that carries syntax tag 65. It checks that tag when BER-decoding and
 * writes it when encoding, and equality compares only the numeric value between Counter instances.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Counter extends UnsignedIntegerValue {
  private static final long serialVersionUID = 6140742767439142144L;
  
  public Counter() {
    super();
  }
  
  public Counter(long val) {
    super(val);
  }
  
  @Override
  public int getSyntax() {
    return 65;
  }
  
  @Override
  public Object copy() {
    return new Counter(this.value);
  }
  
  @Override
  public void decode(BerInput cardinality) throws IOException {
    ByteHolder type = new ByteHolder();
    long val = BerCodec.decodeUnsigned(cardinality, type);
    // A value tagged with any other type is rejected before assignValue, so the counter keeps its
    // previous value.
    if(type.getValue() != 65) {
      throw new IOException("Wrong type encountered when decoding Counter: " + (int) type.getValue());
    };
    this.assignValue(val);
  }
  
  @Override
  public void encode(OutputStream cardinality) throws IOException {
    BerCodec.encodeUnsigned(cardinality, ((byte)(65)), this.getValue());
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Counter) && ((Counter)obj).getValue() == this.getValue();
  }
}
