/*
 * Collects ItemElement children in arrival order, along with the wordprocessingml lastValue
 * attribute, from SAX input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class LastValueElement extends ElementBase {
    public List items;
    public String lastValue;

    public LastValueElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setLastValue(String str) {
        this.lastValue = str;
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 referenceElement3) {
        // Only namespace index 35 with element id 1129 is added as an item; other children go to
        // the base class.
        if (namespaceId != 35) {
            super.attachChild(namespaceId, nameId, referenceElement3);
            return;
        }
        switch (nameId) {
            case 1129:
                addItem((ItemElement) referenceElement3);
                return;
            default:
                super.attachChild(namespaceId, nameId, referenceElement3);
                return;
        }
    }

    public void addItem(ItemElement BlTextParaPr) {
        // The list is created on the first item, so items is null when the element had none.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(BlTextParaPr);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Found only when the attribute carries the wordprocessingml main namespace; an
        // unqualified lastValue is not read.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastValue");
        if (value != null) {
            setLastValue(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
