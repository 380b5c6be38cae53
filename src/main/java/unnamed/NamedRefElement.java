package unnamed;

import org.xml.sax.Attributes;

/**
 * Keeps the unqualified ang attribute as an unparsed string and a namespace-0 child with element
 * id 1447 as a Gradient. Everything else goes to ElementBase.
 */
public class NamedRefElement extends ElementBase {

	public Gradient child;

	public String angle;

	public NamedRefElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId,
																		ChildElement3 child){
		// The cast assumes the id-1447 child is a Gradient; a different class raises
		// ClassCastException. A later child with the same id replaces the earlier one.
		if (namespaceId==0) {
	        switch (elementId) {
	            case 1447:
	                this.setChild((Gradient) child);
	                return;
	        }
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setChild(Gradient child){
		this.child=child;
	}

	public void setAngle(String angle){
		this.angle=angle;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts){
		// Stored as the raw attribute text, without parsing it as a number.
		String str=atts.getValue("ang");
		if (str!=null)
			setAngle(str);
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
