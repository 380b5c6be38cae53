package unnamed;

import org.xml.sax.Attributes;

/**
 * Drawing object that takes its parts from level 7 child elements and reads the "editAs"
 * attribute.
 */
public class DrawingObjectContainer extends XmlElement3
{
    public AnchorType editAs;
    public MacroElement sceneProperties;
    public ParentElement geometry;
    public ContainerHandler2 shapeStyle;
    public ShapeStylePart shapeProperties;
    public ColumnFilterElement fillStyle;
    public StyleElement4 lineStyle;
    public ColumnFilterElement effectStyle;
    public DrawingPart hyperlinks;
    public PublishedMacro textBody;

    public DrawingObjectContainer( int level, int tagClass )
    {
        super( level, tagClass );
    }

    /**
     * Fill and effect styles share the type ColumnFilterElement; only the tag number, 912 or 1947,
     * separates them. A repeated tag overwrites the earlier child. Anything else goes to the
     * superclass.
     */
    @Override
    public void attachChild( int level, int tagClass, ChildElement3 element )
    {
        switch( level )
        {
        case 7:
            switch( tagClass )
            {
            case 1414:
                setSceneProperties( (MacroElement)element );
                return;

            case 957:
                setGeometry( (ParentElement)element );
                return;

            case 1755:
                setShapeStyle( (ContainerHandler2)element );
                return;

            case 555:
                setShapeProperties( (ShapeStylePart)element );
                return;

            case 912:
                setFillStyle( (ColumnFilterElement)element );
                return;

            case 932:
                setLineStyle( (StyleElement4)element );
                return;

            case 1947:
                setEffectStyle( (ColumnFilterElement)element );
                return;

            case 487:
                setHyperlinks( (DrawingPart)element );
                return;

            case 611:
                setTextBody( (PublishedMacro)element );
                return;
            }

        }
        super.attachChild( level, tagClass, element );
    }

    public void setGeometry( ParentElement geometry )
    {
        this.geometry = geometry;
    }

    public void setHyperlinks( DrawingPart hyperlinks )
    {
        this.hyperlinks = hyperlinks;
    }

    public void setShapeStyle( ContainerHandler2 shapeStyle )
    {
        this.shapeStyle = shapeStyle;
    }

    public void setEditAs( AnchorType editAs )
    {
        this.editAs = editAs;
    }

    public void setSceneProperties( MacroElement sceneProperties )
    {
        this.sceneProperties = sceneProperties;
    }

    public void setShapeProperties( ShapeStylePart shapeProperties )
    {
        this.shapeProperties = shapeProperties;
    }

    public void setTextBody( PublishedMacro textBody )
    {
        this.textBody = textBody;
    }

    public void setFillStyle( ColumnFilterElement fillStyle )
    {
        this.fillStyle = fillStyle;
    }

    public void setLineStyle( StyleElement4 lineStyle )
    {
        this.lineStyle = lineStyle;
    }

    public void setEffectStyle( ColumnFilterElement effectStyle )
    {
        this.effectStyle = effectStyle;
    }

    @Override
    public void startElement( String nsUri, String localName, String qName,
            Attributes attributes )
    {
        // editAs is optional; when it is absent the field keeps its previous value.
        String value = attributes.getValue( "editAs" );
        if( value != null ) 
        {
            setEditAs( AnchorType.fromLabel( value ) );
        }
        super.startElement( nsUri, localName, qName, attributes );
    }
}
