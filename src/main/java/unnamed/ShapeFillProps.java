/*
 * Stores a fill element's optional useBgFill flag and one child for each recognized namespace-24
 * type, each in its own field. A repeated type overwrites the earlier child, and unrecognized
 * children go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeFillProps extends XmlElement3
{
	public ShapeFillProps(int pNamespace, int pType)
	{
		super(pNamespace, pType);
	}
	public Boolean useBgFill;
	public void setUseBgFill(Boolean pAttributeValue)
	{
		this.useBgFill = pAttributeValue;
	}
	public ShapePropertyElement solidFill;
	public void setSolidFill(ShapePropertyElement pChild)
	{
		this.solidFill = pChild;
	}
	public ModElement patternFill;
	public void setPatternFill(ModElement pChild)
	{
		this.patternFill = pChild;
	}
	/**
	 * Receives the namespace-24 child of type 0x527.
	 */
	public ContentElement3 nonVisualProps;
	public void setNonVisualProps(ContentElement3 pChild)
	{
		this.nonVisualProps = pChild;
	}
	public ChartRefs blipFill;
	public void setBlipFill(ChartRefs pChild)
	{
		this.blipFill = pChild;
	}
	/**
	 * Receives the namespace-24 child of type 0x7B2.
	 */
	public ObjectDispatcher textBody;
	public void setTextBody(ObjectDispatcher pChild)
	{
		this.textBody = pChild;
	}
	@Override
	public void attachChild(int pNS, int pType, ChildElement3 pElt)
	{
		if(pNS == 24)
			switch(pType)
			{
				case 0x338: // <patternFill>
					// Each case casts to its field's type, so a child of another class under a
					// known type throws ClassCastException.
					this.setPatternFill((ModElement)pElt);
					return;
				case 0x527: // <gradientFill>
					this.setNonVisualProps((ContentElement3)pElt);
					return;
				case 0x6E0: // <solidFill>
					this.setSolidFill((ShapePropertyElement)pElt);
					return;
				case 0x70f: // <blipFill>
					this.setBlipFill((ChartRefs)pElt);
					return;
				case 0x7B2: // <effectLst>
					this.setTextBody((ObjectDispatcher)pElt);
					return;
			}
		super.attachChild(pNS, pType, pElt);
	}
	@Override
	public void startElement(String pUri, String pLocalName, String pName, Attributes pAtts)
	{
		String strWork = pAtts.getValue("useBgFill");
		// useBgFill stays null when the attribute is absent.
		if(strWork!=null)
			this.setUseBgFill(BooleanParser.valueOf(strWork));
		super.startElement(pUri, pLocalName, pName, pAtts);
	}
}
