/*
 * Base for transaction requests on a fixed named-pipe endpoint, carrying a caller-supplied payload
 * and file id, plus two zero-terminated byte tables for subclasses.
 */
package unnamed;

public abstract class LanmanPipeTransaction extends TransactionRequest {

  protected final int fid;

  protected final byte[] payload;

  protected static final byte[] dialectNameShort = new byte[] {
      66,
      49,
      54,
      0
  };

  protected static final byte[] dialectNameLong = new byte[] {
      66,
      // '1',
      49,
      // '6',
      54,
      // 'B',
      66,
      // 'B',
      66,
      // 'D',
      68,
      // 'z',
      122,
      0
  };

  protected final short dialect;

  /**
   * Fixes dialect at 1 and sets data and signature to EMPTY; the payload array is stored by
   * reference.
   */
  protected LanmanPipeTransaction(final byte[] payload, final int fid) {
    super();
    this.dialect = 0x01;
    this.payload = payload;
    this.fid = fid;
    this.data = EMPTY;
    this.signature = EMPTY;
    this.endpoint = "\\PIPE\\LANMAN";
  }

}
