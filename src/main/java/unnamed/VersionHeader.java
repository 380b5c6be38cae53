/*
 * Reads a two-byte version, major first and then minor, each as an unsigned value from 0 to 255.
 */
package unnamed;

import java.io.IOException;

public class VersionHeader {

  private int minor;
  private int major;

  public void readVersion(final DataReader dataReader) throws IOException {
    major = dataReader.readByte() & 0xff;
    minor = dataReader.readByte() & 0xff;
  }

}
