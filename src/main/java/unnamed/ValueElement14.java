/*
 * Handles an XML element whose start tag may carry a "val" attribute. The attribute is converted
 * with getInteger into the public value field before the event passes on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement14 extends XmlElement3 {
    public ValueElement14(int startLine, int startColumn) {
        super(startLine, startColumn);
    }

    @Override
    public void attachChild(int getID, int id, ChildElement3 modifier) {
        super.attachChild(getID, id, modifier);
    }

    public void setValue(Integer v) {
        value = v;
    }

    @Override
    public void startElement(String uri, String name, String qName,
            Attributes atts) {
        String s = atts.getValue("val");
        // Without the attribute, value keeps whatever it held before, which is null unless set
        // earlier.
        if (s != null) {
            setValue(getInteger(s));
        }
        super.startElement(uri, name, qName, atts);
    }

    public Integer value;
}
