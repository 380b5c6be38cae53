/*
 * Number parsing of header values: a missing or malformed number gives 0.
 */
package unnamed;

public class NumberUtil {

    public static final long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
