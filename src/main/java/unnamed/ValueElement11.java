/*
 * Element with a single string attribute, val, taken from its start tag; children are left to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement11 extends ElementBase
{
	// Attributes
	public String value;

	public ValueElement11( int namespaceId, int nodeId)
	{
		super( namespaceId, nodeId);
	}

	@Override
	public void addChildElement( int namespaceId, int nodeId, ChildElement3 o)
	{
		super.addChildElement( namespaceId, nodeId, o);
	}

	/**
	 * <p>Sets the val attribute.</p>
	 */
	public void setValue( String value)
	{
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String rawName, Attributes attrs)
	{
		// val is looked up by WordprocessingML main namespace and local name; when absent, value
		// keeps its earlier setting.
		String sVal = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if( sVal != null)
			setValue( sVal);

		super.startElement( uri, localName, rawName, attrs);
	}
}
