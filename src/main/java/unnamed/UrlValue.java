/*
 * An LDAP URL, "ldap://host:port/dn?attributes?scope?filter?extensions" (or "ldaps://"): the host,
 * the port, the DN and the rest of the query, kept as written. The DN may be replaced, as a
 * referral that names none takes the DN of the request.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlValue {
    private String scheme;
    private String host;
    private int port;
    private String dn;
    private String query;

    public UrlValue(String url) throws MalformedURLException {
        String u = url.trim();
        if (u.startsWith("<") && u.endsWith(">")) {
            u = u.substring(1, u.length() - 1);
        }
        if (u.regionMatches(true, 0, "URL:", 0, 4)) {
            u = u.substring(4);
        }
        int sep = u.indexOf("://");
        if (sep < 0) {
            throw new MalformedURLException("LDAP URL has no scheme: " + url);
        }
        scheme = u.substring(0, sep).toLowerCase();
        if (!scheme.equals("ldap") && !scheme.equals("ldaps")) {
            throw new MalformedURLException("Not an LDAP URL: " + url);
        }
        port = scheme.equals("ldaps") ? 636 : 389;
        String rest = u.substring(sep + 3);
        int slash = rest.indexOf('/');
        String hostPort = slash < 0 ? rest : rest.substring(0, slash);
        int colon = hostPort.lastIndexOf(':');
        if (colon >= 0 && hostPort.indexOf(']') < colon) {
            try {
                port = Integer.parseInt(hostPort.substring(colon + 1));
            } catch (NumberFormatException e) {
                throw new MalformedURLException("Bad port in LDAP URL: " + url);
            }
            hostPort = hostPort.substring(0, colon);
        }
        host = hostPort;
        if (slash >= 0) {
            String path = rest.substring(slash + 1);
            int q = path.indexOf('?');
            if (q >= 0) {
                query = path.substring(q + 1);
                path = path.substring(0, q);
            }
            if (path.length() > 0) {
                try {
                    dn = URLDecoder.decode(path, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e.toString());
                } catch (IllegalArgumentException e) {
                    throw new MalformedURLException("Bad DN in LDAP URL: " + url);
                }
            }
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Null when the URL names no DN.
     */
    public String getDN() {
        return dn;
    }

    public void setDN(String dn) {
        this.dn = dn;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(scheme).append("://").append(host);
        if (port != (scheme.equals("ldaps") ? 636 : 389)) {
            sb.append(':').append(port);
        }
        sb.append('/');
        if (dn != null) {
            try {
                sb.append(URLEncoder.encode(dn, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.toString());
            }
        }
        if (query != null) {
            sb.append('?').append(query);
        }
        return sb.toString();
    }
}
