/*
 * Models an element that records a color built from its "lastClr" attribute and a string from its
 * "val" attribute, and collects certain nested elements in a list. startElement reads both
 * attributes before passing control to the base class. attachChild keeps only namespace 0 children
 * with the listed element ids, and sends every other child to the base attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorElement3
    extends XmlElement3
{

    /**
     * Null until a "lastClr" attribute is seen.
     */
    public Color2 color;
    /**
     * Raw list created on the first kept child, so it stays null for an element with none; callers
     * must check for null before iterating.
     */
    public List children;
    public String value;

    public ColorElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Every listed id group does the same thing, adding the child to children, so the grouping
        // changes no result. The cast assumes the child for these ids is an XmlElement3.
        switch (namespaceId) {
            case 0:
                switch (elementId) {
                    case 225:
                        addChild(((XmlElement3) child));
                        return;
                    case 350:
                    case 351:
                    case 352:
                    case 1010:
                    case 1011:
                    case 1012:
                        addChild(((XmlElement3) child));
                        return;
                    case 536:
                        addChild(((XmlElement3) child));
                        return;
                    case 920:
                    case 1536:
                    case 1537:
                    case 1538:
                    case 1613:
                    case 1614:
                    case 1615:
                        addChild(((XmlElement3) child));
                        return;
                    case 934:
                    case 936:
                    case 937:
                    case 1053:
                    case 1054:
                    case 1157:
                    case 1158:
                    case 1159:
                    case 1663:
                    case 1936:
                        addChild(((XmlElement3) child));
                        return;
                    case 230:
                        addChild(((XmlElement3) child));
                        return;
                    case 232:
                        addChild(((XmlElement3) child));
                        return;
                    case 938:
                        addChild(((XmlElement3) child));
                        return;
                }
                // Reached for namespace 0 ids not listed, which then fall through to the base
                // handler below.
                break;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setColor(Color2 value) {
        this.color = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void addChild(XmlElement3 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        children.add(child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, final Attributes attributes) {
        // Both attributes are looked up by unqualified name, and an absent one leaves its field
        // untouched.
        String colorAttr = attributes.getValue("lastClr");
        if (colorAttr!= null) {
            setColor(new Color2(colorAttr));
        }
        String valueAttr = attributes.getValue("val");
        if (valueAttr!= null) {
            setValue(valueAttr);
        }
        // The base call comes last, after both fields are set.
        super.startElement(uri, localName, qName, attributes);
    }

}
