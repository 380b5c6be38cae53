/*
 * Builds an OctetString from either a string or raw bytes.
 */
package unnamed;

public class TextValue extends OctetString
{
 public TextValue(String rawString) {
        super(rawString);
        return;
    }

 public TextValue(byte[] rawBytes) {
        super(rawBytes);
        return;
  }
}
