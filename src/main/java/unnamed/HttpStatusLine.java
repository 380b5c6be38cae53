/*
 * Parses and holds an HTTP status line split into version, numeric code and reason phrase. It also
 * offers static helpers that test for a 2xx code and look up the reason phrase for a few codes.
 * Parsing errors are logged rather than thrown, so bad input leaves defaults or earlier values in
 * place.
 */
package unnamed;

import java.util.StringTokenizer;

public class HttpStatusLine {
    private String version = "";
    private int statusCode = 0;
    private String reasonPhrase = "";

    public HttpStatusLine() {
        setVersion("");
        setStatusCode(0);
        setReasonPhrase("");
    }

    /**
     * Fields start from their declared defaults ("", 0, "") and set then overwrites whatever the
     * line provides.
     */
    public HttpStatusLine(String statusLine) {
        set(statusLine);
    }

    /**
     * Is status code in 200-299
     */

    public static final boolean isSuccess(int statusCode) {
        return 200 <= statusCode && statusCode < 300;

    }

    public static final String reasonPhraseFor(int statusCode) {
        String ret = "";

        // Codes not listed, such as 201 or 403, give an empty string.
        switch (statusCode) {
            case 100:
                ret = "Continue";
                break;
            case 200:
                ret = "OK";
                break;
            case 206:
                ret = "Partial Content";
                break;
            case 400:
                ret = "Bad Request";
                break;
            case 404:
                ret = "Not Found";
                break;
            case 412:
                ret = "Precondition Failed";
                break;
            case 416:
                ret = "Invalid Range";
                break;
            case 500:
                ret = "Internal Server Error";
                break;
            default:
                ret = "";
                break;
        }

        return ret;

    }

    public int getStatusCode() {
        return statusCode;
    }

    public void set(String statusLine) {
        // A null line is treated as a server error: version 1.1, code 500 and its phrase.
        if (null == statusLine) {
            setVersion("1.1");
            setStatusCode(500);
            setReasonPhrase(reasonPhraseFor(500));
        } else {
            try {
                String token;
                // Example: "HTTP/1.1 404 Not Found" gives version HTTP/1.1, code 404 and phrase
                // Not Found. A line with one token sets only the version and leaves code and
                // phrase unchanged.
                StringTokenizer t = new StringTokenizer(statusLine, " ");
                if (t.hasMoreTokens()) {
                    token = t.nextToken().trim();
                    setVersion(token.trim());
                    if (t.hasMoreTokens()) {
                        token = t.nextToken();
                        int status = 0;
                        try {
                            // A non-numeric code such as "abc" is stored as 0 instead of failing.
                            status = Integer.parseInt(token);
                        } catch (Exception e) {
                            ;
                        }
                        setStatusCode(status);
                        String phrase = "";
                        // The remaining tokens are rejoined with single spaces, so runs of spaces
                        // in the phrase collapse to one; the space added before the first token is
                        // removed by the trim below.
                        while (t.hasMoreTokens()) {
                            final String token1 = t.nextToken();
                            if (phrase.length() >= 0) {
                                phrase += " ";
                            }
                            phrase += token1;
                        }
                        setReasonPhrase(phrase.trim());
                    }
                }
            } catch (Exception ex) {
                // Errors are logged and not rethrown, and any fields already set stay as they are.
                Log.logThrowable(ex);
            }
        }
    }

    public void setReasonPhrase(String forcedReasonPhrase) {
        reasonPhrase = forcedReasonPhrase;
    }

    public void setStatusCode(int status) {
        statusCode = status;
    }

    public void setVersion(String forcedVersion) {
        version = forcedVersion;
    }
}
