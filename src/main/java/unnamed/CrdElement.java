/*
 * XML element that reads its "val" attribute into a ShapeType and leaves every child to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CrdElement extends XmlElement3
{
	public ShapeType valueType;

	public CrdElement( final int nsId, final int elId ) {
		super( nsId, elId );
	}

	@Override
	public void handleChild( final int nsId, final int elId, final ChildElement3 po ) {
		super.handleChild( nsId, elId, po );
	}

	public void setValueType( final ShapeType b ) {
		valueType = b;
	}

	@Override
	public void startElement( final String namespaceURI, final String localName, final String qName, final Attributes attrs ) {
		String value = attrs.getValue( "val" );
		// The conversion runs only when the attribute is present; without it valueType stays null.
		if ( value != null ) setValueType( ShapeType.fromValue( value ) );
		super.startElement( namespaceURI, localName, qName, attrs );
	}
}
