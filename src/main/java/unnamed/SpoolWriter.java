/*
 * Spools records to a FileFacade file and later emits them behind a FrameRecord. On first use,
 * writeRecord opens the file and creates the header, then tracks the record count and the largest
 * IntegerValue. setHeaderBytes uses that header, so at least one record must come first. write
 * closes the spool, fills in the header totals and copies the header and then the file to a
 * stream, and dispose closes and deletes the file.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SpoolWriter {
  private FrameRecord header = null;
  private int maxRecordSize = 0;
  private long recordCount = 0;
  private int fileHandle = -1;
  OutputStream output = null;

  private void closeOutput() throws IOException {
    if (this.output != null) {
      // Clears the flag on the handle before closing, and output is set to null so a second call
      // does nothing.
      FileFacade.setFlag(this.fileHandle, false);
      this.output.close();
      this.output = null;
    }
  }

  /**
   * Pushes the records written so far to the spool file; a failure is logged.
   */
  public void flush() {
    if (this.output != null) {
      try {
        this.output.flush();
      } catch (IOException e) {
        Log.logThrowable(e);
      }
    }
  }

  public void dispose() {
    try {
      closeOutput();
    } catch (IOException e) {
      Log.logThrowable(e);
    }
    if (this.fileHandle != -1) {
      FileFacade.delete(this.fileHandle);
      this.fileHandle = -1;
    }
  }

  void writeRecord(BinarySection rec) throws IOException {
    if (this.fileHandle == -1) {
      this.fileHandle = FileFacade.availableSpace();
      this.output = FileFacade.openOutput(this.fileHandle);
    }
    if (this.header == null) {
      this.header = new FrameRecord();
      this.header.setVersion(1);
    }
    rec.write(this.output);
    this.recordCount += 1L;
    // Only records that also implement IntegerValue count towards the maximum, through their
    // getValue.
    if ((rec instanceof IntegerValue)) {
      IntegerValue recInfo = (IntegerValue)rec;
      this.maxRecordSize = Math.max(this.maxRecordSize, recInfo.getValue());
    }
  }

  public void setHeaderBytes(EntryInfo sourceInfo, int pagesPerSheet, int layoutId, byte[] header) {
    this.header.setFrame(sourceInfo, pagesPerSheet, layoutId);
    this.header.setData(header);
  }

  public final InputStream getInputStream() throws IOException {
    if (this.fileHandle == -1) {
      throw new IOException("Invalid file handle");
    }
    return FileFacade.openInput(this.fileHandle);
  }

  /**
   * Returns the spooled bytes plus the header's own size, with zero added for the header while
   * none exists.
   */
  public long getSize() {
    long dataSize = FileFacade.sizeOf(this.fileHandle);
    return dataSize + (this.header != null ? this.header.getSize() : 0L);
  }

  public void write(OutputStream stream) throws IOException {
    if (this.header == null) {
      throw new IOException("Missing header");
    }
    closeOutput();
    this.header.setBytes(getSize());
    // Both totals are stored one higher: after 3 records whose largest value is 40, the header
    // gets 4 and 41.
    this.header.setOffset(this.recordCount + 1L);
    this.header.setVersion(this.maxRecordSize + 1);
    this.header.write(stream);

    byte[] buffer = new byte[32768];
    InputStream input = getInputStream();
    try {
      while (true) { int bytesRead = input.read(buffer);
        if (bytesRead < 0) {
          break;
        }
        if (bytesRead > 0)
          stream.write(buffer, 0, bytesRead);
      }
    }
    finally {
      input.close();
    }
  }
}
