/*
 * Reads the unqualified val attribute of its start tag into an Integer using getInteger. Child
 * elements are passed unchanged to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerValueElement extends ElementBase {

    /**
     * Stays null until a start tag that carries val is seen.
     */
    public Integer value;

    public IntegerValueElement(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    @Override
    public void addChildElement(int namespaceUri, int localName, ChildElement3 value) {

        super.addChildElement(namespaceUri, localName, value);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes atts) {
        String value = atts.getValue("val");
        if (value != null) {
            setValue(getInteger(value));
        }
        // The base class handles the tag only after value has been set.
        super.startElement(namespaceUri, localName, qName, atts);
    }

}
