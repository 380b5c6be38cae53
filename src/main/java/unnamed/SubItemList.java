/*
 * Element node that gathers each child in namespace 28 with local name 1475 into a list of
 * protection elements, in document order. Any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SubItemList extends XmlElement3 {
    public List items;

    public SubItemList(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        if (namespaceURI == 28) {
            switch (localName) {
                case 1475: {
                    this.addItem((ProtectionElement)operand);
                    return;
                }
            }
        }
        super.addChild(namespaceURI, localName, operand);
    }

    /**
     * The list is created on the first add, so items stays null until at least one child arrives.
     */
    public void addItem(ProtectionElement protectionElement) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(protectionElement);
    }
}
