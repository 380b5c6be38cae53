/*
 * startElement stores pri as a long priority and type as a raw string, then runs ElementBase
 * handling. addChild only forwards to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PriorityTypedElement extends ElementBase {
	public void attachChild(int nsIndex, int childGloablIndex, ChildElement3 childElement) {
		super.attachChild(nsIndex, childGloablIndex, childElement);
	}
	
	public long priority;
	
	public void setPriority(long value) {
		this.priority = value;
	}
	
	public String type;
	
	public void setType(String value) {
		this.type = value;
	}
	
	public PriorityTypedElement(int nsIndex, int childGlobalIndex) {
		super(nsIndex, childGlobalIndex);
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		String value;
		value = atts.getValue("pri"); 
		if (value != null) {
			// Long.parseLong throws NumberFormatException on non-numeric text, so
			// super.startElement is then skipped.
			this.setPriority(Long.parseLong(value));
		}
		value = atts.getValue("type"); 
		if (value != null) {
			this.setType(value);
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
