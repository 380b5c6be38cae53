/*
 * Builds and sends event subscription messages with a zero content length. subscribe, renew and
 * unsubscribe set the method, then applyRequestTarget fills in the URI and the host and port from
 * the ControlRequest, then they add their own headers. sendRequest executes against the host and
 * port that applyRequestTarget stored through setBody and setStatusCode, so one of those three
 * must run first.
 */
package unnamed;

public class SubscribeRequest extends ParentNode {
    public SubscribeRequest() {
        setContentLength(0L);
    }

    public SubscribeRequest(ParentNode request) {
        this();
        copyFrom(request);
    }

    private void applyRequestTarget(ControlRequest target) {
        String url = target.getEventUrl();
        assignUri(url, true);

        // The host comes from the first non-empty source: the HTTP request's base URL, then its
        // location, then the event URL itself if UrlUtil accepts it as a URL.
        String host = "";

        ItemChange loc = target.getHttpRequest();
        if (loc != null) {
            host = loc.getBaseUrl();
        }

        if (host == null || host.length() <= 0) {
            loc = target.getHttpRequest();
            if (loc != null) {
                host = loc.getBaseUrl();
            }
        }

        if (host == null || host.length() <= 0) {
            loc = target.getHttpRequest();
            if (loc != null) {
                host = loc.getLocation();
            }
        }

        if (host == null || host.length() <= 0) {
            if (UrlUtil.isUrl(url)) {
                host = url;
            }
        }

        // The normalized host and port are kept twice: once through setHostPort, and once in the
        // body and status code fields that sendRequest reads back.
        String normalizedHost = UrlUtil.getHost2(host);
        int port = UrlUtil.getPort2(host);
        setHostPort(normalizedHost, port);
        setBody(normalizedHost);
        setStatusCode(port);
    }

    public void setCallback(String callback) {
        setHeaderQuoted("CALLBACK", callback, "<", ">");
    }

    public void setNotificationType(String notificationType) {
        setHeader("NT", notificationType);
    }

    public void setSid(String sid) {
        setHeader("SID", IdFormat.toUuidString(sid));
    }

    /**
     * A null result from stripping becomes "", so callers get a string and hasSid decides by
     * length alone.
     */
    public String getSid() {
        String sid = IdFormat.stripUuidPrefix(getHeaderValue("SID"));
        return sid == null ? "" : sid;
    }

    public boolean hasSid() {
        String sid = getSid();
        return sid != null && sid.length() > 0;
    }

    public void sendResponse(ServiceRequest response) {
        writeResponse(response);
    }

    /**
     * subscribe sends CALLBACK and NT but no SID, while renew sends the SID instead. Both set
     * TIMEOUT.
     */
    public void subscribe(ControlRequest target, String callback, long timeoutSeconds) {
        setMethod("SUBSCRIBE");
        applyRequestTarget(target);
        setCallback(callback);
        setNotificationType("upnp:event");
        setTimeout(timeoutSeconds);
    }

    public void renew(ControlRequest target, String sid, long timeoutSeconds) {
        setMethod("SUBSCRIBE");
        applyRequestTarget(target);
        setSid(sid);
        setTimeout(timeoutSeconds);
    }

    /**
     * The SID comes from the target's service rather than a parameter, and no callback or timeout
     * header is set.
     */
    public void unsubscribe(ControlRequest target) {
        setMethod("UNSUBSCRIBE");
        applyRequestTarget(target);
        setSid(target.getServiceSid());
    }

    public long getTimeout() {
        return IdFormat.parseIdSuffix(getHeaderValue("TIMEOUT"));
    }

    public final void setTimeout(long timeoutSeconds) {
        setHeader("TIMEOUT", IdFormat.formatSeconds(timeoutSeconds));
    }

    public String getCallback() {
        return getHeaderUnquoted("CALLBACK", "<", ">");
    }

    public boolean hasCallback() {
        String callback = getCallback();
        return callback != null && callback.length() > 0;
    }

    public ServiceRequest sendRequest() {
        HttpResponse httpResponse = execute(getBody(), getStatusCode());
        return new ServiceRequest(httpResponse);
    }
}
