/*
 * Handles an element's start tag by reading its namespaced val attribute, converting it to a
 * FieldType, storing it in value, and then deferring to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueAttributeElement extends ElementBase {
    public FieldType value;

    public ValueAttributeElement(int pass, int mask) {
        super(pass, mask);
    }

    @Override
    public void attach(int service_code, int operation_code, ChildElement3 childElement) {
        super.attach(service_code, operation_code, childElement);
    }

    public void setValue(FieldType value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String
            name, Attributes atts) {
        String f;

        // The lookup uses namespace URI plus local name, so a val attribute outside that namespace
        // is ignored and value keeps its earlier contents.
        if ((f = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
            setValue(FieldType.fromValue(f));
        }

        super.startElement(uri, localName, name, atts);
    }
}
