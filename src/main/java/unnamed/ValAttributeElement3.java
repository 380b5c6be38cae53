/*
 * Reads one val attribute, looked up in the WordprocessingML main namespace rather than by bare
 * name, and converts it with ColorName.fromValue before letting XmlElement3 handle the rest.
 * Children go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttributeElement3 extends XmlElement3 {

    public ValAttributeElement3(int context, int id) {
        super(context, id);
    }

    public ColorName val;

    @Override
    public void attachChild(int i, int j, ChildElement3 record) {
        super.attachChild(i, j, record);
    }

    public void setVal(ColorName val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attributeValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if(attributeValue != null)
            setVal(ColorName.fromValue(attributeValue));
        super.startElement(uri, localName, qName, attributes);
    }
}
