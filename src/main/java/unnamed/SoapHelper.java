package unnamed;

/**
 * Holds the Soap context and builds Soap envelopes.
 */
public class SoapHelper {
    /**
     * Shared static context; the pull-parser loader unless setSoapContext gives another.
     */
    private static ResourceLoader soapContext;

    /**
     * Gets the Soap context reference.
     */
    public static final ResourceLoader getSoapContext() {
        if (soapContext == null) {
            soapContext = ResourceLoader.getInstance();
        }
        return soapContext;
    }
    
    /**
     * Create the Soap Envelope with an empty Soap Body.
     * @return the Soap Envelope.
     */
    public static final XmlElement2 createEnvelope() {
        // Each call returns a new envelope with the SOAP namespace, the encoding style and an
        // empty Body child.
        XmlElement2 element;

        element = new XmlElement2("s:Envelope");
        element.setAttribute("xmlns:s", "http://schemas.xmlsoap.org/soap/envelope/");
        element.setAttribute(
            "s:encodingStyle",
            "http://schemas.xmlsoap.org/soap/encoding/");
        element.appendChild(new XmlElement2("s:Body"));

        return element;
    }

    public static final void setSoapContext(ResourceLoader context) {
        soapContext = context;
    }

}
