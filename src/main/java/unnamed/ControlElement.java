/*
 * Records a control's relationship id, name and numeric shape id from its start tag. It keeps the
 * FormControlProperties child that arrives with tag id 28 and structure type 562, and every other
 * child goes to the base class. Attributes are read before the base class startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ControlElement extends ElementBase
{
    /**
     * Value of the relationship "id" attribute.
     */
    public String id;

    /**
     * Value of the "name" attribute.
     */
    public String name;

    /**
     * Value of the "shapeId" attribute.
     */
    public long shapeId;

    public FormControlProperties target;


    public ControlElement( int startPosition, int endPosition )
    {
        super( startPosition, endPosition );
    }

    public void setShapeId( long shapeId )
    {
        this.shapeId = shapeId;
    }

    @Override
    public void attachChild( int tagId, int structType, ChildElement3 inst )
    {
        if ( tagId == 28 )
        {
            switch ( structType )
            {
                case 562:
                {
                    // A second matching child replaces the first.
                    setTarget( ( FormControlProperties ) inst );
                    return;
                }
                default:
                {
                    break;
                }
            }
        }
        super.attachChild( tagId, structType, inst );
    }

    public void setTarget( FormControlProperties target )
    {
        this.target = target;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public void setName( String name )
    {
        this.name = name;
    }


    @Override
    public void startElement( String namespaceURL, String localName, String rawName, Attributes attrs )
    {
        String attrValue;

        // The id is looked up in the relationships namespace, so an unqualified "id" attribute is
        // not picked up.
        attrValue = attrs.getValue( ( "http://schemas.openxmlformats.org/officeDocument/2006/relationships" ), ( "id" ) );
        if ( attrValue != null )
        {
            setId( attrValue );
        }

        attrValue = attrs.getValue( ( "name" ) );
        if ( attrValue != null )
        {
            setName( attrValue );
        }

        attrValue = attrs.getValue( ( "shapeId" ) );
        if ( attrValue != null )
        {
            // Long.parseLong throws NumberFormatException for a non-numeric or out-of-range value,
            // which stops this method before the base class startElement runs. An absent shapeId
            // leaves the field at 0.
            setShapeId( Long.parseLong( attrValue ) );
        }

        super.startElement( namespaceURL, localName, rawName, attrs );
    }
}
