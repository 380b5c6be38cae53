/*
 * Reads the relationship id and the name, sheetId and state attributes when a sheet element
 * starts. It captures no child elements.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Sheet element with name, sheetId, state and relationship id attributes.
 */
public class SheetEntry extends ElementBase {

    public String name;
    /**
     * sheetId is a primitive, so it stays 0 when the attribute is absent, while name, state and id
     * stay null.
     */
    public long sheetId;
    public SheetVisibility state;
    public String id;

    public SheetEntry(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void addChildElement(int i, int i2, ChildElement3 element) {

        super.addChildElement(i, i2, element);
    }

    public void setState(SheetVisibility _object) {
        this.state = _object;
    }

    public void setSheetId(long value) {
        this.sheetId = value;
    }

    public void setId(String _object) {
        this.id = _object;
    }

    public void setName(String _object) {
        this.name = _object;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) {
        {
            // Only id is read from the relationships namespace; the other attributes are looked up
            // by unqualified name.
            String attributeValue = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
            if (attributeValue != null) {
                setId(attributeValue);
            }
        }
        {
            String attributeValue = atts.getValue("name");
            if (attributeValue != null) {
                setName(attributeValue);
            }
        }
        {
            String attributeValue = atts.getValue("sheetId");
            if (attributeValue != null) {
                // A non-numeric sheetId makes Long.parseLong throw NumberFormatException.
                setSheetId(Long.parseLong(attributeValue));
            }
        }
        {
            String attributeValue = atts.getValue("state");
            if (attributeValue!= null) {
                // state is converted by SheetVisibility.fromString.
                setState(SheetVisibility.fromString(attributeValue));
            }
        }
        super.startElement(namespaceURI, localName, rawName, atts);
    }
}
