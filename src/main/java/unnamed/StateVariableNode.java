/*
 * Wraps an XML "stateVariable" element. Name and dataType are child texts, sendEvents is an
 * attribute, and the value lives in an AttributeNode stored as the element's user data. setValue
 * acts only on a real change and, for a node built from a source element with sendEvents "yes",
 * notifies a ControlRequest. sendStatusTo answers a query through a temporary copy that starts
 * with an empty value and status 404. The bound Matcher then decides whether a state response or a
 * fault is written.
 */
package unnamed;

public class StateVariableNode extends TargetHolder {

    /**
     * Code and description used when sendStatusTo writes a fault.
     */
    private StatusInfo statusInfo = new StatusInfo();

    private Object pending = null;
    private XmlElement2 sourceNode;
    private XmlElement2 node;

    public StateVariableNode() {
        this.sourceNode = null;
        this.node = new XmlElement2("stateVariable");
    }

    public StateVariableNode(XmlElement2 stateVar, XmlElement2 xml) {
        this.sourceNode = stateVar;
        this.node = xml;
    }

    public static boolean isStateVariable(XmlElement2 stateVar) {
        return "stateVariable".equals(stateVar.getName());
    }

    /**
     * Null when no owner is bound, in which case sendStatusTo writes nothing and returns false.
     */
    public Matcher getBinding() {
        return getUserData().getOwner();
    }

    public void setDataType(String type) {
        getNode().setChildText("dataType", type);
    }

    public boolean sendStatusTo(TextNodeAccessor xref) {
        boolean status = true;
        Matcher node = getBinding();
        if (node == null) {
            status = false;
        } else {
            QueryStateVariableAction response = new QueryStateVariableAction();
            // Built without a source node, so setValue on the copy never sends a change notice.
            StateVariableNode tmp1 = new StateVariableNode();
            tmp1.copyFrom(this);
            tmp1.setValue("");
            tmp1.setStatus(404);
            if (node.matches(tmp1)) {
                response.writeStateResponse(tmp1);
            } else {
                // Unless the copy's status was changed, the fault carries 404 and its description.
                StatusInfo info = tmp1.getStatusInfo();
                response.setFaultResponse(info.getCode(), info.getDescription());
            }
            xref.writeResponse(response);
        }
        return status;
    }

    /**
     * Status info is not copied.
     */
    public void copyFrom(StateVariableNode tmp) {
        setName(tmp.getName());
        setValue(tmp.getValue());
        setDataType(tmp.getDataType());
        setSendEvents(tmp.isSendEvents());
    }

    public void setSendEvents(boolean sendEvents) {
        getNode().setAttribute("sendEvents",
                (sendEvents) ? "yes" : "no");
    }

    public String getName() {
        return getNode().getChildText("name");
    }

    public String getValue() {
        return getUserData().getValue();
    }

    public void setStatusInfo(int code, String description) {
        statusInfo.setCode(code);
        statusInfo.setDescription(description);
    }

    public XmlElement2 getSourceNode() {
        return this.sourceNode;
    }

    public ControlRequest getSourceWrapper() {
        XmlElement2 elem = getSourceNode();
        return (elem == null) ? null : new ControlRequest(elem);
    }

    public XmlElement2 getNode() {
        return this.node;
    }

    public String getDataType() {
        return getNode().getChildText("dataType");
    }

    public boolean isSendEvents() {
        String sendEvents = getNode().getAttributeValue("sendEvents");
        // Only "yes", in any case, counts; a missing attribute reads as false.
        return sendEvents != null && sendEvents.equalsIgnoreCase("yes");
    }

    /**
     * Creates the AttributeNode on first use and links it both ways, so later calls share it.
     */
    public AttributeNode getUserData() {
        XmlElement2 node = getNode();
        AttributeNode obj = (AttributeNode) node.getUserData();
        if (obj == null) {
            obj = new AttributeNode();
            node.setUserData(obj);
            obj.setTarget(node);
        }
        return obj;
    }

    public StatusInfo getStatusInfo() {
        return this.statusInfo;
    }

    public void setName(String name) {
        getNode().setChildText("name", name);
    }

    public void setStatus(int code) {
        setStatusInfo(code, StatusInfo.codeToDescription(code));
    }

    public void setValue(String newValue) {
        String currentValue = getUserData().getValue();
        // Setting "5" when the value is already "5" does nothing and sends no event; a null
        // current value is always replaced.
        if (currentValue == null || !(currentValue.equals(newValue))) {
            getUserData().setValue(newValue);
            ControlRequest request = getSourceWrapper();
            if ((request != null) && isSendEvents()) {
                request.notifyStateChange(this);
            }
        }
    }
    
}
