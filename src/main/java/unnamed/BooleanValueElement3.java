/*
 * Stores the boolean from an element's "val" attribute when the element starts, and passes every
 * child straight to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BooleanValueElement3 extends XmlElement3
{
	public BooleanValueElement3(int pNamespace, int pType)
	{
		super(pNamespace, pType);
	}
	public Boolean booleanValue;
	public void setBooleanValue(Boolean pAttributeValue)
	{
		this.booleanValue = pAttributeValue;
	}
	@Override
	public void attachChild(int pNS, int pType, ChildElement3 pElt)
	{
		super.attachChild(pNS, pType, pElt);
	}
	@Override
	public void startElement(String pUri, String pLocalName, String pName, Attributes pAtts)
	{
		// With no "val" attribute, booleanValue keeps its previous value, which is null on a fresh
		// element. The value is parsed before the parent's startElement runs.
		String strWork = pAtts.getValue("val");
		if(strWork!=null)
			this.setBooleanValue(BooleanParser.valueOf(strWork));
		super.startElement(pUri, pLocalName, pName, pAtts);
	}
}
