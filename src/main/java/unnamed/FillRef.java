/*
 * Collects parsed fill children in the order they are attached and records two optional
 * attributes, hueDir and meth, converted through Rotation and FillMode. At level 0, six tag
 * classes all go to the same child list; other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FillRef extends XmlElement3
{
    /**
     * Stays null until the first child arrives, so readers must handle null when no children were
     * attached.
     */
    public List<XmlElement3> children;
    public Rotation hueDirection;
    public FillMode method;

    public FillRef( int level, int tagClass )
    {
        super( level, tagClass );
    }

    /**
     * Creates the list lazily, so an element without children holds no list object.
     */
    public void addChild( XmlElement3 child )
    {
        if( children == null )
        {
            children = new ArrayList<XmlElement3>();
        }

        children.add( child );
    }

    @Override
    public void attachChild( int level, int tagClass, ChildElement3 element )
    {
        switch( level )
        {
        // All six recognized tag classes take the same path. List order follows the order of
        // attachChild calls, and duplicates are kept.
        case 0:
            switch( tagClass )
            {
            case 1778:
                addChild( (XmlElement3)element );
                return;

            case 1847:
                addChild( (XmlElement3)element );
                return;

            case 1479:
                addChild( (XmlElement3)element );
                return;

            case 1008:
                addChild( (XmlElement3)element );
                return;

            case 1635:
                addChild( (XmlElement3)element );
                return;

            case 1637:
                addChild( (XmlElement3)element );
                return;
            }

        }
        super.attachChild( level, tagClass, element );
    }

    public void setHueDirection( Rotation hueDirection )
    {
        this.hueDirection = hueDirection;
    }

    public void setMethod( FillMode method )
    {
        this.method = method;
    }

    /**
     * Each attribute is set only if present, so missing ones leave their fields null. Both are
     * converted before the base class handles the element.
     */
    @Override
    public void startElement( String nsUri, String localName, String qName,
            Attributes attributes )
    {
        String value = attributes.getValue( "hueDir" );
        if( value != null ) 
        {
            setHueDirection( Rotation.fromValue( value ) );
        }
        value = attributes.getValue( "meth" );
        if( value != null ) 
        {
            setMethod( FillMode.fromValue( value ) );
        }
        super.startElement( nsUri, localName, qName, attributes );
    }
}
