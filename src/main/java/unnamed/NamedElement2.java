/*
 * Stores an element's name attribute as text, leaving name null when the attribute is absent, then
 * defers to ElementBase for the rest of the start tag and for all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement2 extends ElementBase
{
    public NamedElement2( int ns, int tag )
    {
        super( ns, tag );
    }
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        super.attachChild( ns, tag, element );
    }
    public String name;
    public void setName( String name )
    {
        this.name = name;
    }
    @Override
    public void startElement( String uri, String localName, String qName, Attributes attributes ) 
    {
        String name = attributes.getValue( "name" );
        if( name != null )
            setName( name );
        super.startElement( uri, localName, qName, attributes );        
    }
}
