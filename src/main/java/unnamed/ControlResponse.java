/*
 * The answer to a UPnP control request: a SOAP envelope whose body holds either the action's
 * response element or a UPnPError fault with a code and description.
 */
package unnamed;

public class ControlResponse extends SoapMessage {

    public ControlResponse() {
    }

    public ControlResponse(HttpPacket packet) {
        copyFrom(packet);
        if (packet instanceof SoapMessage) {
            setEnvelope(((SoapMessage) packet).getEnvelope());
        }
    }

    public boolean isSuccessful() {
        int code = getStatusCode();
        return code >= 200 && code < 300;
    }

    /**
     * Answers with status 500 and a SOAP fault that carries the UPnP error code and description.
     */
    public void setFaultResponse(int code, String description) {
        setStatusCode(500);
        XmlElement2 fault = new XmlElement2("s:Fault");
        fault.setChildText("faultcode", "s:Client");
        fault.setChildText("faultstring", "UPnPError");
        XmlElement2 detail = new XmlElement2("detail");
        XmlElement2 error = new XmlElement2("UPnPError");
        error.setAttribute("xmlns", "urn:schemas-upnp-org:control-1-0");
        error.setChildText("errorCode", Integer.toString(code));
        error.setChildText("errorDescription", description);
        detail.appendChild(error);
        fault.appendChild(detail);
        getBody().appendChild(fault);
        setXmlContent(getEnvelope());
    }
}
