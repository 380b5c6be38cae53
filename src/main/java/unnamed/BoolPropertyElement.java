/*
 * Captures one boolean from an element's "val" attribute during parsing; children are passed
 * straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BoolPropertyElement extends XmlElement3 {

    public BoolPropertyElement(int c, int t) {
        super(c, t);
    }

    public boolean enabled;

    @Override
    public void attachChild(int nsId, int childId, ChildElement3 e) {
        super.attachChild(nsId, childId, e);
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        String val = attrs.getValue("val");
        // Without a "val" attribute, enabled keeps its current value, which is false for a new
        // instance.
        if(val != null) setEnabled(BooleanParser.parseBoolean(val));
        super.startElement(uri, localName, name, attrs);
    }
}
