/*
 * Holds a target list, a session container and a name taken from child elements of an XML-like
 * tree. dispatch picks the child by tag ID within namespace 1 and stores it through the matching
 * setter. Unrecognized tags and other namespaces fall through to the superclass. A later child
 * with the same tag replaces the earlier value.
 */
package unnamed;

public class PropertyMessage extends XmlElement3 {
	public ListElement target;
	public ContainerElement22 session;
	public String name;
	
	public PropertyMessage(final int ofml, final int opcode) {
		super(ofml, opcode);
	}
	
	@Override
	public void dispatch(final int ofml, final int opcode, final ChildElement3 object) {
		if(ofml == 1) {
			switch(opcode) {
			case 0x338:
				this.setTarget((ListElement)object);
				break;
			case 0x700:
				this.setSession((ContainerElement22)object);
				break;
			case 0x344:
				// Only the element's text is kept, not the element itself.
				this.setName(((XmlElement3)object).getText());
				break;
			default:
				super.dispatch(ofml, opcode, object);
			}
		} else {
			super.dispatch(ofml, opcode, object);
		}
	}
	
	public void setTarget (ListElement target){
		this.target = target;
	}
	
	public void setSession (ContainerElement22 session){
		this.session = session;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
}
