/*
 * Element handler that stores the xml:space attribute when the element opens and takes the text of
 * one child, namespace 35 id 2023, as its value. Other children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextElement7 extends ElementBase
{
    public TextElement7( int namespace, int id )
    {
        super( namespace, id );
    }

    @Override
    public void startElement( String u, String l, String q, Attributes xmlAttr )
    {
        // Uses the standard XML namespace URI, so this matches the attribute written as xml:space.
        String str = xmlAttr.getValue( "http://www.w3.org/XML/1998/namespace", "space" );
        if(str != null)
        {
            setXmlSpace( str );
        }
        super.startElement( u, l, q, xmlAttr );
    }

    @Override
    public void attachChild( int city, int element, ChildElement3 eleT )
    {
        if(city == 35)
        {
            switch(element)
            {
                case 2023:
                    // Keeps only the child's text, not the child itself; a repeated child
                    // overwrites the earlier value.
                    setValue( ( (ElementBase) eleT ).getText() );
                    return;
            }

        }
        super.attachChild( city, element, eleT );
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    public void setXmlSpace( String xmlSpace )
    {
        this.xmlSpace = xmlSpace;
    }

    public String xmlSpace;
    public String value;
}
