/*
 * Address helper of the HTTP code: whether a host text is an IPv6 literal, which a URL or a Host
 * header must put in brackets.
 */
package unnamed;

public class NetUtil {

    public static final boolean isIPv6Address(String host) {
        return host != null && host.indexOf(':') >= 0;
    }
}
