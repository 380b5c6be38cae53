/*
 * Small string helpers: normalize keeps only the letters and digits of a value such as a SIM
 * serial, upper-cased; decodeBytes reads bytes as UTF-8 text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    public static String normalize(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    public static String decodeBytes(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
