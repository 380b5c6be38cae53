/*
 * Gathers one SAX element's content. When the "t" attribute is present, it becomes an EdgeCode
 * before the base class handles the start tag. Child results under namespace code 28 are routed by
 * qname code into a text list, a label or a node list, and anything else goes to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ElementHandler4 extends XmlElement3 {
    public String label;

    public EdgeCode attrType;

    public List stringValues;
    public List nodes;

    public ElementHandler4(int qnameCode, int nsCode) {
        super(qnameCode, nsCode);
    }

    /**
     * Three qname codes in namespace 28 are handled here, each casting result to the type it
     * needs; every other pair falls through to the superclass.
     */
    @Override
    public void attachChild(int nsCode, int qnameCode, ChildElement3 result) {
        if (nsCode == 28) {
            switch (qnameCode) {
                case 1791:
                    addStringValue(((XmlElement3) result).getText());
                    return;

                case 2017:
                    setLabel(((XmlElement3) result).getText());
                    return;

                case 1955:
                    addNode((CellElement3) result);
                    return;
            }
        }
        super.attachChild(nsCode, qnameCode, result);
    }

    public void addNode(CellElement3 node) {
        // Each list is created on its first add, so nodes and stringValues stay null when no such
        // child appeared.
        if (nodes == null) {
            nodes = new ArrayList();
        }
        nodes.add(node);
    }

    public void setAttrType(EdgeCode attrType) {
        this.attrType = attrType;
    }

    public void addStringValue(String value) {
        if (stringValues == null) {
            stringValues = new ArrayList();
        }
        stringValues.add(value);
    }

    public void setLabel(String value) {
        this.label = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String propertyType = attributes.getValue("t");
        if (propertyType != null) {
            setAttrType(EdgeCode.fromValue(propertyType));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
