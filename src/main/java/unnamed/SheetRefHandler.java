/*
 * Reads four attributes when the element starts: id from the relationships namespace, and the
 * unqualified name, ref and sheet. Each is stored as a String, and an absent attribute leaves its
 * field null. Children are passed to ElementBase unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRefHandler extends ElementBase {
    public String id;
    public String name;
    public String refRange;
    public String sheetName;

    public SheetRefHandler(int i, int i2) {
        super(i, i2);
    }

    public void setRef(String str) {
        this.refRange = str;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        super.attachChild(i, i2, childElement3);
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setSheetName(String str) {
        this.sheetName = str;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // This is a namespace-qualified lookup, so a plain id attribute without the relationships
        // namespace is not picked up.
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (value != null) {
            setId(value);
        }
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
        value = attributes.getValue("ref");
        if (value != null) {
            setRef(value);
        }
        value = attributes.getValue("sheet");
        if (value != null) {
            setSheetName(value);
        }
        // All four attributes are stored before the base class processes the start tag.
        super.startElement(str, str2, str3, attributes);
    }
}
