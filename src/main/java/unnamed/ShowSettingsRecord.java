/*
 * Records three optional Boolean attributes, read when the element starts, and five child elements
 * routed to fields by their (level, type) pair.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShowSettingsRecord extends ElementBase {
    /**
     * The three Boolean fields stay null when their attribute is absent.
     */
    public Boolean show;
    public Boolean showMasterPhAnim;
    public Boolean showMasterSp;
    public SeriesLinkElement extData;
    public WorkbookSheet fill;
    public ElementProps scene;
    public LayoutElement ext;
    public TagWithMod textStyle;
    public ShowSettingsRecord(int level, int type) {
        super(level, type);
    }

    public void setShow(java.lang.Boolean value) {
            this.show = value;
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        // Only level 24 is matched. A second child with the same type replaces the first, because
        // each setter overwrites its field.
        switch (level) {
            case 24:
                switch (type) {
                    case 494:
                        setExtData(((SeriesLinkElement) element));
                        return;
                    case 416:
                        setFill(((WorkbookSheet) element));
                        return;
                    case 1961:
                        setScene(((ElementProps) element));
                        return;
                    case 1935:
                        setExt(((LayoutElement) element));
                        return;
                    case 824:
                        setTextStyle(((TagWithMod) element));
                        return;
                }
                break;
        }
        // Unmatched pairs go to the base class.
        super.addChildElement(level, type, element);
    }

    public void setExt(LayoutElement _object) {
        this.ext = _object;
    }

    public void setTextStyle(TagWithMod _object) {
        this.textStyle = _object;
    }

    public void setFill(WorkbookSheet _object) {
        this.fill = _object;
    }

    public void setScene(ElementProps _object) {
        this.scene = _object;
    }

    public void setExtData(SeriesLinkElement _object) {
        this.extData = _object;
    }

    public void setShowMasterPhAnim(java.lang.Boolean value) {
            this.showMasterPhAnim = value;
    }

    public void setShowMasterSp(java.lang.Boolean value) {
            this.showMasterSp = value;
    }

    @Override
    public void startElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String rawName, Attributes atts) {
        {
            // Attributes are looked up by local name with no namespace; values are parsed by
            // BooleanParser.valueOf.
            String attributeValue = atts.getValue("show");
            if (attributeValue != null) {
                setShow(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("showMasterPhAnim");
            if (attributeValue != null) {
                setShowMasterPhAnim(BooleanParser.valueOf(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("showMasterSp");
            if (attributeValue != null) {
                setShowMasterSp(BooleanParser.valueOf(attributeValue));
            }
        }
        // Attributes are stored before the base class processes the start of the element.
        super.startElement(namespaceURI, localName, rawName, atts);
    }

}
