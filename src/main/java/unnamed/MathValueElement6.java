/*
 * Reads the val attribute of an Office math element as an int, then lets ElementBase handle the
 * rest of the start tag and any children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement6 extends ElementBase
{
    public MathValueElement6( int ns, int tag )
    {
        super( ns, tag );
    }
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        super.attachChild( ns, tag, element );
    }
    public int value;
    public void setValue( int value )
    {
        this.value = value;
    }
    @Override
    public void startElement( String uri, String localName, String qName, Attributes attributes ) 
    {
        String val = attributes.getValue( "http://schemas.openxmlformats.org/officeDocument/2006/math", "val" );
        // Non-integer text such as "1.5" makes Integer.parseInt throw, so the base startElement
        // never runs.
        if( val != null )
            setValue( Integer.parseInt( val ) );
        super.startElement( uri, localName, qName, attributes );        
    }
}
