/*
 * Turns package part names into zip entry names and back: a part name is an absolute URI path
 * ("/word/document.xml"), a zip entry name has no leading slash ("word/document.xml").
 */
package unnamed;

import java.net.URI;

public final class UriUtil {

    private UriUtil() {
    }

    /**
     * The zip item URI of a part name: the name without its leading slashes; a text that is no
     * valid URI is taken as a plain path.
     */
    public static URI parseUri(String value) {
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        try {
            return new URI(value);
        } catch (Exception e) {
            try {
                return new URI(null, null, value, null);
            } catch (Exception e2) {
                return URI.create("/");
            }
        }
    }

    public static String toEntryName(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    public static String toPathString(String uri) {
        return toEntryName(parseUri(uri).getPath());
    }
}
