package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The Class QueryStateVariableAction2 is the action which is sent in order
 * to query a state variable.
 */
public class QueryStateVariableAction2 extends UpnpAction {
    
    /**
     * Instantiates a new query state variable action.
     */
    public QueryStateVariableAction2() {
    }
    
    /**
     * Instantiates a new query state variable action.
     *
     * @param request the request
     */
    public QueryStateVariableAction2(HttpRequest request) {
        setRequest(request);
    }

    public boolean supportsQueryStateVariable() {
        return hasServiceType("urn:schemas-upnp-org:control-1-0#QueryStateVariable");
    } //supportsQueryStateVariable

    protected void processRequest(ControlRequest request2) {
        // add path
        String tmpUri = request2.getRequestPath();
        String location = request2.getHttpRequest().getHostHeader();
        if (location != null && location.length() > 0) {
            try {
                URL url = new URL(location);
                String fullPath = url.getPath();
                int len = fullPath.length();
                if (len > 0 && (1 < len || fullPath.charAt(0) != '/')) {
                    tmpUri = fullPath + tmpUri;
                }
            } catch (MalformedURLException ex) {
                // not a URL - give up on the path
            }
        }
        
        setUri(tmpUri, true);
        if (!UrlUtil.isUrl(tmpUri)) tmpUri = "";
        String host = tmpUri;
        if (host == null || host.length() <= 0) {
            host = request2.getHttpRequest().getHostHeader();
        }
        if (host == null || host.length() <= 0) {
            host = request2.getHttpRequest().getLocation();
        }
        
        String hostOnly = UrlUtil.getHost2(host);
        int portNo = UrlUtil.getPort2(host);
        setHostPort(hostOnly, portNo);
        setHostName(hostOnly);
        setPort(portNo);
    } // processRequest
    
}
