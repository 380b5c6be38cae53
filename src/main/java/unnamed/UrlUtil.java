/*
 * String helpers built on java.net.URL for testing, splitting and assembling URLs. Parse failures
 * are swallowed and replaced by fallbacks: an empty string, port 80, or the input path.
 */
package unnamed;

import java.net.URL;

public class UrlUtil {

    /**
     * 512 * 1024 is 524288 bytes; the getter is the only reader of this field.
     */
    private static int maxBufferSize = 512 * 1024; // 512k

    /**
     * Returns the maximum buffer size in bytes.
     * 
     * @return the size of the max. stream buffer
     */
    public static final int getMaxBufferSize() {
        return maxBufferSize;
    }
    
    public static final boolean isUrl(final String path) {
        boolean ret = false;
        try {
           new URL(path);
           ret = true;
        } catch (Exception e) {
        }
        return ret;
    }
    
    public static final String getHost2(final String urlStr) {
        String ret = "";
        try {
			ret = new URL(urlStr).getHost();
        } catch (Exception e) {
        }
        return ret;
	}
    
    public static final int getPort2(final String urlStr) {
        int ret = 80;
        try {
            final int port = new URL(urlStr).getPort(); 
            if (port > 0) {
                ret = port;
            }
        } catch (Exception e) {
        }
        return ret;
    }
    
    public static final String getPathWithQuery(final String path) {
        return normalizePath(path, true);
    }
    
    public static final String normalizePath(String path, final boolean pathPart) {
        if (isUrl(path)) {
            String pathWithQuery;
            try {
                final URL url = new URL(path);
                path = url.getPath();
                if (pathPart) {
                    final String query = url.getQuery();
                    pathWithQuery = (query != null && !query.equals("")) ? path + "?" + query : path;
                } else {
                    pathWithQuery = path;
                }
            } catch (Exception e) {
                return path;
            }
            try {
                path = (pathWithQuery.endsWith("/")) ? pathWithQuery.substring(0, pathWithQuery.length() - 1) : pathWithQuery;
            } catch (Exception e) {
                path = pathWithQuery;
            }
        } else if (path.length() > 0 && path.charAt(0) != '/') {
            path = "/" + path;
        }
        return path;
    }  

    public static final String buildHttpAddress(final String host, final int port) {
        return "http://" + host + ":" + port;
    }

    public static final String resolveUrl(final String baseUrl, final String url) {
        String ret = "";
        try {
            final URL parsed = new URL(baseUrl);
            // A base without an explicit port gets no port part, because getPort() returns -1 then.
            ret = parsed.getProtocol() + "://" + parsed.getHost() + (parsed.getPort() != -1 ? ":" + parsed.getPort() : "") + getPathWithQuery(url);
        } catch (Exception e) {
        }
        return ret;
    }
}
