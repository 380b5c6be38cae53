/*
 * Copies content into a new file in the driver cache directory, named by a unique stamp, then
 * reopens it for reading or deletes it. One constructor writes a font spec, through FontSpecWriter
 * for rendering 2 and otherwise as raw glyphMap bytes. The other copies a byte range from a
 * reader. I/O and read errors are logged, not thrown, so a file may be empty or partial; path is
 * set before the file is created.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TempFileResource extends BaseResource {
  private static long lastStamp;

  /**
   * Stamps strictly increase: if the clock has not moved past the last stamp, the last stamp plus
   * one is used. For example, three calls at 1000 ms give 1000, 1001 and 1002.
   */
  private static synchronized long nextStamp() {
    long now = System.currentTimeMillis();
    lastStamp = now > lastStamp ? now : lastStamp + 1;
    return lastStamp;
  }

  /**
   * Sets no path here, so openInput and dispose see whatever the base class leaves.
   */
  public TempFileResource() {
    super();
  }

  public TempFileResource(FontSpec fontInfo) {
    // Copy the content into a new temporary file
    OutputStream fileOut = null;
    // Each resource gets its own path, even when two are made in the same millisecond.
    path = DriverLoader.getCacheDir() + Long.toString(nextStamp());
    try {
      File file = new File(path);
      // A stale file with the same name is removed so createNewFile can succeed. If creation still
      // fails, the constructor returns with path set but no file written.
      if (file.exists()) {
        file.delete();
      }
      if (!file.createNewFile()) {
        return;
      }
      fileOut = new FileOutputStream(file);
      try {
        // Format 2 is written out by the writer, anything else is copied as it is.
        if (fontInfo.rendering == 2) {
          FontSpecWriter pr = new FontSpecWriter(fontInfo);
          pr.writeTo(fileOut);
        } else {
          // Save the contents for future use.
          byte buffer[] = new byte[8192];
          int nBytes;
          // Back up to the start of the content.
          ByteReader input = fontInfo.glyphMap;
          input.seek(0L, 0);
          nBytes = input.read(buffer);
          // Copies until a read returns 0 or less.
          while (nBytes > 0) {
            fileOut.write(buffer, 0, nBytes);
            nBytes = input.read(buffer);
          }
        }
        fileOut.flush();
      } catch (IOException e) {
        Log.exception(e);
      } catch (TableIndexException e) {
        Log.exception(e);
      } catch (EndOfDataException e) {
        Log.exception(e);
      }
    } catch (IOException e) {
      Log.exception(e);
    } finally {
      if (fileOut != null) {
        try {
          fileOut.close();
        } catch (IOException e) {
          Log.exception(e);
        }
      }
    }
  }

  public TempFileResource(ByteReader input, long fileOffset, int byteLength) {
    OutputStream fileOut = null;
    // Counts down the bytes still to copy.
    int length = byteLength;
    path = DriverLoader.getCacheDir() + Long.toString(nextStamp());
    try {
      File file = new File(path);
      if (file.exists()) {
        file.delete();
      }
      if (!file.createNewFile()) {
        return;
      }
      fileOut = new FileOutputStream(file);
      try {
        // Save the data to a resource file.
        byte buffer[] = new byte[8192];
        int nBytes;
        input.seek(fileOffset, 0);
        // Each read asks for at most the remaining length, capped at the 8192-byte buffer. For
        // example, 20000 bytes are read as 8192, 8192 and 3616, after which the request size drops
        // to 0.
        nBytes = input.readUpTo(buffer, Math.min(length, buffer.length));
        while (nBytes > 0) {
          fileOut.write(buffer, 0, nBytes);
          length -= nBytes;
          nBytes = input.readUpTo(buffer, Math.min(length, buffer.length));
        }
        fileOut.flush();
      } catch (IOException e) {
        Log.exception(e);
      } catch (TableIndexException e) {
        Log.exception(e);
      } catch (EndOfDataException e) {
        Log.exception(e);
      }
    } catch (IOException e) {
      Log.exception(e);
    } finally {
      if (fileOut != null) {
        try {
          fileOut.close();
        } catch (IOException e) {
          Log.exception(e);
        }
      }
    }
  }

  public ByteReader openInput() {
    ByteReader input = null;
    try {
      // Returns null when opening the path throws a RuntimeException.
      input = PathCollection.fromPath(path);
    } catch (RuntimeException e) {
      Log.exception(e);
    }
    return input;
  }

  public void dispose() {
    // Does nothing when no path is set, the file is missing or the path is a directory; the result
    // of delete is ignored.
    if (path == null) {
      return;
    }
    File file = new File(path);
    if (!file.exists()) {
      return;
    }
    if (file.isDirectory()) {
      return;
    }
    file.delete();
  }

}
