/*
 * Answers a state-variable query with status 200 and a u:QueryStateVariableResponse element whose
 * return child holds the variable's current value.
 */
package unnamed;

public class QueryStateVariableAction extends ControlResponse
{

  public QueryStateVariableAction(HttpPacket httpPacket) {
    super(httpPacket);
  }
  
  public QueryStateVariableAction() {
  }
  
  private XmlElement2 buildStateResponse(String stateValue) {
    XmlElement2 qname = new XmlElement2();
    qname.setQualifiedName("u", "QueryStateVariableResponse");
    qname.setNamespaceDecl("u", "urn:schemas-upnp-org:control-1-0");
    XmlElement2 returnEl = new XmlElement2();
    returnEl.setName("return");
    returnEl.setValue(stateValue);
    qname.appendChild(returnEl);
    return qname;
  }
  
  public void writeStateResponse(StateVariableNode var) {
    String currentValue = var.getValue();
    setStatusCode(200);
    getBody().appendChild(buildStateResponse(currentValue));
    // The envelope goes to setXmlContent only after the response element is appended to the body.
    setXmlContent(getEnvelope());
  }
}
