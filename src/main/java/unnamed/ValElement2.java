/*
 * Reads the unqualified val attribute as a Byte through ElementBase.parseByte when the element
 * starts. All children are left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement2 extends ElementBase {
	public Byte val;

	public ValElement2(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId,
																		ChildElement3 child)
	{
		super.attachChild(namespaceId, elementId, child);
	}

	public void setVal(Byte value)
	{
		this.val=value;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname, 	Attributes atts)
	{
		// Looked up without a namespace. When it is absent, val stays null.
		String str=atts.getValue("val");
		if (str!=null)
			setVal(this.parseByte(str));
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
