/*
 * An HTTP POST carrying a SOAP envelope to a service's control URL: the request host and port
 * that it is posted to, the SOAPACTION header, and postMessage, which sends it and parses the
 * answer's envelope.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class UpnpAction extends HttpRequest {
    private XmlElement2 envelopeNode;
    private String requestHost = "";
    private int requestPort = -1;

    public UpnpAction() {
        setContentType("text/xml; charset=\"utf-8\"");
        setMethod("POST");
    }

    public void setRequest(HttpRequest request) {
        copyFrom(request);
    }

    public void setSOAPAction(String action) {
        setHeader("SOAPACTION", action);
    }

    /**
     * Whether the SOAPACTION header, without its quotes, names the given action.
     */
    public boolean hasServiceType(String action) {
        String value = getHeaderValue("SOAPACTION");
        if (value == null) {
            return false;
        }
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value.equals(action);
    }

    public void setHostName(String host) {
        requestHost = host;
    }

    public void setPort(int port) {
        requestPort = port;
    }

    public String getRequestHost() {
        return requestHost;
    }

    public int getRequestPort() {
        return requestPort;
    }

    public void setEnvelopeNode(XmlElement2 envelope) {
        envelopeNode = envelope;
    }

    /**
     * The envelope that was set, else the one parsed from the received content, or null.
     */
    public XmlElement2 getEnvelopeNode() {
        byte[] content = getContent();
        if (envelopeNode == null && content != null && content.length > 0) {
            try {
                envelopeNode = SoapHelper.getSoapContext().parseStream(new ByteArrayInputStream(content));
            } catch (LoadException e) {
                Log.logThrowable(e);
            }
        }
        return envelopeNode;
    }

    public XmlElement2 getBodyNode() {
        return envelopeNode == null ? null : envelopeNode.getChildByName("Body");
    }

    /**
     * Serialises the node after an XML declaration as the request body.
     */
    public void setContent(XmlElement2 node) {
        setContent("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + node.toString());
    }

    /**
     * Sends the request and returns the answer with its parsed envelope; an answer that is no
     * SOAP envelope keeps the empty one.
     */
    public SoapMessage postMessage(String host, int port) {
        HttpResponse response = sendRequest(host, port);
        SoapMessage message = new SoapMessage(response);
        byte[] content = response.getContent();
        if (content != null && content.length > 0) {
            try {
                XmlElement2 envelope = SoapHelper.getSoapContext().parseStream(new ByteArrayInputStream(content));
                if (envelope != null) {
                    message.setEnvelope(envelope);
                }
            } catch (LoadException e) {
                Log.logThrowable(e);
            }
        }
        return message;
    }
}
