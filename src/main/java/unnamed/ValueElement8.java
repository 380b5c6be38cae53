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
	/** The val attribute as written, as a chart axis position (c:axPos) reads it. */
	public AttributeValue panelType;

	public void setValue ( final ValueType value ) {
		this.value= value;
	}

	@Override public void startElement ( final String uri, final String localname, final String qname, final Attributes attribs ) {
		String temp= attribs.getValue ( "val" );
		panelType = AttributeValue.fromValue ( temp );
		// A missing attribute leaves value as it was, which is null by default.
		// A chart axis position (namespace 1) is no ValueType: it stays as written in panelType.
		if ( temp != null && namespaceId != 1 )
			setValue ( ValueType.fromValue ( temp ) );
		super.startElement ( uri, localname, qname, attribs );
	}
}
