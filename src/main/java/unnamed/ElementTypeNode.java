/*
 * XML element that reads its type attribute from the WordprocessingML namespace into a
 * TableLayoutMode and leaves child handling to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementTypeNode extends XmlElement3 {
    public TableLayoutMode type;

    public ElementTypeNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

    
    public void setType(TableLayoutMode mode) {
        type = mode;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // The lookup uses the namespace URI plus the local name, so an unqualified type attribute
        // is not matched. If the attribute is absent, type stays null.
        String s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (s3 != null)
            setType(TableLayoutMode.fromValue(s3));
        super.startElement(s, s1, s2, attributes);
    }

}
