/*
 * Holds one parsed XML element together with its shape-property, style, non-visual-property and
 * text-body children and four attributes. attachChild keeps children that arrive under parent type
 * 7 with one of four known xml types in typed fields, and passes every other child to XmlElement3.
 * startElement reads the fLocksText, fPublished, macro and textlink attributes into fields before
 * the superclass handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContainerHandler2 extends XmlElement3
{
	public ShapePropertyElement shapeProps;
	public ChartRefs style;
	public PartReferences nonVisualProps;
	public ObjectDispatcher textBody;
	public String textLink;
	public Boolean published;
	public Boolean locksText;
	public String macro;
	
	public ContainerHandler2(int parentType, int xmlType) {
		super(parentType, xmlType);
	}

	@Override
	public void attachChild(int parentType, int xmlType, ChildElement3 child) {
		// Set only when a case below consumes the child, so unrecognised children fall through to
		// the base class.
		boolean isHandled = false;
		
		switch (parentType) {
			case 7:
				switch (xmlType) {
					case 1319:
						// Each cast relies on the xml type code matching the child's class; a
						// different class throws ClassCastException.
						setNonVisualProps((PartReferences)child);
						isHandled = true;
						break;
					case 1760:
						setShapeProps((ShapePropertyElement)child);
						isHandled = true;
						break;
					case 1807:
						setStyle((ChartRefs)child);
						isHandled = true;
						break;
					case 1970:
						setTextBody((ObjectDispatcher)child);
						isHandled = true;
						break;
					default :
						break;
				}
				break;
			default :
				break;
		}
		
		if (!isHandled)
			super.attachChild(parentType, xmlType, child);
	}
	
	public void setStyle(ChartRefs style)
	{
	    this.style = style;
	}
	
	public void setShapeProps(ShapePropertyElement shapeProps)
	{
	    this.shapeProps = shapeProps;
	}
	
	public void setNonVisualProps(PartReferences nonVisualProps)
	{
	    this.nonVisualProps = nonVisualProps;
	}
	
	public void setTextBody(ObjectDispatcher textBody)
	{
	    this.textBody = textBody;
	}
	
	public void setTextLink(String textLink)
	{
	    this.textLink = textLink;
	}
	
	public void setPublished(Boolean published)
	{
	    this.published = published;
	}
	
	public void setLocksText(Boolean locksText)
	{
	    this.locksText = locksText;
	}
	
	public void setMacro(String macro)
	{
	    this.macro = macro;
	}
	
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes a) {
		String value;
		
		// An absent attribute leaves its field untouched, which is null on a new instance; the two
		// flags are converted by BooleanParser.
		value = a.getValue("fLocksText");
		if (value != null)
			setLocksText(BooleanParser.valueOf(value));
		value = a.getValue("fPublished");
		if (value != null)
			setPublished(BooleanParser.valueOf(value));
		value = a.getValue("macro");
		if (value != null)
			setMacro(value);
		value = a.getValue("textlink");
		if (value != null)
			setTextLink(value);
		
		// Runs after this element's own attributes are stored.
		super.startElement(namespaceUri, localName, qName, a);
	}
}
