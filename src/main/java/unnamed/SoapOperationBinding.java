/*
 * Builds and reads the SOAP body of a control action. bindOperation turns an action and its
 * arguments into a fresh envelope whose body holds one method element, sets that envelope as the
 * content and sets the SOAPAction header. getFirstNode, getParameters and getLocalName read the
 * method element back out of a received body. getMessageBinding posts the message to the request
 * host and port and wraps the reply.
 */
package unnamed;

public class SoapOperationBinding extends QueryStateVariableAction2 {

    public SoapOperationBinding() {
        super();
    }

    public SoapOperationBinding(HttpRequest httpRequest) {
        setRequest(httpRequest);
    }

    /**
     * The method element gets prefix u and declares u as the service type namespace. Each argument
     * becomes an unprefixed child holding its name and value, in list order.
     */
    private XmlElement2 buildMethodNode(ControlRequest controlRequest, UpnpAction2 action, ArgumentList arguments) {
        String actionName = action.getName(); // get service action name

        String serviceType = controlRequest.getServiceType(); // soap action service namespace

        XmlElement2 methodNode = new XmlElement2();
        methodNode.setQualifiedName("u", actionName);
        methodNode.setNamespaceDecl("u", serviceType);

        for (ArgumentNode argument : (Iterable<ArgumentNode>) arguments) {
            XmlElement2 argumentNode = new XmlElement2();
            argumentNode.setName(argument.getName());
            argumentNode.setValue(argument.getValue());

            methodNode.appendChild(argumentNode);
        }

        return methodNode;
    }

    // Method element (first child of the body)
    public XmlElement2 getFirstNode() {
        XmlElement2 bodyNode = getBodyNode();
        XmlElement2 methodNode = null;

        if (bodyNode != null && bodyNode.hasChildren()) {
            methodNode = bodyNode.getChild(0);
        }

        return methodNode;
    }

    /**
     * A method element must be present. getFirstNode returns null for a missing or empty body, and
     * getChildCount is then called on null.
     */
    public ArgumentList getParameters() {
        XmlElement2 methodNode = getFirstNode();
        int count = methodNode.getChildCount();

        ArgumentList arguments = new ArgumentList(count);

        for (int i = 0; i < count; i++) {
            ArgumentNode argument = new ArgumentNode();
            XmlElement2 argumentNode = methodNode.getChild(i);

            argument.setName(argumentNode.getName());
            argument.setValue(argumentNode.getValue());

            arguments.add(argument);
        }

        return arguments;
    }

    /**
     * Extract service action name based on the body element for this
     * method.
     */
    public String getLocalName() {
        String name = "";
        XmlElement2 methodNode = getFirstNode();

        if (methodNode == null)
            return name;

        name = methodNode.getName();

        if (name == null) {
            name = "";
        } else {
            // Returns everything after the first colon, so u:Play gives Play. Without a colon,
            // indexOf gives -1, start becomes 0 and the whole name is returned.
            int start = name.indexOf(":") + 1;
            if (start < 0)
                name = "";
            else
                name = name.substring(start, name.length());
        }

        return name;
    }

    public SoapResponseMessage getMessageBinding() {
        SoapMessage response = postMessage(getRequestHost(), getRequestPort());
        return new SoapResponseMessage(response);
    }

    public void bindOperation(UpnpAction2 action, ArgumentList arguments) {
        ControlRequest controlRequest = action.newNodeCollector();

        // processRequest runs before the envelope is replaced, and any envelope already present is
        // then discarded.
        processRequest(controlRequest);

        // start from a new envelope
        setEnvelopeNode(SoapHelper.createEnvelope());

        // build message body and add method as the envelope content
        XmlElement2 envelopeNode = getEnvelopeNode();
        getBodyNode().appendChild(buildMethodNode(controlRequest, action, arguments));
        setContent(envelopeNode);

        // The header value is the service type and action name joined by # and wrapped in double
        // quotes; service type S and action Play give "S#Play" with the quotes.
        setSOAPAction("\"" + controlRequest.getServiceType() +"#" + action.getName() + "\"");
    }
}
