package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FileCopyThread extends StreamThread
{
  private String format = null;
  static public String UNKNOWN;

  private FileInputStream inputStream;

  public FileCopyThread(String format)
  {
    super("CopyThread");
    this.format = format;
  }

  /**
   * Streams the spool file to the print stream under the job's file name with the format's
   * standard extension; every failure is rethrown unchanged.
   */
  protected void copyData() throws IOException
  {
    try {
      // Open the spool file
      if(sink == null) 
        throw new Exception("Could not create print stream");
      inputStream = new FileInputStream(file.getPath());
      if (inputStream == null)
        throw new Exception("Failed to create input stream");

      // Use the original file name
      long inputSize = inputStream.getChannel().size();
      String fileName = file.getFileName();
      if (fileName == null) {
        fileName = UNKNOWN;
      }
      // Remove leading directories from file name
      int lastSlash = fileName.lastIndexOf('/');
      if (lastSlash != -1)
        fileName = fileName.substring(lastSlash+1);
      // Use correct file extension based on format type
      String fileExt = FileTypes.extensionForName(format);
      // A dot anywhere in the remaining name counts, so "a.b.c" becomes "a.b" plus the extension.
      int lastDot = fileName.lastIndexOf('.');
      String newName;
      if (lastDot != -1)
      { // Replace existing file extension with standard one
        newName = fileName.substring(0,lastDot)+fileExt;
      }
      else
      { // Append new extension
        newName = fileName+fileExt;
      }
      CacheEntry3 payload = new CacheEntry3(jobSettings, format, inputSize, newName);

      // BEGIN THE STREAM.
      sink.writeNamedAttribute(file.getPath(), payload);

      // Transmit the input
      byte   inputBuffer[] = new byte[1024];
      // Reads 1024-byte chunks until read returns 0 or -1, writing only the bytes read.
      int    bytesRead = inputStream.read(inputBuffer);
      while (bytesRead > 0)
      {
        sink.write(inputBuffer,bytesRead);
        bytesRead = inputStream.read(inputBuffer);
      }

      // END THE STREAM.
      sink.endWrite();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

/**
 * Does nothing if copyData failed before the input stream was opened.
 */
protected void cleanup()
{
  try {
    if (inputStream != null)
      inputStream.close();
  } catch (IOException ioEx) {
      Logger2.logException(ioEx);
  }

}

  // Rethrows any throwable, checked or not, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
