package unnamed;

public class SubscribeRequest extends ParentNode {
    public SubscribeRequest() {
        setContentLength(0L);
    }

    public SubscribeRequest(ParentNode request) {
        this();
        copyFrom(request);
    }

    private void applyRequestTarget(EventService target) {
        String url = target.getEventUrl();
        setUri(url, true);

        String host = "";

        Device loc = target.getRootDevice();
        if (loc != null) {
            host = loc.getBaseUrl();
        }

        if (host == null || host.length() <= 0) {
            loc = target.getDevice();
            if (loc != null) {
                host = loc.getBaseUrl();
            }
        }

        if (host == null || host.length() <= 0) {
            loc = target.getDevice();
            if (loc != null) {
                host = loc.getLocation();
            }
        }

        if (host == null || host.length() <= 0) {
            if (UrlUtil.isAbsoluteUrl(url)) {
                host = url;
            }
        }

        String normalizedHost = UrlUtil.getHost(host);
        int port = UrlUtil.getPort(host);
        setHost(normalizedHost, port);
        setRequestHost(normalizedHost);
        setRequestPort(port);
    }

    public void setCallback(String callback) {
        setStringHeader("CALLBACK", callback, "<", ">");
    }

    public void setNotificationType(String notificationType) {
        setHeader("NT", notificationType);
    }

    public void setSid(String sid) {
        setHeader("SID", IdFormat.toUuidString(sid));
    }

    public String getSid() {
        String sid = IdFormat.stripUuidPrefix(getHeaderValue("SID"));
        return sid == null ? "" : sid;
    }

    public boolean hasSid() {
        String sid = getSid();
        return sid != null && sid.length() > 0;
    }

    public void sendResponse(SubscribeResponse response) {
        super.sendResponse(response);
    }

    public void subscribe(EventService target, String callback, long timeoutSeconds) {
        setMethod("SUBSCRIBE");
        applyRequestTarget(target);
        setCallback(callback);
        setNotificationType("upnp:event");
        setTimeout(timeoutSeconds);
    }

    public void renew(EventService target, String sid, long timeoutSeconds) {
        setMethod("SUBSCRIBE");
        applyRequestTarget(target);
        setSid(sid);
        setTimeout(timeoutSeconds);
    }

    public void unsubscribe(EventService target) {
        setMethod("UNSUBSCRIBE");
        applyRequestTarget(target);
        setSid(target.getSid());
    }

    public long getTimeout() {
        return IdFormat.parseIdSuffix(getHeaderValue("TIMEOUT"));
    }

    public final void setTimeout(long timeoutSeconds) {
        setHeader("TIMEOUT", IdFormat.formatSeconds(timeoutSeconds));
    }

    public String getCallback() {
        return getStringHeader("CALLBACK", "<", ">");
    }

    public boolean hasCallback() {
        String callback = getCallback();
        return callback != null && callback.length() > 0;
    }

    public SubscribeResponse sendRequest() {
        ServerResponse httpResponse = sendRequest(getRequestHost(), getRequestPort());
        SubscribeResponse response = new SubscribeResponse(httpResponse);
        return response;
    }
}
