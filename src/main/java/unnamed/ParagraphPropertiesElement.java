/*
 * Collects paragraph properties from two sources: attributes of the start tag, handled in
 * startElement, and child elements, routed in attachChild. Children are keyed by group and id, and
 * only group 0 ids are mapped onto typed fields. Each mapping casts the child to its field's type,
 * so a child of the wrong type throws ClassCastException. Every field stays null until something
 * sets it, so null means the property was not given.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ParagraphPropertiesElement extends ElementBase {

    /**
     * Paragraph level, set from the lvl attribute.
     */
    public Integer level;

    /**
     * Set from the marL attribute, parsed with getInteger.
     */
    public Integer marginLeft;

    public Integer marginRight;

    /**
     * Set from the child with id 390 in group 0.
     */
    public RunProperties defaultRunProps;

    public Integer indent;

    /**
     * Kept as the raw defTabSz string, unlike indent and the margins, which are parsed as
     * integers.
     */
    public String defaultTabSize;

    public Boolean rtl;

    public Boolean eastAsianLineBreak;

    public Boolean hangingPunctuation;

    public Boolean latinLineBreak;

    public TextAlignment alignment;

    public AlignmentMode fontAlignment;

    /**
     * Bullet fields come from ids 387 to 394 in group 0: 389 for color, 392 for picture, 388 for
     * style, 391 for size, 387 for font, 393 for blip and 394 for typeface.
     */
    public CharacterElement bulletColor;

    public FontElement2 bulletPicture;

    public SheetBinding bulletStyle;

    public PassThroughHandler bulletSize;

    public TypedStartRecord bulletFont;

    public EmptyElement2 bulletBlip;

    public FallbackElement5 bulletFontTypeface;

    /**
     * Set from id 395 in group 0.
     */
    public IntegerValueElement textFill;

    /**
     * Set from id 824. The same id maps to ElementHolder in ThemeElement as well.
     */
    public ElementHolder lineSpacing;

    /**
     * Set from id 1140. It shares its type with spaceAfter and spaceBefore, so only the id tells
     * these three apart.
     */
    public ReferenceElement6 lineSpacingValue;

    /**
     * Set from id 1767. spaceBefore uses 1768, so swapping the two ids swaps the fields with no
     * error.
     */
    public ReferenceElement6 spaceAfter;

    public ReferenceElement6 spaceBefore;

    /**
     * Set from id 396. highlight uses 397.
     */
    public IntegerElement effectList;

    public PassThroughElement4 highlight;

    /**
     * Set from id 1854. tabStops below is a separate child with id 654 and a different type.
     */
    public ContainerHandler tabList;

    public RunProperties2 tabStops;


    public ParagraphPropertiesElement(int group, int id) {
        super(group, id);
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMarginLeft(Integer marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(Integer marginRight) {
        this.marginRight = marginRight;
    }

    public void setDefaultRunProps(RunProperties defaultRunProps) {
        this.defaultRunProps = defaultRunProps;
    }

    public void setIndent(Integer indent) {
        this.indent = indent;
    }

    public void setDefaultTabSize(String defaultTabSize) {
        this.defaultTabSize = defaultTabSize;
    }

    public void setRtl(Boolean rtl) {
        this.rtl = rtl;
    }

    public void setEastAsianLineBreak(Boolean eastAsianLineBreak) {
        this.eastAsianLineBreak = eastAsianLineBreak;
    }

    public void setHangingPunctuation(Boolean hangingPunctuation) {
        this.hangingPunctuation = hangingPunctuation;
    }

    public void setLatinLineBreak(Boolean latinLineBreak) {
        this.latinLineBreak = latinLineBreak;
    }

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }

    public void setFontAlignment(AlignmentMode fontAlignment) {
        this.fontAlignment = fontAlignment;
    }

    public void setBulletColor(CharacterElement bulletColor) {
        this.bulletColor = bulletColor;
    }

    public void setBulletPicture(FontElement2 bulletPicture) {
        this.bulletPicture = bulletPicture;
    }

    public void setBulletStyle(SheetBinding bulletStyle) {
        this.bulletStyle = bulletStyle;
    }

    public void setBulletSize(PassThroughHandler bulletSize) {
        this.bulletSize = bulletSize;
    }

    public void setBulletFont(TypedStartRecord bulletFont) {
        this.bulletFont = bulletFont;
    }

    public void setBulletBlip(EmptyElement2 bulletBlip) {
        this.bulletBlip = bulletBlip;
    }

    public void setBulletFontTypeface(FallbackElement5 bulletFontTypeface) {
        this.bulletFontTypeface = bulletFontTypeface;
    }

    public void setTextFill(IntegerValueElement textFill) {
        this.textFill = textFill;
    }

    public void setLineSpacing(ElementHolder lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSpaceAfter(ReferenceElement6 spaceAfter) {
        this.spaceAfter = spaceAfter;
    }

    public void setSpaceBefore(ReferenceElement6 spaceBefore) {
        this.spaceBefore = spaceBefore;
    }

    public void setEffectList(IntegerElement effectList) {
        this.effectList = effectList;
    }

    public void setHighlight(PassThroughElement4 highlight) {
        this.highlight = highlight;
    }

    public void setTabList(ContainerHandler tabList) {
        this.tabList = tabList;
    }

    public void setTabStops(RunProperties2 tabStops) {
        this.tabStops = tabStops;
    }

    public void setLineSpacingValue(ReferenceElement6 lineSpacingValue) {
        this.lineSpacingValue = lineSpacingValue;
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        // Only group 0 is mapped. Within it, a matching id stores its child and returns, and a
        // repeated id replaces the earlier child, so the last one wins.
        switch (group) {
        case 0:
            switch (id) {
            case 1854:
                this.setTabList((ContainerHandler) element);
                return;
            case 654:
                this.setTabStops((RunProperties2) element);
                return;
            // For example, a group 0 child with id 390 must be a RunProperties and ends up in
            // defaultRunProps.
            case 390:
                this.setDefaultRunProps((RunProperties) element);
                return;
            case 396:
                this.setEffectList((IntegerElement) element);
                return;
            case 397:
                this.setHighlight((PassThroughElement4) element);
                return;
            case 1768:
                this.setSpaceBefore((ReferenceElement6) element);
                return;
            case 1767:
                this.setSpaceAfter((ReferenceElement6) element);
                return;
            case 824:
                this.setLineSpacing((ElementHolder) element);
                return;
            case 1140:
                this.setLineSpacingValue((ReferenceElement6) element);
                return;
            case 389:
                this.setBulletColor((CharacterElement) element);
                return;
            case 392:
                this.setBulletPicture((FontElement2) element);
                return;
            case 388:
                this.setBulletStyle((SheetBinding) element);
                return;
            case 391:
                this.setBulletSize((PassThroughHandler) element);
                return;
            case 387:
                this.setBulletFont((TypedStartRecord) element);
                return;
            case 393:
                this.setBulletBlip((EmptyElement2) element);
                return;
            case 394:
                this.setBulletFontTypeface((FallbackElement5) element);
                return;
            case 395:
                this.setTextFill((IntegerValueElement) element);
                return;
            }
            // An unmatched id in group 0 breaks out here, so it still reaches the base class.
            break;
        }
        // Reached by every group other than 0 and by unmatched group 0 ids.
        super.attachChild(group, id, element);
    }

    /**
     * Attributes are looked up by local name with no namespace. An absent attribute leaves its
     * field unchanged, so values set earlier through the setters survive. Integers go through
     * getInteger, flags through BooleanParser.valueOf, and enums through fromValue. The base handler
     * runs last.
     */
    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("algn")) != null) {
            // fromValue converts the attribute text to the enum. How it handles an unknown value
            // is decided there.
            this.setAlignment(TextAlignment.fromValue(value));
        }
        if ((value = attributes.getValue("defTabSz")) != null) {
            // Stored as the raw text, with no parsing.
            this.setDefaultTabSize(value);
        }
        if ((value = attributes.getValue("eaLnBrk")) != null) {
            this.setEastAsianLineBreak(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("fontAlgn")) != null) {
            this.setFontAlignment(AlignmentMode.fromValue(value));
        }
        if ((value = attributes.getValue("hangingPunct")) != null) {
            this.setHangingPunctuation(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("indent")) != null) {
            this.setIndent(getInteger(value));
        }
        if ((value = attributes.getValue("latinLnBrk")) != null) {
            this.setLatinLineBreak(BooleanParser.valueOf(value));
        }
        // lvl is parsed with getInteger like indent and the margins, so it fails or succeeds the
        // same way they do.
        if ((value = attributes.getValue("lvl")) != null) {
            this.setLevel(getInteger(value));
        }
        if ((value = attributes.getValue("marL")) != null) {
            this.setMarginLeft(getInteger(value));
        }
        if ((value = attributes.getValue("marR")) != null) {
            this.setMarginRight(getInteger(value));
        }
        if ((value = attributes.getValue("rtl")) != null) {
            this.setRtl(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, rawName, attributes);
    }

}
