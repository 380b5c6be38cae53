/*
 * Wraps the WordprocessingML main-namespace val attribute in a Measure2 when the element starts,
 * and leaves value null when it is absent. All children are handled by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement2 extends ElementBase {
	public Measure2 value;

	public ValueElement2(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child)
	{
		super.attachChild(namespaceId, elementId, child);
	}

	public void setValue(Measure2 value){
		this.value=value;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts){
		// Looked up by namespace URI and local name, so a val attribute without that namespace is
		// not read.
		String str=atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (str!=null)
			setValue(new Measure2(str));
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
