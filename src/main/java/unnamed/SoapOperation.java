/*
 * Builds and reads SOAP request messages on top of StyledNode. setupRequest takes the service type
 * from the action request and installs a new envelope. It then appends one operation element to
 * the body and sets the SOAPAction value. The readers treat the first child of the body as that
 * operation element and its children as name-value arguments.
 */
package unnamed;

/**
 * Representation of a SOAP operation.
 */
public class SoapOperation
    extends StyledNode
{
    public SoapOperation()
    {
        super();
    }
    
    public SoapOperation(ParentNode p)
    {
        super();
        copyFrom(p);
    }    
    
    private XmlElement2 buildOperationElement(ControlRequest actionType,
        ActionRequest r, ArgumentList arguments)
    {
        String operationName = r.getName();
        String ns = actionType.getServiceType(); 
        
        // The element is named with prefix u, and the same prefix is bound to the service type
        // URI, so the name and its namespace always match. Each argument then becomes a child
        // element, in list order.
        XmlElement2 e = new XmlElement2();
        e.setQualifiedName("u", operationName);
        e.setNamespaceDecl("u", ns);
        
        for (ArgumentNode a : (Iterable<ArgumentNode>) arguments)
        {
            XmlElement2 child = new XmlElement2();
            child.setName(a.getName());
            child.setValue(a.getValue());
            e.appendChild(child);
        }
        
        return e;
    }

    public void setupRequest(ActionRequest r, ArgumentList arguments)
    {
        ControlRequest tsdt = r.newArgumentView();
        initFromService(tsdt);
        
        XmlElement2 m = SoapHelper.createEnvelope();
        setEnvelopeNode(m);
                
        XmlElement2 dt = getEnvelopeNode();
        
        XmlElement2 node = getBodyNode();
        node.appendChild(buildOperationElement(tsdt, r, arguments));
        
        setContent(dt);
        // Example: a type URI T and an action name Play give the value "T#Play", with the double
        // quotes included.
        setSOAPAction("\"" + tsdt.getServiceType() + "#" + r.getName() + "\"");
    }
    
    /**
     * Get the operation element of this SOAP operation.
     */
    public XmlElement2 getOperationElement()
    {
        XmlElement2 child = getBodyNode();
        if (child == null || !child.hasChildren())
            return null;
        return child.getChild(0);
    }
    
    public ArgumentList getParameters()
    {
        // Expects an operation element to be present; getOperationElement returns null when the
        // body is missing or empty.
        XmlElement2 ndOperation = getOperationElement();
        
        int count = ndOperation.getChildCount();
        ArgumentList parameters = new ArgumentList(count);
        for (int i = 0; i < count; i++)
        {
            ArgumentNode a = new ArgumentNode();       
            XmlElement2 arg = ndOperation.getChild(i);
            
            a.setName(arg.getName());            
            
            String value = arg.getValue();
            a.setValue(value);
            parameters.add(a);
        }
        
        return parameters;
    }
    
    public String getOperationName()
    {
        XmlElement2 operationElement = getOperationElement();
        if (operationElement == null)
            return "";
        
        String op = operationElement.getName();
        if (op == null)
            return "";
        
        // Example: u:Play gives index 1, incremented to 2, so the result is Play. A name without a
        // colon gives -1, incremented to 0, so the whole name is returned.
        int idx = op.indexOf(":");
        
        // strip the namespace prefix, if any
        op = (++idx < 0) ? "" : op.substring(idx, op.length());
        return op;
    }
    
    public SoapResponse createResult()
    {
        SoapMessage m = postMessage(getRequestHost(), getRequestPort());
        return new SoapResponse(m);
    }
}
