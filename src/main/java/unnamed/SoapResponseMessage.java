/*
 * Builds and reads SOAP responses for UPnP actions. respondWith puts a response element built from
 * the action into the body and stores the envelope as the XML content, and getArgumentList reads
 * such an element back. Both constructors set an empty EXT header.
 */
package unnamed;

public class SoapResponseMessage extends ControlResponse {
    public SoapResponseMessage() {
        this.setHeader("EXT", "");
    }

    public SoapResponseMessage(final SoapMessage messageStream) {
        super(messageStream);
        this.setHeader("EXT", "");
    }

    private XmlElement2 buildResponseElement(final UpnpAction2 action) {
        final String name = action.getName();
        // The element is named after the action with the u: prefix, for example
        // u:GetVolumeResponse for an action named GetVolume; xmlns:u is set only when the action
        // yields a collector.
        final XmlElement2 UpnpActionResponse = new XmlElement2("u:" + name + "Response");
        final ControlRequest collectNodes = action.newNodeCollector();
        if (collectNodes != null) {
            UpnpActionResponse.setAttribute("xmlns:u", collectNodes.getServiceType());
        }
        final ArgumentList arguments = action.getArguments();
        for (int argCount = arguments.size(), i = 0; i < argCount; ++i) {
            final ArgumentNode arg = arguments.getAt(i);
            // Only output arguments are included, each as a child element named after the argument
            // and holding its value.
            if (arg.isOutput()) {
                final XmlElement2 UpnpArg = new XmlElement2();
                UpnpArg.setName(arg.getName());
                UpnpArg.setValue(arg.getValue());
                UpnpActionResponse.appendChild(UpnpArg);
            }
        }
        return UpnpActionResponse;
    }

    private XmlElement2 findResponseElement() {
        final XmlElement2 bodyElem = this.getBody();
        // The response element is taken to be the body's first child; the result is null when
        // there is no body or it is empty.
        return (bodyElem != null && bodyElem.hasChildren()) ? bodyElem.getChild(0) : null;
    }

    public void respondWith(final UpnpAction2 action) {
        this.setStatusCode(200);
        final XmlElement2 body = this.getBody();
        body.appendChild(this.buildResponseElement(action));
        this.setXmlContent(this.getEnvelope());
    }

    public ArgumentList getArgumentList() {
        final ArgumentList argList = new ArgumentList();
        final XmlElement2 responseElem = this.findResponseElement();
        // Without a response element the list comes back empty, not null.
        if (responseElem != null) {
            for (int argCount = responseElem.getChildCount(), i = 0; i < argCount; ++i) {
                final XmlElement2 UpnpArg = responseElem.getChild(i);
                final String argName = UpnpArg.getName();
                final String argValue = UpnpArg.getValue();
                final ArgumentNode arg = new ArgumentNode(argName, argValue);
                argList.add(arg);
            }
        }
        return argList;
    }
}
