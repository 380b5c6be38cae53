/*
 * Collects a shadow effect's settings from the unqualified attributes of its start tag and up to
 * six typed child elements. The framework calls startElement with the tag's attributes, and each
 * attribute that is present is parsed into a boxed field. As child elements finish, the framework
 * passes them to addChildElement with a namespace code and a local-name code. Only namespace 0
 * with one of six local-name codes is kept here; everything else goes to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShadowEffect extends ElementBase {

    /**
     * The boxed types let null mean that the attribute was absent. blurRadius comes from blurRad
     * and distance from dist, while direction, skewX and skewY come from dir, kx and ky.
     */
    public Long blurRadius;
    public Long distance;
    public Integer direction;
    public Alignment5 alignment;
    public Boolean rotWithShape;
    public Integer skewX;
    public Integer skewY;
    /**
     * scaleX and scaleY keep the raw sx and sy text without parsing it.
     */
    public String scaleX;
    public String scaleY;
    /**
     * Each child field is filled only by addChildElement, from one local-name code in namespace 0.
     * A later child with the same code replaces the earlier one.
     */
    public LinkElement outlineChild;
    public StyleListElement glowChild;
    public ColorElement3 reflectionChild;
    public ValueElement37 textChild;
    public ValueContainer bevelChild;
    public ChartFormatRecord sceneChild;

    public ShadowEffect(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    public void setBlurRadius(Long value) {
        this.blurRadius = value;
    }

    public void setDistance(Long value) {
        this.distance = value;
    }

    public void setSkewX(Integer value) {
        this.skewX = value;
    }

    public void setSkewY(Integer value) {
        this.skewY = value;
    }

    public void setDirection(Integer value) {
        this.direction = value;
    }

    @Override
    public void addChildElement(int namespaceUri, int localName, ChildElement3 value) {
        // The codes map as follows: 1008 to sceneChild, 1479 to bevelChild, 1635 to textChild,
        // 1637 to outlineChild, 1778 to glowChild and 1847 to reflectionChild. Each cast throws
        // ClassCastException if the operand has a different type.
        switch (namespaceUri) {
            case 0:
                switch (localName) {
                    case 1008:
                        setSceneChild(((ChartFormatRecord) value));
                        return;
                    case 1479:
                        setBevelChild(((ValueContainer) value));
                        return;
                    case 1635:
                        setTextChild(((ValueElement37) value));
                        return;
                    case 1637:
                        setOutlineChild(((LinkElement) value));
                        return;
                    case 1778:
                        setGlowChild(((StyleListElement) value));
                        return;
                    case 1847:
                        setReflectionChild(((ColorElement3) value));
                        return;
                }
            // An unmatched local name in namespace 0 falls through from the inner switch into this
            // branch, so the base class handles it the same way as any other namespace.
            default:
                super.addChildElement(namespaceUri, localName, value);
        }
    }

    public void setTextChild(ValueElement37 value) {
        this.textChild = value;
    }

    public void setGlowChild(StyleListElement value) {
        this.glowChild = value;
    }

    public void setReflectionChild(ColorElement3 value) {
        this.reflectionChild = value;
    }

    public void setAlignment(Alignment5 value) {
        this.alignment = value;
    }

    public void setOutlineChild(LinkElement value) {
        this.outlineChild = value;
    }

    public void setBevelChild(ValueContainer value) {
        this.bevelChild = value;
    }

    public void setSceneChild(ChartFormatRecord value) {
        this.sceneChild = value;
    }

    public void setRotWithShape(Boolean value) {
        this.rotWithShape = value;
    }

    public void setScaleX(String value) {
        this.scaleX = value;
    }

    public void setScaleY(String value) {
        this.scaleY = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes atts) {
        // Each attribute is applied only when present. An absent attribute leaves its field
        // unchanged, which is null on a new element.
        String value = atts.getValue("algn");
        if (value != null) {
            setAlignment(Alignment5.fromValue(value));
        }
        value = atts.getValue("blurRad");
        if (value != null) {
            setBlurRadius(getLong(value));
        }
        value = atts.getValue("dir");
        if (value != null) {
            setDirection(getInteger(value));
        }
        value = atts.getValue("dist");
        if (value != null) {
            setDistance(getLong(value));
        }
        value = atts.getValue("kx");
        if (value != null) {
            setSkewX(getInteger(value));
        }
        value = atts.getValue("ky");
        if (value != null) {
            setSkewY(getInteger(value));
        }
        value = atts.getValue("rotWithShape");
        if (value != null) {
            setRotWithShape(BooleanParser.valueOf(value));
        }
        value = atts.getValue("sx");
        if (value != null) {
            setScaleX(value);
        }
        value = atts.getValue("sy");
        if (value != null) {
            setScaleY(value);
        }
        // The base class sees the tag only after every attribute has been stored.
        super.startElement(namespaceUri, localName, qName, atts);
    }

}
