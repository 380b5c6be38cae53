/*
 * Serves a ReusableStreamBase stream from the FileNode that FontRegistry2.readFont returns for
 * the stored path. The constructor opens the file at once and records its length as size. close
 * releases the file, and reopen closes and opens again from position 0, logging any IOException
 * rather than throwing it.
 */
package unnamed;

import java.io.IOException;

/**
 * A byte stream backed by a file looked up by its path.
 */
public class ResourceUri extends ReusableStreamBase {
  private FileNode file;
  private final String filePath;

  public ResourceUri(String propertyName) throws IOException {
    this.filePath = propertyName;
    this.open();
    this.length = this.getLength();
  }

  @Override
  protected void reopen() {
    try {
      this.close();
      this.open();
    } catch (IOException ee) {
      Log.logThrowable(ee);
    }
  }

  /**
   * Returns 0 when the reported length is -1 or reading it fails.
   */
  public final long getLength() {
    long len = 0;
    try {
      long length = this.file.length();
      if (length != -1)
        len = length;
    } catch (IOException uee) {
      Log.logThrowable(uee);
    }
    return len;
  }

  /**
   * Closes the stream.
   */
  @Override
  public void close() {
    try {
      super.close();
      if (this.file != null) {
        this.file.close();
        this.file = null;
      }
    } catch (IOException e) {
      Log.logThrowable(e);
    }
  }


  @Override
  public void open() throws IOException {
    this.position = 0;
    this.file = (FileNode)FontRegistry2.readFont(filePath);
    // A missing file makes open, and so the constructor, fail with IOException.
    if (!this.file.exists()) {
      this.file.close();
      throw new IOException();
    }
    this.stream = this.file.openInputStream();
  }

}
