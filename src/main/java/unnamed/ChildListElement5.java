/*
 * Holds an optional count attribute and an ordered list of child elements. Children of group 28
 * with types 294, 614, 766, 1175, 1254 or 1603 are appended to children. createChild builds
 * concrete handlers only for 294, 1254 and 1603 and leaves the other three, and everything else,
 * to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChildListElement5 extends ElementBase {
    /**
     * Null until the first accepted child arrives, so an element with no such children leaves it
     * null rather than empty.
     */
    public List children;
    public Long count;

    public ChildListElement5(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        if (elementGroup == 28) {
            switch (elementType) {
                case 294:
                    // Every accepted child must be an ElementBase for this cast, and children are
                    // kept in arrival order.
                    addChild((ElementBase) child);
                    return;
                case 614:
                    addChild((ElementBase) child);
                    return;
                case 766:
                    addChild((ElementBase) child);
                    return;
                case 1175:
                    addChild((ElementBase) child);
                    return;
                case 1254:
                    addChild((ElementBase) child);
                    return;
                case 1603:
                    addChild((ElementBase) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(elementGroup, elementType, child);
    }

    public void setCount(Long v) {
        this.count = v;
    }

    public ChildElement3 createChild(int elementGroup, int elementType) {
        if (elementGroup == 28) {
            switch (elementType) {
                case 294:
                    return new AttributeElement(elementGroup, elementType);
                case 1254:
                    return new StyleElement7(elementGroup, elementType);
                case 1603:
                    return new ExtendedFormatElement(elementGroup, elementType);
                default:
                    break;
            }
        }
        return super.createChild(elementGroup, elementType);
    }

    public void addChild(ElementBase v) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(v);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String valueStr = attributes.getValue("count");
        if (valueStr != null) {
            setCount(getLong(valueStr));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
