/*
 * Records the formatCode and numFmtId attributes of a number-format element, then defers to
 * XmlElement3, which also receives every child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberFormatHandler extends XmlElement3
{
	
	/**
	 * Stays 0 when the numFmtId attribute is absent.
	 */
	public long numFmtId;
	public String formatCode;
	
	public NumberFormatHandler(int parentType, int xmlType) {
		super(parentType, xmlType);
	}

	@Override
	public void attachChild(int parentType, int xmlType, ChildElement3 child) {
		super.attachChild(parentType, xmlType, child);
	}
	
	public void setNumFmtId(long numFmtId)
	{
	    this.numFmtId = numFmtId;
	}
	
	public void setFormatCode(String formatCode)
	{
	    this.formatCode = formatCode;
	}
	
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes a) {
		String value;
		
		value = a.getValue("formatCode");
		if (value != null)
			setFormatCode(value);
		value = a.getValue("numFmtId");
		// Long.parseLong throws NumberFormatException on non-integer text, and that happens before
		// super.startElement runs.
		if (value != null)
			setNumFmtId(Long.parseLong(value));
		
		super.startElement(namespaceUri, localName, qName, a);
	}
}
