/*
 * Parse-time element that records four optional visibility switches, taken from the dt, ftr, hdr
 * and sldNum attributes, and keeps one child element. startElement reads those attributes before
 * handing control to the base class. addChild keeps one kind of child itself and passes every
 * other child on.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LockRef
extends ElementBase {
    /**
     * Each Boolean stays null when its attribute is absent, so null means unspecified rather than
     * false.
     */
    public Boolean footerVisible;
    public Boolean headerVisible;
    public Boolean slideNumberVisible;
    public TagWithMod subElement;
    public Boolean dateVisible;

    public LockRef(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setDateVisible(Boolean bl) {
        this.dateVisible = bl;
    }

    public void setFooterVisible(Boolean bl) {
        this.footerVisible = bl;
    }

    public void setHeaderVisible(Boolean bl) {
        this.headerVisible = bl;
    }

    public void setSlideNumberVisible(Boolean bl) {
        this.slideNumberVisible = bl;
    }

    /**
     * Only the code pair (24, 824) is stored here, cast to TagWithMod, and a later matching child
     * replaces the earlier one. Any other pair, including 24 with a different second code, falls
     * out of the switch and goes to ElementBase.addChild.
     */
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement3) {
        switch (namespaceId) {
            case 24: {
                switch (nameId) {
                    case 824: {
                        this.setSubElement((TagWithMod)childElement3);
                        return;
                    }
                }
            }
        }
        super.attachChild(namespaceId, nameId, childElement3);
    }

    public void setSubElement(TagWithMod tagWithMod) {
        this.subElement = tagWithMod;
    }

    /**
     * Each attribute is converted with BooleanParser.valueOf only when present, and the base
     * startElement runs after all four are handled.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("dt");
        if (value != null) {
            this.setDateVisible(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("ftr")) != null) {
            this.setFooterVisible(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("hdr")) != null) {
            this.setHeaderVisible(BooleanParser.valueOf(value));
        }
        if ((value = attributes.getValue("sldNum")) != null) {
            this.setSlideNumberVisible(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
