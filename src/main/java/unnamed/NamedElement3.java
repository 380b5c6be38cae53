/*
 * Records the name attribute, looked up in the WordprocessingML main namespace rather than as an
 * unqualified name. XmlElement3 then handles the rest of the element start and all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement3 extends XmlElement3 {
    public String name;

    public NamedElement3(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 iXmlElement) {
        super.attachChild(i, i2, iXmlElement);
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        // A missing attribute leaves any earlier name in place.
        if (value != null) {
            setName(value);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
