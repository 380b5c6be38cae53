/*
 * Wraps an action element and its request element. It reads arguments from the action's
 * argumentList child and keeps a status code and description. It also attaches user data to the
 * action element, holding the authorizer and the last response. dispatch answers an incoming call
 * through the authorizer; execute sends the input arguments and copies returned output values
 * back.
 */
package unnamed;

public class ActionRequest {
    /**
     * Code and description set by setError and setStatus, read later by dispatch when it builds a
     * fault.
     */
    private ErrorInfo errorInfo = new ErrorInfo();
    private XmlElement2 requestElement;
    private Object pendingPayload = null;
    private XmlElement2 actionElement;
    private StatusInfo statusInfo = new StatusInfo();

    public ActionRequest(XmlElement2 requestElem, XmlElement2 methodElem) {
        this.requestElement = requestElem;
        this.actionElement = methodElem;
    }

    private void attachPayload(ControlResponse value) {
        SessionHolder invokerData = getOrCreateUserData();
        invokerData.setControlResponse(value);
    }

    /**
     * Sets every out-argument to an empty string; dispatch calls it before the authorizer runs.
     */
    private void clearInputValues() {
        ArgumentList args = getArguments();
        int count = args.size();
        for (int i = 0; i < count; i++) {
            ArgumentNode arg = args.getAt(i);
            if (arg.isOutput()) {
                arg.setValue("");
            }
        }
    }

    /**
     * Creates the user data on first use and stores it on the action element, so every
     * ActionRequest for the same element shares it.
     */
    private SessionHolder getOrCreateUserData() {
        XmlElement2 actionElem = getActionElement();
        SessionHolder invokerData = (SessionHolder)
        actionElem.getUserData();
        if (null == invokerData) {
            invokerData = new SessionHolder();
            actionElem.setUserData(invokerData);
            invokerData.setTarget(actionElem);
        }
        return invokerData;
    }

    public static boolean isActionElement(XmlElement2 node) {
        return "action".equals(node.getName());
    }

    private XmlElement2 getRequestElement() {
        return this.requestElement;
    }

    /**
     * Names with no matching argument are ignored silently.
     */
    public void setArgument(String argName, String value) {
        ArgumentNode arg = findArgument(argName);
        if (arg != null) {
            arg.setValue(value);
        }
    }

    /**
     * Returns the first argument whose name equals name exactly, skipping arguments without a
     * name; name itself must be non-null. Each call builds new Argument wrappers through
     * getArguments.
     */
    public ArgumentNode findArgument(String name) {
        ArgumentList args = getArguments();
        int argCount = args.size();
        for (int i = 0; i < argCount; i++) {
            ArgumentNode arg = args.getAt(i);
            String argName = arg.getName();
            if (null != argName && name.equals(argName)) {
                return arg;
            }
        }
        return null; //none found
    }

    /**
     * Without an authorizer nothing is sent and false is returned. Otherwise the status is set to
     * 401 before authorize runs. A rejection that sets no status of its own therefore yields a
     * fault with 401 and its description. Either response is posted, and true is returned.
     */
    public boolean dispatch(SoapOperation operation) {
        DocumentFilter authorizer = getAuthorizer();
        if (authorizer == null) { // nothing to handle the action
            return false;
        }
        SoapResponse result = new SoapResponse();
        // The authorizer takes the action as UpnpAction2, which keeps its values on the same nodes.
        UpnpAction2 call = new UpnpAction2(getRequestElement(), getActionElement());
        call.setStatus(401);
        clearInputValues();
        if (authorizer.accepts(call)) {
            result.writeResponse(this);
        } else {
            StatusInfo statusInfo = call.getErrorInfo();
            result.setFaultResponse(statusInfo.getCode(),
                    statusInfo.getDescription());
        }

        if (Log2.isOn()){
            result.print();
        }

        operation.writeResponse(result);

        return true;
    }

    public XmlElement2 getActionElement() {
        return this.actionElement;
    }

    /**
     * Builds a fresh list on every call from the argumentList children that
     * ArgumentNode.isArgument accepts; without an argumentList the list is empty.
     */
    public ArgumentList getArguments() {
        ArgumentList result = new ArgumentList();
        XmlElement2 actionElem = getActionElement();
        XmlElement2 argList = actionElem.findChild("argumentList");
        if (null != argList) {
            int argCount = argList.getChildCount();
            for (int i = 0; i < argCount; i++) {
                XmlElement2 argElem = argList.getChild(i);

                boolean isArg = ArgumentNode.isArgument(argElem);
                if (isArg) {
                    ArgumentNode arg = new ArgumentNode(getRequestElement(), argElem);
                    result.add(arg);
                }
            }
        }
        return result;
    }

    /**
     * Filters a fresh getArguments list by isInput; getOutArguments does the same with
     * isOutput.
     */
    public ArgumentList getInArguments(){
        ArgumentList result = new ArgumentList();
        ArgumentList arguments = getArguments();
        int count = arguments.size();
        for( int i=0; i<count ; i++  ){
            ArgumentNode arg = arguments.getAt( i );
            if (arg.isInput()){
                result.add(arg);
            }
        }
        return result;
    }

     public ArgumentList getOutArguments(){
        ArgumentList result = new ArgumentList();
        ArgumentList arguments = getArguments();
        int count = arguments.size();
        for( int i=0; i<count ; i++  ){
            ArgumentNode arg = arguments.getAt( i );
            if (arg.isOutput()){
                result.add(arg);
            }
        }
        return result;
    }

    public DocumentFilter getAuthorizer(){
        SessionHolder userData = getOrCreateUserData();
        return userData.getSession();
    }

    public String getName() {
        return getActionElement().getChildText("name");
    }

    /**
     * Sends only the in-arguments, stores the response in the user data and copies its status
     * code. Output values are applied to the full argument list only on success. If
     * applyOptionalValues throws IllegalArgumentException, the status becomes 402 with a fixed
     * message and false is returned.
     */
    public boolean execute() {
        ArgumentList arguments = getArguments();
        ArgumentList inputArguments = getInArguments();

        SoapOperation action = new SoapOperation();
        action.setupRequest( this,  inputArguments );
        if (Log2.isOn()){
            action.print();
        }

        SoapResponse response = action.createResult();
        if (Log2.isOn()){
            response.print();
        }

        attachPayload(response);

        int status = response.getStatusCode();
        setStatus(status);

        boolean result = false;
        if (response.isSuccessful()) {
            ArgumentList outputArguments = response.getOutputArguments();
            try {
                arguments.applyOptionalValues(outputArguments);
                result = true;

            } catch (IllegalArgumentException e) {
                setError(402,"Action succesfully delivered but invalid arguments returned.");
            }
        }
        return result;
    }

    public void setError(int status, String desc) {
        statusInfo.setCode(status);
        statusInfo.setDescription(desc);
    }

    public ControlRequest newArgumentView(){
        return new ControlRequest(getRequestElement());
    }

    /**
     * The description comes from StatusInfo.getCodeDescription, so setStatus(401) stores 401
     * with that code's text.
     */
    public void setStatus(int status) {
        setError(status, StatusInfo.codeToDescription(status));
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
