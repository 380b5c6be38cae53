/*
 * SAX handler that stores an element's "val" attribute in stringValue and then passes the start
 * event on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElementHandler2 extends ElementBase {
    public String stringValue;
    
    public ValueElementHandler2( int eventsPipe, int layoutTree ) {
	super( eventsPipe, layoutTree );
    }

    @Override
    public void attach( int startIdx, int endIdx, ChildElement3 child ) {
	super.attach( startIdx, endIdx, child );
    }

    public void setStringValue( String value ) { stringValue = value; }

    @Override
    public void startElement( String namespaceUri,
			       String localName,
			       String qualifiedName,
			       Attributes attributes
			       )
    {
	// When the attribute is absent, any earlier stringValue is kept rather than cleared.
	String value = attributes.getValue( "val" );
	if( value != null )
	    setStringValue( value );

	super.startElement( namespaceUri, localName, qualifiedName, attributes );
    }
}
