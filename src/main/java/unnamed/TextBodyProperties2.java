/*
 * Builds an in-memory record of a text body's layout settings while a SAX parse walks the markup.
 * startElement copies each recognised attribute of the opening tag into a field, converting
 * enum-like values through the target type's parser, flags through BooleanParser.valueOf and counts
 * through getInteger, and then hands the attributes on to ElementBase. As nested elements finish,
 * addChild files the namespace-0 children whose ids it knows into typed fields and passes every
 * other child to ElementBase. Every field stays null until its attribute or child appears, so null
 * means absent rather than a default.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextBodyProperties2 extends ElementBase {
    public ValueElement13 scene3d;
    public SimpleRecord prstTxWarp;
    public TextStyleElement textAutoFit;
    public StyleElement5 sp3d;
    public PlainElementHandler spAutoFit;
    public TabAlignment anchor;
    /**
     * Flags and counts are boxed so that an attribute missing from the tag stays null instead of
     * reading as false or 0.
     */
    public Boolean anchorCenter;
    /**
     * The four insets keep the attribute text unparsed, exactly as read from bIns, lIns, rIns and
     * tIns.
     */
    public String bottomInset;
    public Boolean compatLineSpacing;
    public Boolean forceAntiAlias;
    public Boolean fromWordArt;
    public OverflowMode horzOverflow;
    public String leftInset;
    public Integer numColumns;
    public String rightInset;
    public Boolean rightToLeftColumns;
    public Integer spaceColumns;
    public Boolean upright;
    public String topInset;
    public Boolean spaceFirstLastPara;
    public VerticalType vertical;
    public ProviderRouter flatTx;
    public TextOverflow vertOverflow;
    public Shape3DProperties extension;
    public CellShape wrap;
    public Integer rotation;
    public ConstructedValue presetWarp;

    public void setBottomInset(String in) {
        this.bottomInset = in;
    }

    public void setLeftInset(String in) {
        this.leftInset = in;
    }

    public void setRightInset(String in) {
        this.rightInset = in;
    }

    public void setTopInset(String in) {
        this.topInset = in;
    }

    /**
     * Each known id maps to one field and one cast, and the cast takes the id as proof of the
     * child's class, so a mismatch throws ClassCastException. A second child with the same id
     * replaces the first, because the setters overwrite.
     */
    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        // Only namespace 0 is matched here, so an id such as 824 that arrives under another
        // namespace falls through to ElementBase.
        if (nsId == 0) {
            switch (elementId) {
                case 824:
                    this.setPresetWarp((ConstructedValue) child);
                    return;
                case 872:
                    this.setScene3d((ValueElement13) child);
                    return;
                case 1265:
                    this.setPrstTxWarp((SimpleRecord) child);
                    return;
                case 1286:
                    this.setTextAutoFit((TextStyleElement) child);
                    return;
                case 1483:
                    this.setSp3d((StyleElement5) child);
                    return;
                case 1629:
                    this.setFlatTx((ProviderRouter) child);
                    return;
                case 1756:
                    this.setExtension((Shape3DProperties) child);
                    return;
                case 1757:
                    this.setSpAutoFit((PlainElementHandler) child);
                    return;
            }
        }
        // Reached for any other namespace or any id not listed, so ElementBase decides what
        // happens to children this class does not store.
        super.attachChild(nsId, elementId, child);
    }

    public void setWrap(CellShape in) {
        this.wrap = in;
    }

    public void setTextAutoFit(TextStyleElement in) {
        this.textAutoFit = in;
    }

    public void setAnchor(TabAlignment in) {
        this.anchor = in;
    }

    public void setVertOverflow(TextOverflow in) {
        this.vertOverflow = in;
    }

    public void setPresetWarp(ConstructedValue in) {
        this.presetWarp = in;
    }

    public void setScene3d(ValueElement13 in) {
        this.scene3d = in;
    }

    public void setVertical(VerticalType in) {
        this.vertical = in;
    }

    public void setFlatTx(ProviderRouter in) {
        this.flatTx = in;
    }

    public void setExtension(Shape3DProperties in) {
        this.extension = in;
    }

    public void setSp3d(StyleElement5 in) {
        this.sp3d = in;
    }

    public void setHorzOverflow(OverflowMode in) {
        this.horzOverflow = in;
    }

    public void setPrstTxWarp(SimpleRecord in) {
        this.prstTxWarp = in;
    }

    public void setSpAutoFit(PlainElementHandler in) {
        this.spAutoFit = in;
    }

    public void setAnchorCenter(Boolean in) {
        this.anchorCenter = in;
    }

    public void setCompatLineSpacing(Boolean in) {
        this.compatLineSpacing = in;
    }

    public void setForceAntiAlias(Boolean in) {
        this.forceAntiAlias = in;
    }

    public void setFromWordArt(Boolean in) {
        this.fromWordArt = in;
    }

    public void setRightToLeftColumns(Boolean in) {
        this.rightToLeftColumns = in;
    }

    public void setSpaceFirstLastPara(Boolean in) {
        this.spaceFirstLastPara = in;
    }

    public void setRotation(Integer in) {
        this.rotation = in;
    }

    public void setUpright(Boolean in) {
        this.upright = in;
    }

    public void setNumColumns(Integer in) {
        this.numColumns = in;
    }

    public void setSpaceColumns(Integer in) {
        this.spaceColumns = in;
    }

    public TextBodyProperties2(int nsId, int elementId) {
        super(nsId, elementId);
    }

    /**
     * Runs once per opening tag, and each attribute is set only when present, so attributes absent
     * from this tag leave earlier values untouched.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("anchor")) != null) {
            // anchor goes through TabAlignment.fromXmlValue while the other enum-like attributes
            // use fromValue, and each target type does its own string conversion.
            this.setAnchor(TabAlignment.fromXmlValue(value));
        }

        if ((value = attributes.getValue("anchorCtr")) != null) {
            // Every on/off attribute is converted by BooleanParser.valueOf, so the spellings of true
            // and false that are accepted are decided there.
            this.setAnchorCenter(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("bIns")) != null) {
            this.setBottomInset(value);
        }

        if ((value = attributes.getValue("compatLnSpc")) != null) {
            this.setCompatLineSpacing(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("forceAA")) != null) {
            this.setForceAntiAlias(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("fromWordArt")) != null) {
            this.setFromWordArt(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("horzOverflow")) != null) {
            this.setHorzOverflow(OverflowMode.fromValue(value));
        }

        if ((value = attributes.getValue("lIns")) != null) {
            this.setLeftInset(value);
        }

        if ((value = attributes.getValue("numCol")) != null) {
            // numCol, rot and spcCol go through the inherited getInteger, so their numeric
            // conversion and any handling of malformed text live in ElementBase.
            this.setNumColumns(this.getInteger(value));
        }

        if ((value = attributes.getValue("rIns")) != null) {
            this.setRightInset(value);
        }

        if ((value = attributes.getValue("rot")) != null) {
            this.setRotation(this.getInteger(value));
        }

        if ((value = attributes.getValue("rtlCol")) != null) {
            this.setRightToLeftColumns(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("spcCol")) != null) {
            this.setSpaceColumns(this.getInteger(value));
        }

        if ((value = attributes.getValue("spcFirstLastPara")) != null) {
            this.setSpaceFirstLastPara(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("tIns")) != null) {
            this.setTopInset(value);
        }

        if ((value = attributes.getValue("upright")) != null) {
            this.setUpright(BooleanParser.valueOf(value));
        }

        if ((value = attributes.getValue("vert")) != null) {
            this.setVertical(VerticalType.fromValue(value));
        }

        if ((value = attributes.getValue("vertOverflow")) != null) {
            this.setVertOverflow(TextOverflow.fromValue(value));
        }

        if ((value = attributes.getValue("wrap")) != null) {
            this.setWrap(CellShape.fromValue(value));
        }

        // The superclass call comes last, after every field has been set from this tag's
        // attributes.
        super.startElement(uri, localName, qName, attributes);
    }
}
