/*
 * Element node that gathers picture properties while XML is parsed. startElement reads the dpi and
 * rotWithShape attributes before handing control to the base class. attachChild routes children in
 * namespace 0 with four type codes into typed public fields, and passes children with any other
 * code or namespace to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PictureProperties extends XmlElement3
{

    public PictureProperties(int ns, int type)
    { super(ns, type); }

    @Override
    public void attachChild(int ns, int type, ChildElement3 e)
    {
        // Each matched case returns early, so the child is kept only in its field and is not also
        // passed to super.attachChild. A child under one of these codes that is not of the cast
        // class raises ClassCastException.
        if (ns == 0) switch (type)
        {
            case 346:
                setFillProperties((EmbedContainer) e);
                return;

            case 1933:
                setEffects((TransformTag) e);
                return;

            case 1797:
                setOutline((FallbackElement23) e);
                return;

            case 1777:
                setGeometry((RectElement) e);
                return;
        }

        super.attachChild(ns, type, e);
    }

    public void setFillProperties(EmbedContainer a12FillProperties)
    {
        this.fillProperties = a12FillProperties;
    }

    public void setOutline(FallbackElement23 a12Outline)
    {
        this.outline = a12Outline;
    }

    public void setEffects(TransformTag a12Effects)
    {
        this.effects = a12Effects;
    }

    public void setGeometry(RectElement a12Geometry)
    {
        this.geometry = a12Geometry;
    }

    public void setRotWithShape(Boolean nvRotWithShape)
    {
        this.rotWithShape = nvRotWithShape;
    }

    public void setDpi(Long nvDpi)
    {
        this.dpi = nvDpi;
    }

    public EmbedContainer fillProperties;
    public FallbackElement23 outline;
    public TransformTag effects;
    public RectElement geometry;
    public Boolean rotWithShape;
    public Long dpi;

    @Override
    public void startElement(String a3NameSpace, String localName, String type, Attributes a7Attributes)
    {
        String a3Value;
        // An attribute that is absent leaves its field untouched, so any earlier value, or null,
        // remains.
        a3Value = a7Attributes.getValue( "dpi" );
        if (a3Value != null) setDpi( getLong(a3Value) );
        a3Value = a7Attributes.getValue( "rotWithShape" );
        if (a3Value != null) setRotWithShape( BooleanParser.valueOf(a3Value) );
        
        super.startElement( a3NameSpace, localName, type, a7Attributes );
        
    }
}
