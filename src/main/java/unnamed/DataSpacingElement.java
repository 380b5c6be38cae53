/*
 * Holds the "d" and "sp" attribute strings of one parsed element. startElement copies each
 * attribute that is present into its field and then hands the element to the base class. Every
 * child goes straight to the base class handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataSpacingElement extends ElementBase
{
    /**
     * Value of the "d" attribute.
     */
    public String data;

    /**
     * Value of the "sp" attribute.
     */
    public String spacing;


    public DataSpacingElement( int startPosition, int endPosition )
    {
        super( startPosition, endPosition );
    }

    /**
     * No child type is claimed here, so the switch always falls through to the base class.
     */
    @Override
    public void attachChild( int tagId, int structType, ChildElement3 inst )
    {
        switch ( structType )
        {
            default:
            {
                super.attachChild( tagId, structType, inst );
            }
        }
    }

    public void setData( String data )
    {
        this.data = data;
    }

    public void setSpacing( String spacing )
    {
        this.spacing = spacing;
    }


    @Override
    public void startElement( String namespaceURL, String localName, String rawName, Attributes attrs )
    {
        String attrValue;

        // An absent attribute leaves its field untouched, so the field keeps its previous value,
        // which is null by default.
        attrValue = attrs.getValue( ( "d" ) );
        if ( attrValue != null )
        {
            setData( attrValue );
        }

        attrValue = attrs.getValue( ( "sp" ) );
        if ( attrValue != null )
        {
            setSpacing( attrValue );
        }

        super.startElement( namespaceURL, localName, rawName, attrs );
    }

}
