/*
 * Builds outgoing action responses and reads incoming ones. writeResponse sets status 200, appends
 * one "u:<action>Response" node to the body, and only then serializes the envelope as the XML
 * content, so the new node is included. getOutputArguments reads the same shape back, turning each
 * child of the body's first element into a name/value Argument. Both constructors set an EXT
 * header with an empty value.
 */
package unnamed;

public class SoapResponse extends ControlResponse {
    public SoapResponse() {
        setHeader("EXT", "");
    }

    public SoapResponse(SoapMessage soapMessage) {
        super(soapMessage);
        setHeader("EXT", "");
    }

    private XmlElement2 getFirstChildElement() {
        XmlElement2 body = getBody();
        boolean hasChild;
        // Returns null when there is no body or the body is empty, so getOutputArguments then
        // returns an empty list.
        if (body != null && body.hasChildren()) {
            hasChild = true;
        } else {
            hasChild = false;
        }
        if (hasChild) {
            return body.getChild(0);
        }
        return null;
    }

    private XmlElement2 buildResponse(ActionRequest actionRequest) {
        // For an action named GetStatus with an output argument Status = "OK", this builds
        // u:GetStatusResponse holding one Status child with value OK.
        XmlElement2 response = new XmlElement2("u:" + actionRequest.getName() + "Response");
        ControlRequest service = actionRequest.newArgumentView();
        // The namespace attribute is added only when the action provides a service type.
        if (service != null) {
            response.setAttribute("xmlns:u", service.getServiceType());
        }
        ArgumentList args = actionRequest.getArguments();
        int count = args.size();
        for (int i = 0; i < count; i++) {
            ArgumentNode arg = args.getAt(i);
            // Input arguments are skipped; only outputs are written into the response.
            if (arg.isOutput()) {
                XmlElement2 responseArg = new XmlElement2();
                responseArg.setName(arg.getName());
                responseArg.setValue(arg.getValue());
                response.appendChild(responseArg);
            }
        }
        return response;
    }

    public ArgumentList getOutputArguments() {
        ArgumentList response = new ArgumentList();
        XmlElement2 argResponse = getFirstChildElement();
        if (argResponse != null) {
            int count = argResponse.getChildCount();
            for (int i = 0; i < count; i++) {
                XmlElement2 node = argResponse.getChild(i);
                String name = node.getName();
                String value = node.getValue();
                response.add(new ArgumentNode(name, value));
            }
        }
        return response;
    }

    public void writeResponse(ActionRequest actionRequest) {
        setStatusCode(200);
        getBody().appendChild(buildResponse(actionRequest));
        setXmlContent(getEnvelope());
    }
}
