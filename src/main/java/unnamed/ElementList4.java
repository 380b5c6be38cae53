/*
 * Element node that gathers each child in namespace 0 with local name 1132 into a list of insets.
 * Other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementList4 extends XmlElement3 {
    public List elements;

    public ElementList4(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        if (namespaceURI == 0) {
            switch (localName) {
                case 1132: {
                    this.addElement((CellProps)operand);
                    return;
                }
            }
        }
        super.addChild(namespaceURI, localName, operand);
    }

    /**
     * The list is created on the first add, so elements stays null when no matching child arrives.
     */
    public void addElement(CellProps inset) {
        if (this.elements == null) {
            this.elements = new ArrayList();
        }
        this.elements.add(inset);
    }
}
