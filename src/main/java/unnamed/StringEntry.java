/*
 * Writes a name as the byte 2, then the name through writeEncoded in Cp1252, then a terminating 0
 * byte.
 */
package unnamed;

import java.io.IOException;

public class StringEntry {
  private final String name;

  public StringEntry(String value) {
    this.name = value;
  }

  public void writeTo(DataWriter out) throws IOException {
    out.writeByte(2);
    out.writeEncoded(this.name, "Cp1252");
    out.writeByte(0);
  }
}
