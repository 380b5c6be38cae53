/*
 * Reassembles a drawing record that arrives in fragments into one byte array and, once complete,
 * hands it to the parser according to the operation code of the first fragment. totalBytes of -1
 * means idle. The first fragment fixes the total length, the expected operation and the text-run
 * state. Op 3 and op 4 records are scanned and cleared at once, while op 2 and op 5 records stay
 * buffered, and flush then wraps a 61442 record in a box and converts it.
 */
package unnamed;

public class DrawingBufferAssembler {
  DrawingParser2 processor;
  private TextRunState drawingContext;
  private ReplayBuffer output;
  private int totalBytes = -1;
  private int bytesSoFar = -1;
  int flags = 0;
  private int expectedOp;
  byte[] buf;
  
  public DrawingBufferAssembler(DrawingParser2 dm, ReplayBuffer out) {
    this.processor = dm;
    this.output = out;
  }
  
  private int mapFlag(int mask) {
    // Returns log level 2 when any of the masked bits is set in flags, otherwise 0.
    return (this.flags & mask) != 0 ? 2:0;
  }
  
  private void end() throws ParseException2 {
    // Closes the box opened by beginBox and undoes its indent of 4.
    this.output.addField();
    DebugLog2.addIndent(2, -4);
  }
  
  /**
   * Builds a floating box starting at zero, with right and bottom offsets from the arguments and
   * both relative-to fields set to 1. It then adds the box to the output before the slide content
   * is converted.
   */
  private void beginBox(int sse, int pub) throws ParseException2 {
    FloatingBox fb = new FloatingBox();
    fb.position.x = fb.setHorizontalStart(0);
    fb.position.y = fb.setTopOffset(0);
    fb.setRightOffsetStart(sse);
    fb.setBottomOffset(pub);
    fb.hRelativeTo = 1;
    fb.vRelativeTo = 1;
    DebugLog2.log(2, ">Box [BufferedDrawing] LTRB=%d/%d/%d/%d ", fb.computeLeftOffset(0), fb.computeTopOffset(0), fb.computeRightOffset(0), fb.computeBottom(0));
    DebugLog2.log(2, "rel=%d/%d\n", fb.hRelativeTo, fb.vRelativeTo);
    DebugLog2.addIndent(2, 4);
    this.output.addImage(fb);
  }
  
  public boolean isBuffering() {
    return this.totalBytes >= 0;
  }
  
  public void appendFragment(BinaryReader2 service, int off, int length, int op, TextRunState message) throws ParseException2 {
    DebugLog2.log(this.mapFlag(1), "Processing fragment sz=%d op=%d current buffer bytesSoFar=%d totalBytes=%d\n", length, op, this.bytesSoFar, this.totalBytes);
    if(this.totalBytes < 0) {
      // first fragment: the record length follows the 4-byte record header
      this.totalBytes = service.getInt(off + 4) + 8;
      this.bytesSoFar = 0;
      this.expectedOp = op;
      this.drawingContext = message;
      // For a stored length of 100 the buffer is 108 bytes; a sum under 8 can only come from a
      // negative stored length and is rejected before allocation.
      if(this.totalBytes < 8) {
        throw new ParseException2("Bad buffered drawing length");
      };
      this.buf = new byte[this.totalBytes];
    }else if(op != 1 && op != this.expectedOp) {
      throw new ParseException2("Operation mismatch in buffered drawing");
    };
    // Checked before copying, so a fragment that would run past the declared length fails without
    // writing into buf.
    if(this.bytesSoFar + length > this.totalBytes) {
      throw new ParseException2("Overflow in drawing length");
    };
    for(int i = 0; i < length; i++) {
      this.buf[this.bytesSoFar++] = (byte) service.getByte(off);
      off++;
    }
    // Only a complete buffer is dispatched; partial buffers wait for further fragments.
    if(this.bytesSoFar == this.totalBytes) {
      ByteArraySource data = new ByteArraySource(this.buf);
      int recordType = this.processor.getRecordType(data, 0);
      TextRunState state = new TextRunState();
      DebugLog2.log(this.mapFlag(1), "Sending buffered drawing size=%d fbt=0x%x op=%d\n", this.totalBytes, recordType, this.expectedOp);
      boolean handled = false;
      // Op 2 accepts any record type and keeps the buffer. Ops 3 and 4 scan and reset only for
      // their record type, and op 5 keeps a 61442 record for flush. Any mismatch throws below with
      // the buffer still full.
      switch(this.expectedOp) {
      case 2:
        handled = true;
        break;
      case 3:
        if(recordType == 61440) {
          this.processor.scanDocumentContainer2(data, 0, this.totalBytes, state, this.output);
          this.totalBytes = -1;
          this.buf = null;
          handled = true;
        };
        break;
      case 4:
        if(recordType == 61442) {
          this.processor.scanSlideContainer2(data, 0, this.totalBytes, state, this.output);
          this.totalBytes = -1;
          this.buf = null;
          handled = true;
        };
        break;
      case 5:
        if(recordType == 61442) {
          handled = true;
        };
        break;
      default:
        break;
      }
      if(!handled) {
        throw new ParseException2("Invalid operation in buffered drawing");
      };
    };
  }
  
  public void flush(int sse, int pub) throws ParseException2 {
    if(this.totalBytes > 0) {
      // A flush before the last fragment arrives is an error, not a partial write.
      if(this.bytesSoFar != this.totalBytes) {
        throw new ParseException2("Partial drawing buffer can't be flushed");
      };
      ByteArraySource data = new ByteArraySource(this.buf);
      if(this.processor.getRecordType(data, 0) != 61442) {
        throw new ParseException2("Non-f002 drawing buffer can't be flushed");
      };
      // Opening the box, converting with the first fragment's text-run state, then closing must
      // stay in this order so the converted content lands inside the box.
      this.beginBox(sse, pub);
      this.processor.convertSlideContainer2(data, 0, this.totalBytes, this.drawingContext, this.output);
      this.end();
      // Reset to idle so the next appendFragment starts a new record.
      this.totalBytes = -1;
      this.buf = null;
    };
  }
  
}
