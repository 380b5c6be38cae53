/*
 * Holds the parsed contents of a drawing anchor element. startElement reads the optional editAs
 * attribute, and attachChild routes each child into a typed field by nesting level and tag class.
 * A recognized level-7 child replaces any earlier child of the same kind; every other child falls
 * through to the base class. The from and to fields share one type and are told apart only by tag
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingObjectContainer extends XmlElement3
{
    public AnchorType editAs;
    public MacroElement picture;
    public SheetGroupShapeElement groupShape;
    public ContainerHandler2 shape;
    public ShapeStylePart contentPart;
    public ColumnFilterElement from;
    public GraphicFrameElement graphicFrame;
    public ColumnFilterElement to;
    public DrawingPart clientData;
    public PublishedMacro connector;

    public DrawingObjectContainer( int level, int tagClass )
    {
        super( level, tagClass );
    }

    /**
     * Routing checks level first, then tag class. A recognized level-7 tag returns early, so the
     * base class never sees it. An unrecognized tag at level 7, or any child at another level,
     * reaches super.attachChild.
     */
    @Override
    public void attachChild( int level, int tagClass, ChildElement3 element )
    {
        switch( level )
        {
        case 7:
            switch( tagClass )
            {
            // Each cast assumes the element built for this tag class has the field's type; a
            // mismatch throws ClassCastException.
            case 1414:
                setPicture( (MacroElement)element );
                return;

            case 957:
                setGroupShape( (SheetGroupShapeElement)element );
                return;

            case 1755:
                setShape( (ContainerHandler2)element );
                return;

            case 555:
                setContentPart( (ShapeStylePart)element );
                return;

            // from and to are both ColumnFilterElement and are distinguished only by tag classes
            // 912 and 1947.
            case 912:
                setFrom( (ColumnFilterElement)element );
                return;

            case 932:
                setGraphicFrame( (GraphicFrameElement)element );
                return;

            case 1947:
                setTo( (ColumnFilterElement)element );
                return;

            case 487:
                setClientData( (DrawingPart)element );
                return;

            case 611:
                setConnector( (PublishedMacro)element );
                return;
            }

        }
        super.attachChild( level, tagClass, element );
    }

    public void setGroupShape( SheetGroupShapeElement groupShape )
    {
        this.groupShape = groupShape;
    }

    public void setClientData( DrawingPart clientData )
    {
        this.clientData = clientData;
    }

    public void setShape( ContainerHandler2 shape )
    {
        this.shape = shape;
    }

    public void setEditAs( AnchorType editAs )
    {
        this.editAs = editAs;
    }

    public void setPicture( MacroElement picture )
    {
        this.picture = picture;
    }

    public void setContentPart( ShapeStylePart contentPart )
    {
        this.contentPart = contentPart;
    }

    public void setConnector( PublishedMacro connector )
    {
        this.connector = connector;
    }

    public void setFrom( ColumnFilterElement from )
    {
        this.from = from;
    }

    public void setGraphicFrame( GraphicFrameElement graphicFrame )
    {
        this.graphicFrame = graphicFrame;
    }

    public void setTo( ColumnFilterElement to )
    {
        this.to = to;
    }

    /**
     * The attribute is read before delegating to the base startElement. When editAs is absent the
     * field keeps its previous value, which is null for a fresh element. Converting the label is
     * left to AnchorType.fromLabel.
     */
    @Override
    public void startElement( String nsUri, String localName, String qName,
            Attributes attributes )
    {
        String value = attributes.getValue( "editAs" );
        if( value != null ) 
        {
            setEditAs( AnchorType.fromLabel( value ) );
        }
        super.startElement( nsUri, localName, qName, attributes );
    }
}
