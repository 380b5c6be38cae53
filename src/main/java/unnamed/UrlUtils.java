/*
 * Static helpers that split a URL string with java.net.URL into host, port and path, and build
 * addresses back up. Every parse failure is swallowed and a fixed fallback is returned instead.
 */
package unnamed;

import java.net.URL;

public class UrlUtils {
    private static int bufferSize = 524288;

    public static final int getBufferSize() {
        return bufferSize;
    }

    /**
     * True only when java.net.URL accepts the string, so a relative path such as "a/b" gives
     * false.
     */
    public static final boolean isValidUrl(String url) {
        boolean valid = false;
        try {
            new URL(url);
            valid = true;
        } catch (Exception e) {
        }
        return valid;
    }

    public static final String getHost2(String url) {
        String host = "";
        try {
            URL u = new URL(url);
            // Malformed input leaves the empty string as the result.
            host = u.getHost();
        } catch (Exception e) {
        }
        return host;
    }

    public static final int getPort2(String url) {
        int port = 80;
        try {
            URL u = new URL(url);
            port = u.getPort();
            // URL.getPort gives -1 when no port is written, so both that case and malformed input
            // yield 80, whatever the scheme.
            if (port <= 0) {
                return 80;
            }
        } catch (Exception e) {
        }
        return port;
    }

    public static final String getPathWithQuery(String url) {
        return getPath(url, true);
    }

    public static final String getPath(String url, boolean includeQuery) {
        String path = url;
        if (isValidUrl(url)) {
            try {
                URL u = new URL(url);
                path = u.getPath();
                if (includeQuery) {
                    String query = u.getQuery();
                    if (query != null && !query.equals("")) {
                        path = String.valueOf(path) + "?" + query;
                    }
                }
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
            } catch (Exception e) {
            }
        } else {
            if (path.length() > 0 && path.charAt(0) != '/') {
                path = "/" + path;
            }
        }
        return path;
    }

    public static final String buildHttpAddress(String host, int port) {
        return "http://" + host + ":" + port;
    }

    public static final String resolveUrl(String base, String path) {
        String resolved = "";
        try {
            URL baseUrl = new URL(base);
            String protocol = baseUrl.getProtocol();
            String host = baseUrl.getHost();
            int port = baseUrl.getPort();
            String pathWithQuery = getPathWithQuery(path);
            resolved = String.valueOf(protocol) + "://" + host + (port == -1 ? "" : ":" + port) + pathWithQuery;
        } catch (Exception e) {
        }
        return resolved;
    }
}
