/*
 * Captures the bidi, eastAsia and val attributes of an element in the WordprocessingML main
 * namespace: startElement sets each one that is present, leaving earlier values for absent ones,
 * and then forwards the event to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextAttributes extends ElementBase 
{

	public TextAttributes (int a, int b)
	{
		super (a, b);
	}

	public String bidi;
	public String val;
	public String eastAsia;
	
	public void setBidi (String s)
	{
		bidi = s;
	}

	public void setEastAsia (String s)
	{
		eastAsia = s;
	}

	@Override
	public void attachChild(int ns, int type, ChildElement3 data)
	{
		super.attachChild(ns, type, data);
	}

	public void setVal (String s)
	{
		val = s;
	}

	@Override
	public void startElement (String uri, String localName, String name, Attributes atts)
	{
		// Lookup is by namespace URI and local name, so an attribute without that namespace is not
		// found.
		String bidi = atts.getValue ("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bidi");
		
		if (bidi != null)
			setBidi (bidi);
		
		String eastAsia = atts.getValue ("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia");
		
		if (eastAsia != null)
			setEastAsia (eastAsia);

		String val = atts.getValue ("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		
		if (val!=null)
			setVal (val);
		
		super.startElement (uri, localName, name, atts);
	}

}
