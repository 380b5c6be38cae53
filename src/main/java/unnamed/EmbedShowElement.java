/*
 * Stores the optional embed and show attributes of a parsed element as a Boolean and an
 * IndicatorMode, then lets ElementBase finish the start tag; child elements go straight to the
 * base handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EmbedShowElement extends ElementBase
{
    public EmbedShowElement( int ns, int tag )
    {
        super( ns, tag );
    }
    public Boolean embed;
    public void setEmbed( Boolean embed )
    {
        this.embed = embed;
    }
    @Override
    public void attachChild( int ns, int tag, ChildElement3 element )
    {
        super.attachChild( ns, tag, element );
    }
    public IndicatorMode show;
    public void setShow( IndicatorMode show )
    {
        this.show = show;
    }
    @Override
    public void startElement( String uri, String localName, String qName, Attributes attributes ) 
    {
        String embed = attributes.getValue( "embed" );
        // An absent attribute leaves its field null, so null means not given rather than false.
        if( embed != null )
            setEmbed( BooleanParser.valueOf( embed ) );
        String show = attributes.getValue( "show" );
        if( show != null )
            setShow( IndicatorMode.fromValue( show ) );
        super.startElement( uri, localName, qName, attributes );        
    }
}
