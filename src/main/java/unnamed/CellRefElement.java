/*
 * Records the r attribute of one XML element as ref and otherwise defers to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellRefElement extends ElementBase {

    public String ref;

    public CellRefElement(int uri, int localName) {
        super(uri, localName);
    }

    public void setRef(String val) {
        ref = val;
    }

    @Override
    public void attachChild(int uri, int localName, ChildElement3 child) {
        super.attachChild(uri, localName, child);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // getValue(String) matches by qualified name, so only an unprefixed r is read.
        String val = atts.getValue("r");
        if (val != null) {
            setRef(val);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
