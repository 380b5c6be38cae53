/*
 * Stores the val attribute from the math namespace. The lookup is namespace-qualified, so a val
 * attribute in any other namespace, or in none, is ignored.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement2 extends ElementBase {

    public String value;

    public MathValueElement2(int group, int id) {
        super(group, id);
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        super.attachChild(group, id, element);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        // The two-argument lookup matches on the namespace URI and local name, not on the prefix
        // written in the tag.
        if ((value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val")) != null) {
            this.setValue(value);
        }
        super.startElement(uri, localName, rawName, attributes);
    }

}
