/*
 * Collects the children of one parsed element in namespace index 1: five single-valued children
 * and a list of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataElement extends XmlElement3 {
    public DrawingChildElement drawing;
    public List items;
    public ListElement listElement;
    public IntValueElement intValue;
    public ShortValueHandler shortValue;
    public BooleanValueElement2 booleanValue;

    public DataElement(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int uri, int tag, ChildElement3 parent) {
        // Tags 617, 824, 869, 1002 and 2029 each fill one field, so a second child with the same
        // tag replaces the first, while tag 1655 is appended to items instead. Each child is cast
        // to its field's type, and a mismatch throws ClassCastException. Other namespaces and tags
        // go to the superclass.
        if (uri == 1) {
            switch (tag) {
                case 617:
                    setDrawing((DrawingChildElement) parent);
                    return;
                case 824:
                    setListElement((ListElement) parent);
                    return;
                case 869:
                    setIntValue((IntValueElement) parent);
                    return;
                case 1002:
                    setShortValue((ShortValueHandler) parent);
                    return;
                case 1655:
                    addItem((ContainerElement13) parent);
                    return;
                case 2029:
                    setBooleanValue((BooleanValueElement2) parent);
                    return;
            }
        }
        super.attachChild(uri, tag, parent);
    }

    public void setListElement(ListElement value) {
        this.listElement = value;
    }

    public void setIntValue(IntValueElement value) {
        this.intValue = value;
    }

    public void addItem(ContainerElement13 value) {
        // The list is made on the first item, so items stays null rather than empty when no tag
        // 1655 child arrives, and readers must check for null.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(value);
    }

    public void setShortValue(ShortValueHandler value) {
        this.shortValue = value;
    }

    public void setDrawing(DrawingChildElement value) {
        this.drawing = value;
    }

    public void setBooleanValue(BooleanValueElement2 value) {
        this.booleanValue = value;
    }
}
