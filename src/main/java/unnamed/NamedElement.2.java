/*
 * Reads an optional name attribute from an XML element into a public field and leaves child
 * handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement extends ElementBase {

    public NamedElement(int nsIndex, int lname) {
        super(nsIndex, lname);
    }

    @Override
    public void attachChild(int nsIndex, int lname, ChildElement3 child) {
        super.attachChild(nsIndex, lname, child);
    }

    public String name;


    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        String val;

        // The name parameter is the element's qualified name, not this attribute. The field stays
        // null when the attribute is absent.
        val = attrs.getValue("name");
        if (val != null)
            setName(val);

        super.startElement(uri, localName, name, attrs);
    }
}
