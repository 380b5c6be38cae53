/*
 * Decodes a binary response buffer and hands its settings to a subclass through onRecord.
 * onReceive parses a status first and, only when that status is 48, reads an ObjectKey, a
 * UserName and a context in that fixed order from the same reader. The context's values reach
 * onRecord only when its tag matches the expected tag given to the constructor.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;

public abstract class AbstractBinaryRecordReader implements PrinterIdListener {
  protected final RecordTags expectedType;
  
  protected AbstractBinaryRecordReader(RecordTags paramRecordTags) {
    this.expectedType = paramRecordTags;
  }
  
  protected abstract void onRecord(String printerId, Vector settings) throws IOException;
  
  public void onReceive(String printerId, int reserved, byte[] data, int length) {
    // Only the first length bytes of data are parsed.
    BerInput byteBufferReader = new BerInput(ByteBuffer.wrap(data, 0, length));
    ByteHolder parseState = new ByteHolder();
    try {
      BerCodec.decodeType(byteBufferReader, parseState);
      if (parseState.getValue() == 48) {
        // These reads advance the shared reader, so their order decides where the context begins.
        new ObjectKey().decode(byteBufferReader);
        new UserName().decode(byteBufferReader);
        Context4 tag = new DefaultContext();
        tag.decode(byteBufferReader);
        if (tag.getType() == this.expectedType.expectedTag)
          onRecord(printerId, tag.getValues()); 
      } 
    } catch (IOException iOException) {
      // Read failures are logged and not passed on, so the caller sees no error and onRecord is
      // not called.
      Log.logThrowable(iOException);
    } 
  }
}
