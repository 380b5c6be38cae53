package unnamed;

import org.xml.sax.Attributes;

/**
 * Paragraph properties taken from attributes and child elements. Every field starts as null, so
 * null means unset, not a default value.
 */
public class ParagraphPropertiesElement extends ElementBase {

    public Integer level;

    public Integer marginLeft;

    public Integer marginRight;

    public RunProperties defaultRunProps;

    public Integer indent;

    /**
     * Kept as the raw attribute string, unlike the margins and indent, which pass through
     * getInteger.
     */
    public String defaultTabSize;

    public Boolean rtl;

    public Boolean eastAsianLineBreak;

    public Boolean hangingPunctuation;

    public Boolean latinLineBreak;

    public TextAlignment alignment;

    public FontAlignment fontAlignment;

    public CharacterElement bulletColor;

    public BulletPicture bulletPicture;

    public BulletStyle bulletStyle;

    public BulletSize bulletSize;

    public BulletFont bulletFont;

    public BulletBlip bulletBlip;

    public BulletFontTypeface bulletFontTypeface;

    public TextFill textFill;

    /**
     * lineSpacing comes from child 824 and lineSpacingValue from child 1140. They are separate
     * fields and never replace each other.
     */
    public Spacing lineSpacing;

    public SpacingValue lineSpacingValue;

    public SpacingValue spaceAfter;

    public SpacingValue spaceBefore;

    public EffectList effectList;

    public Highlight highlight;

    public TabList tabList;

    public TabStops tabStops;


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

    public void setFontAlignment(FontAlignment fontAlignment) {
        this.fontAlignment = fontAlignment;
    }

    public void setBulletColor(CharacterElement bulletColor) {
        this.bulletColor = bulletColor;
    }

    public void setBulletPicture(BulletPicture bulletPicture) {
        this.bulletPicture = bulletPicture;
    }

    public void setBulletStyle(BulletStyle bulletStyle) {
        this.bulletStyle = bulletStyle;
    }

    public void setBulletSize(BulletSize bulletSize) {
        this.bulletSize = bulletSize;
    }

    public void setBulletFont(BulletFont bulletFont) {
        this.bulletFont = bulletFont;
    }

    public void setBulletBlip(BulletBlip bulletBlip) {
        this.bulletBlip = bulletBlip;
    }

    public void setBulletFontTypeface(BulletFontTypeface bulletFontTypeface) {
        this.bulletFontTypeface = bulletFontTypeface;
    }

    public void setTextFill(TextFill textFill) {
        this.textFill = textFill;
    }

    public void setLineSpacing(Spacing lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSpaceAfter(SpacingValue spaceAfter) {
        this.spaceAfter = spaceAfter;
    }

    public void setSpaceBefore(SpacingValue spaceBefore) {
        this.spaceBefore = spaceBefore;
    }

    public void setEffectList(EffectList effectList) {
        this.effectList = effectList;
    }

    public void setHighlight(Highlight highlight) {
        this.highlight = highlight;
    }

    public void setTabList(TabList tabList) {
        this.tabList = tabList;
    }

    public void setTabStops(TabStops tabStops) {
        this.tabStops = tabStops;
    }

    public void setLineSpacingValue(SpacingValue lineSpacingValue) {
        this.lineSpacingValue = lineSpacingValue;
    }

    /**
     * Only group 0 is handled here. Each id expects one exact type, and a mismatched element
     * throws ClassCastException. A repeated child replaces the earlier value. Unknown ids and
     * other groups go to the base handler.
     */
    @Override
    public void handleChild(int group, int id, ChildElement3 element) {
        switch (group) {
        case 0:
            switch (id) {
            case 1854:
                this.setTabList((TabList) element);
                return;
            case 654:
                this.setTabStops((TabStops) element);
                return;
            case 390:
                this.setDefaultRunProps((RunProperties) element);
                return;
            case 396:
                this.setEffectList((EffectList) element);
                return;
            case 397:
                this.setHighlight((Highlight) element);
                return;
            // Ids 1768 and 1767 are adjacent. Swapping them swaps spaceBefore and spaceAfter.
            case 1768:
                this.setSpaceBefore((SpacingValue) element);
                return;
            case 1767:
                this.setSpaceAfter((SpacingValue) element);
                return;
            case 824:
                this.setLineSpacing((Spacing) element);
                return;
            case 1140:
                this.setLineSpacingValue((SpacingValue) element);
                return;
            // The bullet children use ids 387 to 394. Bullet color is stored as a
            // CharacterElement.
            case 389:
                this.setBulletColor((CharacterElement) element);
                return;
            case 392:
                this.setBulletPicture((BulletPicture) element);
                return;
            case 388:
                this.setBulletStyle((BulletStyle) element);
                return;
            case 391:
                this.setBulletSize((BulletSize) element);
                return;
            case 387:
                this.setBulletFont((BulletFont) element);
                return;
            case 393:
                this.setBulletBlip((BulletBlip) element);
                return;
            case 394:
                this.setBulletFontTypeface((BulletFontTypeface) element);
                return;
            // 395 to 397 sit just after the bullet ids but set text fill, the effect list and the
            // highlight.
            case 395:
                this.setTextFill((TextFill) element);
                return;
            }
            break;
        }
        super.handleChild(group, id, element);
    }

    /**
     * Attributes are looked up by local name with no namespace. An absent attribute leaves its
     * field unchanged, so values set earlier through the setters survive. Integers go through
     * getInteger, flags through BoolValue.valueOf, and enums through fromValue. The base handler
     * runs last.
     */
    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("algn")) != null) {
            this.setAlignment(TextAlignment.fromValue(value));
        }
        if ((value = attributes.getValue("defTabSz")) != null) {
            this.setDefaultTabSize(value);
        }
        if ((value = attributes.getValue("eaLnBrk")) != null) {
            this.setEastAsianLineBreak(BoolValue.valueOf(value));
        }
        if ((value = attributes.getValue("fontAlgn")) != null) {
            this.setFontAlignment(FontAlignment.fromValue(value));
        }
        if ((value = attributes.getValue("hangingPunct")) != null) {
            this.setHangingPunctuation(BoolValue.valueOf(value));
        }
        if ((value = attributes.getValue("indent")) != null) {
            this.setIndent(getInteger(value));
        }
        if ((value = attributes.getValue("latinLnBrk")) != null) {
            this.setLatinLineBreak(BoolValue.valueOf(value));
        }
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
            this.setRtl(BoolValue.valueOf(value));
        }
        super.startElement(uri, localName, rawName, attributes);
    }

}
