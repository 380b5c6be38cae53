/*
 * XML element node that stores an optional "count" attribute as a Long. It collects certain
 * namespace-28 children into a list that is created on first use, and passes all other children to
 * the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement11 extends XmlElement3
{
	public CountedListElement11( final int nsId, final int elId ) {
		super( nsId, elId );
	}

	public void addChild( final XmlElement3 e ) {
		// The list stays null until the first matching child arrives, so readers of children must
		// allow for null.
		if ( children == null ) children = new ArrayList();
		children.add( e );
	}
	@Override
	public void handleChild( final int nsId, final int elId, final ChildElement3 po ) {
		// Ids 1175, 1603 and 2085 go into the list. createChild below builds the 1175 and 2085
		// nodes; the base class factory builds 1603.
		if ( nsId == 28 ) {
			switch ( elId ) {
			case 1175:
			case 1603:
			case 2085:
				addChild( ( XmlElement3 ) po );
				return;
			}
		}
		super.handleChild( nsId, elId, po );
	}

	@Override
	public ChildElement3 createChild( final int nsId, final int elId ) {
		if ( nsId == 28 ) {
			switch ( elId ) {
				case 1175:
					return new ChildRecord( nsId, elId );
				case 2085:
					return new LongValueNode( nsId, elId );
			}
		}
		return super.createChild( nsId, elId );
	}

	public void setCount( final Long b ) {
		count = b;
	}

	@Override
	public void startElement( final String namespaceURI, final String localName, final String qName, final Attributes attrs ) {
		String value = attrs.getValue( "count" );
		// A missing attribute leaves count null rather than zero.
		if ( value != null ) setCount( getLong( value ) );
		super.startElement( namespaceURI, localName, qName, attrs );
	}

	public List children;

	public Long count;

}
