/*
 * Reads up to six single-letter attributes from a SAX start tag into nullable fields, then passes
 * control to the superclass. The attributes a, l, s and t become Booleans, i becomes an Integer
 * and r stays a string. An absent attribute leaves its field null, so callers can tell "not given"
 * from false.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * SAX handler for an element with a, i, l, r, s and t attributes.
 */

public class ElementAttributesHandler extends XmlElement3 {
    public Boolean hidden;
    public Integer index;
    public Boolean locked;
    public String ref;
    public Boolean selected;
    public Boolean trailing;

    public ElementAttributesHandler(int ns, int id) {
        super(ns, id);
    }

    public void setSelected(Boolean val) {
        this.selected = val;
    }

    public void setHidden(Boolean val) {
        this.hidden = val;
    }

    @Override
    public void attachChild(int attrNs, int attrId, ChildElement3 node) {
        super.attachChild(attrNs, attrId, node);
    }

    public void setLocked(Boolean val) {
        this.locked = val;
    }

    public void setTrailing(Boolean val) {
        this.trailing = val;
    }

    public void setRef(String val) {
        this.ref = val;
    }

    @Override
    public void startElement(String s, String ns, String t, Attributes attributes) {
        // Each lookup is by qualified name, so a prefixed attribute would not match these plain
        // names.
        String a = attributes.getValue("a");
        if (a != null) {
            this.setHidden(BooleanParser.valueOf(a));
        }
        String i = attributes.getValue("i");
        if (i != null) {
            // The text is converted by the inherited getInteger.
            this.setIndex(this.getInteger(i));
        }
        String l = attributes.getValue("l");
        if (l != null) {
            this.setLocked(BooleanParser.valueOf(l));
        }
        String r = attributes.getValue("r");
        if (r != null) {
            this.setRef(r);
        }
        String sAttr = attributes.getValue("s");
        if (sAttr != null) {
            this.setSelected(BooleanParser.valueOf(sAttr));
        }
        String tAttr = attributes.getValue("t");
        if (tAttr != null) {
            this.setTrailing(BooleanParser.valueOf(tAttr));
        }
        super.startElement(s, ns, t, attributes);
    }

    public void setIndex(Integer val) {
        this.index = val;
    }
}
