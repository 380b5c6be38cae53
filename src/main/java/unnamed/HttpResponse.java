/*
 * Models an HTTP response: the no-argument constructor fills in HTTP/1.1 defaults, and toString
 * joins the status line, the inherited headers, a blank line and the body. The status code is
 * either set explicitly or, while it is still zero, derived from the inherited start line.
 */
package unnamed;

public class HttpResponse extends HttpPacket {
    /**
     * Zero means unset, and getStatusCode then falls back to the start line.
     */
    private int statusCode = 0;

    public HttpResponse() {
        setVersion("1.1");
        setContentType("text/html; charset=\"utf-8\"");
        setServer(ServerInfo.getServerName());
        setContent("");
    }

    public HttpResponse(HttpResponse httpResponse) {
        copyFrom(httpResponse);
    }

    public boolean isStatusValid() {
        return HttpStatusLine.isSuccess(getStatusCode());
    }

    public int getStatusCode() {
        return statusCode != 0 ? statusCode : new HttpStatusLine(getStartLine()).getStatusCode();
    }

    public String getStatusLine() {
        int code = getStatusCode();
        return "HTTP/" + getVersion() + " " + code + " " + HttpStatusLine.reasonPhraseFor(code) + "\r\n";
    }

    public String getHead() {
        return new StringBuffer().append(getStatusLine()).append(toHeaderString()).toString();
    }

    public void print() {
        System.out.println(toString());
    }

    public void setStatusCode(int i) {
        statusCode = i;
    }

    @Override
    public String toString() {
        return new StringBuffer().append(getStatusLine()).append(toHeaderString()).append("\r\n").append(getContentString()).toString();
    }
}
