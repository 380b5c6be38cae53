/*
 * Element handler that reads the mapId, xmlDataType and xpath attributes, and stores the
 * MarkupElement110 child with code pair (28, 824) as extLst. Every other child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class XmlMapElement extends ElementBase {
    /**
     * A primitive long, so an absent mapId leaves 0 rather than null.
     */
    public long mapId;
    public String xmlDataType;
    public MarkupElement110 extLst;
    public String xpath;

    public XmlMapElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setMapId(long j) {
        this.mapId = j;
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // A repeated (28, 824) child replaces the earlier one and does not reach ElementBase.
        if (namespaceId == 28) {
            switch (nameId) {
                case 824:
                    setExtLst((MarkupElement110) child);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, child);
    }

    public void setExtLst(MarkupElement110 extLst) {
        this.extLst = extLst;
    }

    public void setXpath(String str) {
        this.xpath = str;
    }

    public void setXmlDataType(String str) {
        this.xmlDataType = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("mapId");
        if (value != null) {
            // Long.parseLong throws NumberFormatException on non-numeric text. That happens before
            // the remaining attributes and super.startElement are reached.
            setMapId(Long.parseLong(value));
        }
        String value2 = attributes.getValue("xmlDataType");
        if (value2 != null) {
            setXmlDataType(value2);
        }
        String value3 = attributes.getValue("xpath");
        if (value3 != null) {
            setXpath(value3);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
