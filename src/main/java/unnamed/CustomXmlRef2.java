/*
 * Element handler that keeps the itemID attribute from the customXml namespace when the element
 * opens. It also keeps one child, namespace 13 id 1633, as a FallbackElement56, and passes every other
 * child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomXmlRef2 extends ElementBase
{
    public CustomXmlRef2( int namespace, int id )
    {
        super( namespace, id );
    }

    @Override
    public void startElement( String u, String l, String q, Attributes xmlAttr )
    {
        // Lookup is by namespace URI plus local name, so an itemID attribute with no namespace is
        // ignored and itemId stays null.
        String str = xmlAttr.getValue( "http://schemas.openxmlformats.org/officeDocument/2006/customXml", "itemID" );
        if(str != null)
        {
            setItemId( str );
        }
        super.startElement( u, l, q, xmlAttr );
    }

    @Override
    public void attachChild( int city, int element, ChildElement3 eleT )
    {
        if(city == 13)
        {
            switch(element)
            {
                case 1633:
                    setPart( (FallbackElement56) eleT );
                    return;
            }

        }
        super.attachChild( city, element, eleT );
    }

    public void setPart( FallbackElement56 part )
    {
        this.part = part;
    }

    public void setItemId( String itemId )
    {
        this.itemId = itemId;
    }

    public String itemId;
    public FallbackElement56 part;
}
