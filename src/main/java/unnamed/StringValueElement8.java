/*
 * Stores the raw text of the val attribute from its start tag and leaves every child element to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StringValueElement8 extends XmlElement3
{
    public String value;

    public StringValueElement8( int level, int tagClass )
    {
        super( level, tagClass );
    }

    /**
     * Only delegates, so every child reaches the base handling unchanged.
     */
    @Override
    public void attachChild( int level, int tagClass, ChildElement3 element )
    {
        super.attachChild( level, tagClass, element );
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    @Override
    public void startElement( String nsUri, String localName, String qName,
            Attributes attributes )
    {
        // The local variable shadows the field. When val is absent the field keeps its previous
        // value, which is null for a new element. The text is stored without conversion.
        String value = attributes.getValue( "val" );
        if( value != null ) 
        {
            setValue( value );
        }
        super.startElement( nsUri, localName, qName, attributes );
    }
}
