/*
 * Converts quoted-printable text to raw bytes in a single pass.
 */
package unnamed;

/**
 * A Quoted-Printable character handling codec.
 *
 */
public class QuotedPrintableCodec {

  /**
   * Decodes a quoted-printable string to its raw, native format.
   * 
   * @param source string to be decoded to raw format
   * @return raw byte array containing the source data
   */
  public static byte[] decode(String source) {

    int len = source.length();
    byte[] bytes = new byte[len];
    char c;

    int j = 0;

    // Each =XX escape consumes three characters and yields one byte, so the output never exceeds
    // source.length(). For example, "a=41b" gives the three bytes 'a', 0x41, 'b'. Other characters
    // keep only their low eight bits.
    for (int i = 0; i < len; i++, j++) {

      c = source.charAt(i);

      if (c == '=' && (i + 1 >= len || source.charAt(i + 1) == '\r' || source.charAt(i + 1) == '\n')) {

        // Soft line break (or a trailing '='): emit nothing and skip the line ending.
        if (i + 1 < len && source.charAt(i + 1) == '\r') {
          i++;
        }
        if (i + 1 < len && source.charAt(i + 1) == '\n') {
          i++;
        }
        j--;

      } else if (c == '=') {

        String sub = source.substring(i + 1, i + 3);
        i += 2;

        bytes[j] = (byte) (Integer.parseInt(sub, 16) & 0xFF);

      } else {

        bytes[j] = (byte) c;

      }

    }

    // The copy trims the unused tail that escapes leave in the oversized buffer.
    byte[] ret = new byte[j];
    System.arraycopy(bytes, 0, ret, 0, j);

    return ret;

  }

}
