/*
 * Builds a fixed-command record with a zero-filled payload, or a subclass-supplied one, and reads
 * its payload back as US-ASCII text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class AsciiStringRecord extends BjnpPacket {

  private static final byte[] emptyPayload = {0,0,0,0};

  public AsciiStringRecord(){
    // packetCounter is read and then incremented, so each record built here takes the next counter
    // value.
    super((byte) 1, (byte) 48, packetCounter++, (short)0, emptyPayload);
  }

  protected AsciiStringRecord(byte cmd, int session, short size, byte[] data){
    super(cmd, (byte) 48, session, size, data);
  }

  // the text follows the first two payload bytes
  public final String toAsciiString(){
    if(payload != null && payload.length>0){
      try {
          // A five-byte payload yields a three-character string made from bytes 2 to 4.
          return new String(payload, 2, payload.length - 2, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
          Logger2.logException(e);
        }
    }
    return null;
  }
}
