/*
 * Reads the optional val attribute into a ValueType before ElementBase handles the element; child
 * elements go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement8 extends ElementBase {

	public ValueElement8 ( final int nsId, final int localname ) {
		super ( nsId, localname );
	}

	@Override public void attachChild ( final int nsId, final int elem, final ChildElement3 child ) {
		super.attachChild( nsId, elem, child );
	}

	public ValueType value;

	public void setValue ( final ValueType value ) {
		this.value= value;
	}

	@Override public void startElement ( final String uri, final String localname, final String qname, final Attributes attribs ) {
		String temp= attribs.getValue ( "val" );
		// A missing attribute leaves value as it was, which is null by default.
		if ( temp != null )
			setValue ( ValueType.fromValue ( temp ) );
		super.startElement ( uri, localname, qname, attribs );
	}
}
