/*
 * XML element that keeps its raw "val" attribute string unparsed and leaves every child to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class GroupItem extends XmlElement3
{
	public String valueText;

	public GroupItem( final int nsId, final int elId ) {
		super( nsId, elId );
	}

	@Override
	public void handleChild( final int nsId, final int elId, final ChildElement3 po ) {
		super.handleChild( nsId, elId, po );
	}

	public void setValueText( final String b ) {
		valueText = b;
	}

	@Override
	public void startElement( final String namespaceURI, final String localName, final String qName, final Attributes attrs ) {
		String value = attrs.getValue( "val" );
		// A missing attribute leaves valueText null, so an empty attribute value and an absent one
		// stay distinguishable.
		if ( value != null ) setValueText( value );
		super.startElement( namespaceURI, localName, qName, attrs );
	}

}
