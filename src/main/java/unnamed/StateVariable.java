/*
 * Wraps a stateVariable node. Name and dataType are child values of that node, sendEvents is an
 * attribute, and the value lives in an AttributeNode kept as the node's user data. setValue writes the
 * value and, when the variable has a parent service node and sendEvents is yes, notifies the
 * ControlRequest built from that parent. dispatch answers a query by copying the variable,
 * running the copy through the filter found on the text node, and posting a normal or fault
 * QueryStateVariableAction.
 */
package unnamed;

public class StateVariable extends StateVariableNode {

    /**
     * Status code and description that dispatch reads to build a fault response.
     */
    private StatusInfo status = new StatusInfo();

    private Object data = null;

    private XmlElement2 parentNode = null;
    private XmlElement2 node = null;

    /**
     * A standalone variable has no parent, so setValue on it never notifies a service.
     */
    public StateVariable() {
        this.parentNode = null;
        this.node = new XmlElement2("stateVariable");
    }

    public StateVariable(XmlElement2 serviceNode, XmlElement2 propertyNode) {
        this.parentNode = serviceNode;
        this.node = propertyNode;
    }

    public static boolean isStateVariable(XmlElement2 node) {
        return "stateVariable".equals(node.getName());
    }

    public Matcher getFilter() {
        AttributeNode tn = getTextNode();
        return tn.getOwner();
    }

    public void setDataType(String aType) {
        getNode().setChildText("dataType", aType);
    }

    /**
     * Returns false without posting anything when the text node has no filter. Otherwise the copy
     * starts with an empty value and status 404; if the filter rejects it, the copy's status code
     * and description become the fault.
     */
    public boolean dispatch(TextNodeAccessor comm) {
        boolean success = true;
        Matcher filter = getFilter();
        if (filter == null) {
            success = false;
        } else {
            QueryStateVariableAction cmd = new QueryStateVariableAction();
            StateVariable copy = new StateVariable();
            copy.copyFrom(this);
            copy.setValue("");
            copy.setStatus(404);
            if (filter.matches(copy)) {
                cmd.writeStateResponse(copy);
            } else {
                StatusInfo status = copy.getStatus();
                cmd.setFaultResponse(status.getCode(),
                        status.getDescription());
            }
            comm.writeResponse(cmd);
        }

        return success;
    }

    /**
     * The value is copied before sendEvents, so any change notification here depends on this
     * object's existing sendEvents, not the source's.
     */
    public void copyFrom(StateVariable aSv) {
        setName(aSv.getName());
        setValue(aSv.getValue());
        setDataType(aSv.getDataType());
        setSendEvents(aSv.isSendEvents());
    }

    public void setSendEvents(boolean aSendEvent) {
        getNode().setAttribute("sendEvents", aSendEvent ? "yes" : "no");
    }

    public String getName() {
        return getNode().getChildText("name");
    }

    public String getValue() {
        return getTextNode().getValue();
    }

    public void setStatusAndDescription(int aCode, String aDescription) {
        status.setCode(aCode);
        status.setDescription(aDescription);
    }

    public XmlElement2 getParentNode() {
        return parentNode;
    }

    public ControlRequest getServiceType() {
        XmlElement2 node = getParentNode();
        return node == null ? null : new ControlRequest(node);
    }

    public XmlElement2 getNode() {
        return node;
    }

    public String getDataType() {
        return getNode().getChildText("dataType");
    }

    public boolean isSendEvents() {
        String value = getNode().getAttributeValue("sendEvents");
        // A missing attribute counts as no; the match ignores case, so YES is accepted too.
        return value != null && value.equalsIgnoreCase("yes");
    }

    public void setName(String name) {
        getNode().setChildText("name", name);
    }

    public void setStatus(int status) {
        setStatusAndDescription(status, StatusInfo.codeToDescription(status));
    }

    public void setValue(String value) {
        String old = getTextNode().getValue();
        // An unchanged value is skipped, so setting the same value again fires no notification.
        if (old == null || !old.equals(value)) {
            getTextNode().setValue(value);
            ControlRequest serviceType = getServiceType();
            if (serviceType != null && isSendEvents()) {
                serviceType.notifyStateChange(this);
            }
        }
    }

    public AttributeNode getTextNode() {
        XmlElement2 node = getNode();
        // Created once per node and stored as its user data, so every StateVariable wrapping the
        // same node shares one value and filter.
        AttributeNode tn = (AttributeNode) node.getUserData();
        if (tn == null) {
            tn = new AttributeNode();
            node.setUserData(tn);
            tn.setTarget(node);
        }
        return tn;
    }

    public StatusInfo getStatus() {
        return status;
    }
}
