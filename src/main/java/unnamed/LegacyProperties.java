/*
 * Element that carries three optional attributes parsed from its start tag: a legacy flag and two
 * measures. It adds no child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LegacyProperties
	extends ElementBase
{
	public LegacyProperties( int namespaceId, int nodeId)
	{
		super( namespaceId, nodeId);
	}

	public OptionalBoolean legacy;

	public Measure2 legacyIndent;

	public Measure2 legacySpace;

	@Override
	public void addChildElement( int namespaceId, int nodeId, ChildElement3 o)
	{
		super.addChildElement( namespaceId, nodeId, o);
	}

	public void setLegacyIndent( Measure2 value)
	{
		this.legacyIndent = value;
	}

	public void setLegacySpace( Measure2 value)
	{
		this.legacySpace = value;
	}

	public void setLegacy( OptionalBoolean value)
	{
		this.legacy = value;
	}

	@Override
	public void startElement(String uri, String localName, String rawName, Attributes attrs)
	{
		// Each attribute is looked up by WordprocessingML main namespace and local name, then
		// wrapped in its value type. An absent attribute leaves its field as it was, which is null
		// on a fresh object. The superclass runs last.
		String sLegacy = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "legacy");
		if( sLegacy != null)
			setLegacy( new OptionalBoolean( sLegacy));

		String sLegacyIndent = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "legacyIndent");
		if( sLegacyIndent != null)
			setLegacyIndent( new Measure2( sLegacyIndent));

		String sLegacySpace = attrs.getValue( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "legacySpace");
		if( sLegacySpace != null)
			setLegacySpace( new Measure2( sLegacySpace));

		super.startElement( uri, localName, rawName, attrs);
	}
}
