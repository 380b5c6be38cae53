/*
 * Element handler that keeps the element's "name" attribute and two kinds of child. A
 * NamedContainerElement child under code pair (4, 778) becomes style, and FormulaElement children
 * under (4, 1028) are collected in order into a list. Any other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedChildElement extends ElementBase {
    public NamedContainerElement style;
    public List children;
    public String name;

    public NamedChildElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 operand) {
        if (namespaceId == 4) {
            switch (nameId) {
                case 778:
                    setStyle((NamedContainerElement) operand);
                    return;
                case 1028:
                    addChild((FormulaElement) operand);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, operand);
    }

    public void setStyle(NamedContainerElement namedContainerElement) {
        this.style = namedContainerElement;
    }

    public void addChild(FormulaElement formulaElement) {
        // The list is created on the first child, so children stays null for an element that has
        // none.
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(formulaElement);
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The name is stored before super.startElement runs. A missing attribute leaves any
        // earlier name in place.
        String name = attributes.getValue("name");
        if (name != null) {
            setName(name);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
