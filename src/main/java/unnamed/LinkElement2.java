/*
 * Captures a link's number, next number and parent mode from an element's start-tag attributes,
 * then hands the tag on to the base element handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LinkElement2 extends XmlElement3 {
   public TextMode parent;
	
	public long number;
	public long nextNumber;

	public LinkElement2(int p0, int p1) {
		super(p0, p1);
	}

	public void setNumber(long number){
		this.number = number;
	}
	
	public void setNextNumber(long number) {
		this.nextNumber = number;
	}
	
	@Override
	public void setup(int a, int b, ChildElement3 map) {
		super.setup(a, b, map);
	}

	public void setParent(TextMode s){
		this.parent =  s;
	}
	
	@Override
    public void startElement(String p1, String p2, String p3, Attributes p4) {
        // Each attribute is optional, so an absent one leaves its field unchanged, and a
        // non-numeric n or np throws NumberFormatException from Long.parseLong before the base
        // handler runs.
        final String numberStr = p4.getValue("n");
        if (numberStr != null) {
        	this.setNumber(Long.parseLong(numberStr));
        }
        
        final String nextNumberStr = p4.getValue("np");
        if (nextNumberStr != null) {
        	this.setNextNumber(Long.parseLong(nextNumberStr));
        }
        
        final String parentStr = p4.getValue("p");
        if (parentStr != null) {
        	this.setParent(TextMode.fromValue(parentStr));
        }
        
        super.startElement(p1, p2, p3, p4);
    }
}
