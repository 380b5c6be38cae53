/*
 * Holds a settable static address string, given its default in the static block, and pulls the
 * max-age number out of a Cache-Control style header.
 */
package unnamed;

public class CacheControl {
    private static String multicastAddress;

    static {
        setMulticastAddress("FF02::C");
    }

    public static final void setMulticastAddress(String multicastAddress) {
        CacheControl.multicastAddress = multicastAddress;
    }

    /**
     * Returns 0 when "max-age" is absent or its number can't be read. Example: in "max-age=60,
     * public" the comma is at 10 and "=" is at 7, so "60" is parsed to 60.
     */
    public static final int parseMaxAge(String cacheControl) {
        int index = cacheControl.indexOf("max-age");
        int value = 0;

        if (index >= 0) {
            int comma = cacheControl.indexOf(',', index);

            if (comma < 0) {
                comma = cacheControl.length();
            }

            try {
                int equal = cacheControl.indexOf("=", index);
                String num = cacheControl.substring(equal + 1, comma).trim();
                value = Integer.parseInt(num);
            } catch (Exception e) {
                Log2.warning(e);
            }

        }

        return value;
    }

    public static final String getMulticastAddress() {
        return multicastAddress;
    }
}
