package unnamed;

import org.xml.sax.Attributes;

/**
 * Element whose attributes and three child elements in namespace 24 are stored in public fields.
 * Attributes are read when the element starts; children arrive later through handleChild.
 */
public class DataTransformElement extends XmlElement3 {

    public StyleType overrideSetting;
    public String rctx;
    public String to;
    public ContentKind xfrmType;
    public AnimationTiming styleRule;
    public ShapeGroupElement colorSpec;
    public NameListElement paramLink;
    public VisibilityMode accumulate;
    public CombineMode additive;
    public String by;
    public String from;

    public DataTransformElement(final int namespace, final int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(final int namespace, final int id, final ChildElement3 element) {
        // Only namespace 24 with ids 269, 419 or 1923 is kept here, and the cast must match the
        // id. Any other child goes to the superclass.
        if (namespace == 24) {
            switch (id) {
            case 269:
                setParamLink((NameListElement) element);
                return;
            case 419:
                setStyleRule((AnimationTiming) element);
                return;
            case 1923:
                setColorSpec((ShapeGroupElement) element);
                return;
            default:
                break;
            }
        }

        super.attachChild(namespace, id, element);
    }

    public void setStyleRule(final AnimationTiming styleRule) {
        this.styleRule = styleRule;
    }

    public void setXfrmType(final ContentKind xfrmType) {
        this.xfrmType = xfrmType;
    }

    public void setColorSpec(final ShapeGroupElement colorSpec) {
        this.colorSpec = colorSpec;
    }

    public void setOverrideSetting(final StyleType overrideSetting) {
        this.overrideSetting = overrideSetting;
    }

    public void setParamLink(final NameListElement paramLink) {
        this.paramLink = paramLink;
    }

    public void setAccumulate(final VisibilityMode accumulate) {
        this.accumulate = accumulate;
    }

    public void setAdditive(final CombineMode additive) {
        this.additive = additive;
    }

    public void setBy(final String by) {
        this.by = by;
    }

    public void setFrom(final String from) {
        this.from = from;
    }

    public void setRctx(final String rctx) {
        this.rctx = rctx;
    }

    public void setTo(final String to) {
        this.to = to;
    }

    @Override
    public void startElement(final String aURI, final String aSource, final String aName, final Attributes anAttributeList) {
        // An attribute that is absent leaves its field as it was, so fields stay null unless the
        // attribute is present.
        String textAccumulate = anAttributeList.getValue("accumulate");

        if (textAccumulate != null) {
            // The enum parsers get the raw text, so an unknown value fails in the parser and not
            // here.
            setAccumulate(VisibilityMode.fromValue(textAccumulate));
        }

        String textAdditive = anAttributeList.getValue("additive");

        if (textAdditive != null) {
            setAdditive(CombineMode.fromValue(textAdditive));
        }

        String textBy = anAttributeList.getValue("by");

        if (textBy != null) {
            setBy(textBy);
        }

        String textFrom = anAttributeList.getValue("from");

        if (textFrom != null) {
            setFrom(textFrom);
        }

        String textOverride = anAttributeList.getValue("override");

        if (textOverride != null) {
            setOverrideSetting(StyleType.fromValue(textOverride));
        }

        String textRctx = anAttributeList.getValue("rctx");

        if (textRctx != null) {
            setRctx(textRctx);
        }

        String textTo = anAttributeList.getValue("to");

        if (textTo != null) {
            setTo(textTo);
        }

        String textXfrmType = anAttributeList.getValue("xfrmType");

        if (textXfrmType != null) {
            setXfrmType(ContentKind.fromValue(textXfrmType));
        }

        // The superclass start runs only after every attribute has been stored.
        super.startElement(aURI, aSource, aName, anAttributeList);
    }

}
