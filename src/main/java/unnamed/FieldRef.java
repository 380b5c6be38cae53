/*
 * Parses a SAX start tag into a node holding the optional fieldId, ref and sheetId attributes,
 * then hands the element to the XmlElement3 base handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FieldRef extends XmlElement3 {
    public FieldRef(int uri, int localName) {
        super(uri, localName);
    }


    public long fieldId;
    public long sheetId;
    public String ref;

    public void setFieldId(long fieldId) {
        this.fieldId = fieldId;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public void attachChild(int uri, int localName, ChildElement3 qName) {
        super.attachChild(uri, localName, qName);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
        // Each attribute is applied only when present, so an absent one keeps its earlier value (0
        // or null on a new object).
        String fieldId = attributes.getValue("fieldId");
        if (fieldId != null) {
            // A non-numeric fieldId or sheetId makes Long.parseLong throw NumberFormatException,
            // and the base startElement is then never reached.
            setFieldId(Long.parseLong(fieldId));
        }
        String ref = attributes.getValue("ref");
        if (ref != null) {
            setRef(ref);
        }
        String sheetId = attributes.getValue("sheetId");
        if (sheetId != null) {
            setSheetId(Long.parseLong(sheetId));
        }
        super.startElement(namespaceURI,localName,qName,attributes);
    }
}
