/*
 * Reads the optional val attribute when the element starts and converts it with
 * NotePlacement.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeRecord extends ElementBase {
    public NotePlacement val;
    public ValAttributeRecord(int level, int type) {
        super(level, type);
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        super.addChildElement(level, type, element);
    }

    public void setVal(NotePlacement _object) {
        this.val = _object;
    }

    @Override
    public void startElement(java.lang.String namespaceURI, java.lang.String localName, java.lang.String rawName, Attributes atts) {
        {
            // The lookup is namespace-qualified, so a val attribute without the WordprocessingML
            // namespace is ignored.
            String attributeValue = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
            if (attributeValue!= null) {
                setVal(NotePlacement.fromValue(attributeValue));
            }
        }
        // val is stored before the base class processes the start of the element.
        super.startElement(namespaceURI, localName, rawName, atts);
    }

}
