/*
 * Element handler that reads its "val" attribute at start through ValueEnum2.fromValue before
 * running the base startElement. Children go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement4 extends ElementBase {

    public ValueEnum2 value;

    public ValueElement4(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int n, int n2, ChildElement3 child) {
        super.attachChild(n, n2, child);
    }

    public void setValue(final ValueEnum2 value) {
        this.value = value;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        String s = attributes.getValue("val");
        // Without the attribute, value keeps what it held before, which is null on a new element.
        if (s != null) {
            setValue(ValueEnum2.fromValue(s));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
