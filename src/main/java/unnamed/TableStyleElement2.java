/*
 * Holds a table style element's name and four display flags, read from attributes in startElement
 * before ElementBase handles the element. Children go to the superclass unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleElement2 extends ElementBase {

	public TableStyleElement2 ( final int nsId, final int localName ) {
		super ( nsId, localName );
	}

	/**
	 * Boxed Booleans stay null when the attribute is absent, so an unset flag can be told apart
	 * from false.
	 */
	public Boolean showLastColumn;

	public void setShowLastColumn ( final Boolean value ) {
		showLastColumn= value;
	}

	@Override public void attachChild ( final int nsId, final int elem, final ChildElement3 child ) {
		super.attachChild( nsId, elem, child );
	}

	public Boolean showRowStripes;

	public void setShowRowStripes ( final Boolean value ) {
		showRowStripes= value;
	}

	public Boolean showColumnStripes;

	public void setShowColumnStripes ( final Boolean value ) {
		showColumnStripes= value;
	}

	public Boolean showFirstColumn;

	public void setShowFirstColumn ( final Boolean value ) {
		showFirstColumn= value;
	}

	public String name;

	public void setName ( final String value ) {
		name= value;
	}

	@Override public void startElement ( final String uri, final String localname, final String qname, final Attributes attribs ) {
		// The one-argument getValue matches an attribute's qualified name, so these names are
		// found only when written without a prefix. Each flag's text goes through
		// BooleanParser.valueOf.
		String temp= attribs.getValue ( "name" );
		if ( temp != null )
			setName ( temp );
		temp= attribs.getValue ( "showColumnStripes" );
		if ( temp != null )
			setShowColumnStripes ( BooleanParser.valueOf( temp ) );
		temp= attribs.getValue ( "showFirstColumn" );
		if ( temp != null )
			setShowFirstColumn ( BooleanParser.valueOf( temp ) );
		temp= attribs.getValue ( "showLastColumn" );
		if ( temp != null )
			setShowLastColumn ( BooleanParser.valueOf( temp ) );
		temp= attribs.getValue ( "showRowStripes" );
		if ( temp != null )
			setShowRowStripes ( BooleanParser.valueOf( temp ) );
		super.startElement ( uri, localname, qname, attribs );
	}
}
