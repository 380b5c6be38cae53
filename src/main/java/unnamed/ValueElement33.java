/*
 * Stores an element's unqualified val attribute as text, and passes every child and the rest of
 * the start handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement33 extends ElementBase {
    public String value;

    public ValueElement33(int id, int ns) {
        super(id, ns);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 element) {
        super.attachChild(ns, id, element);
    }

    public void setValue(String val) {
        this.value = val;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        // The lookup is by exact qualified name, so a prefixed attribute such as w:val does not
        // match.
        String uriAttr = attributes.getValue("val");
        if (uriAttr != null)
            setValue(uriAttr);

        super.startElement(uri, localName, name, attributes);
    }
}
