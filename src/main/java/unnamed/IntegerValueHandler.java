/*
 * Reads the "val" attribute of the element's start tag into value as an Integer. If the attribute
 * is absent, value keeps its earlier contents. Child records go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerValueHandler extends XmlElement3 {
    public Integer value;

    public IntegerValueHandler(int group,int xmlType) {
        super(group,xmlType);
    }

    @Override
    public void handleRecord(int XmlType,int type,ChildElement3 record) {
        super.handleRecord(XmlType, type, record);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void startElement(String xmlType,String type,String key,Attributes attributes) {
        String rawValue = attributes.getValue("val");
        if (rawValue!= null) {
            // Parsing is left to the inherited getInteger, and it runs before the superclass sees
            // the tag.
            setValue(getInteger(rawValue));
        }

        super.startElement(xmlType, type, key, attributes);
    }
}
