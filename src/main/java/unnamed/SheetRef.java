/*
 * Takes the relationship id and the name attribute of an XML element as it is parsed, and then
 * lets the base class carry on with the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRef extends ElementBase {
    public String id;
    public String name;

    public SheetRef(int flags, int length) {
        super(flags, length);
    }

    @Override
    public void attachChild(int token, int code, ChildElement3 block) {
        super.attachChild(token, code, block);
    }

    public void setId(String s) {
        id = s;
    }

    public void setName(String s) {
        name = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The id is looked up by namespace URI and local name, so only an id attribute in the
        // relationships namespace counts; name is looked up by its plain qualified name.
        String attr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (attr != null) {
            setId(attr);
        }

        attr = attributes.getValue("name");
        if (attr != null) {
            setName(attr);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
