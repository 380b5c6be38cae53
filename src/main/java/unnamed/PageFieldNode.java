/*
 * Gathers a field element's children and attributes while parsing. attachChild keeps most
 * recognised children of namespaces 16 and 35 in one list in arrival order and holds a single
 * namespace-35, key-875 child in complexField; anything else goes to the superclass. createChild
 * chooses the element class for three keys before they are parsed, and startElement records the
 * dirty, fldLock and instr attributes before the superclass handles the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PageFieldNode extends ElementBase {
    /**
     * Holds only the last key-875 child; a second one replaces the first, and none of them enter
     * children.
     */
    public XmlElement3 complexField;
    /**
     * Mixed child kinds share this list, so their order matches the document.
     */
    public List children;
    public String instr;
    /**
     * Null when the attribute is absent.
     */
    public OptionalBoolean fldLock;
    public OptionalBoolean dirty;

    public PageFieldNode(int namespaceId, int localKey) {
        super(namespaceId, localKey);
    }

    @Override
    public void attachChild(int namespaceId, int localKey, ChildElement3 child) {
        // Namespace 16 keys 1321 and 1322 both go into the list; createChild builds only 1321 with
        // its own class.
        if (namespaceId == 16) {
            switch (localKey) {
                case 1321:
                    this.addChild((XmlElement3) child);
                    return;
                case 1322:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }

        // Every listed key here except 875 lands in children, cast to XmlElement3, so a child of
        // another type throws ClassCastException.
        if (namespaceId == 35) {
            switch (localKey) {
                case 315:
                    this.addChild((XmlElement3) child);
                    return;
                case 364:
                    this.addChild((XmlElement3) child);
                    return;
                case 365:
                    this.addChild((XmlElement3) child);
                    return;
                case 532:
                    this.addChild((XmlElement3) child);
                    return;
                case 533:
                    this.addChild((XmlElement3) child);
                    return;
                case 598:
                    this.addChild((XmlElement3) child);
                    return;
                case 599:
                    this.addChild((XmlElement3) child);
                    return;
                case 600:
                    this.addChild((XmlElement3) child);
                    return;
                case 601:
                    this.addChild((XmlElement3) child);
                    return;
                case 602:
                    this.addChild((XmlElement3) child);
                    return;
                case 603:
                    this.addChild((XmlElement3) child);
                    return;
                case 604:
                    this.addChild((XmlElement3) child);
                    return;
                case 605:
                    this.addChild((XmlElement3) child);
                    return;
                case 606:
                    this.addChild((XmlElement3) child);
                    return;
                case 663:
                    this.addChild((XmlElement3) child);
                    return;
                case 681:
                    this.addChild((XmlElement3) child);
                    return;
                case 875:
                    this.setComplexField((XmlElement3) child);
                    return;
                case 876:
                    this.addChild((XmlElement3) child);
                    return;
                case 1013:
                    this.addChild((XmlElement3) child);
                    return;
                case 1043:
                    this.addChild((XmlElement3) child);
                    return;
                case 1237:
                    this.addChild((XmlElement3) child);
                    return;
                case 1238:
                    this.addChild((XmlElement3) child);
                    return;
                case 1239:
                    this.addChild((XmlElement3) child);
                    return;
                case 1240:
                    this.addChild((XmlElement3) child);
                    return;
                case 1241:
                    this.addChild((XmlElement3) child);
                    return;
                case 1242:
                    this.addChild((XmlElement3) child);
                    return;
                case 1398:
                    this.addChild((XmlElement3) child);
                    return;
                case 1399:
                    this.addChild((XmlElement3) child);
                    return;
                case 1472:
                    this.addChild((XmlElement3) child);
                    return;
                case 1501:
                    this.addChild((XmlElement3) child);
                    return;
                case 1639:
                    this.addChild((XmlElement3) child);
                    return;
                case 1736:
                    this.addChild((XmlElement3) child);
                    return;
                case 1821:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }

        // Unlisted keys and other namespaces are passed to the superclass unchanged.
        super.attachChild(namespaceId, localKey, child);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int localKey) {
        // Keys 598 and 1639 in namespace 35 and 1321 in namespace 16 get their own element
        // classes; every other child, including the rest of those routed to the list, is created
        // by the superclass.
        if (namespaceId == 35) {
            switch (localKey) {
                case 598:
                    return new CustomElement(namespaceId, localKey);
                case 1639:
                    return new DrawingElement2(namespaceId, localKey);
            }
        }

        if (namespaceId == 16) {
            switch (localKey) {
                case 1321:
                    return new ChildElementContainer(namespaceId, localKey);
            }
        }

        return super.createChild(namespaceId, localKey);
    }

    public void setComplexField(XmlElement3 complexField) {
        this.complexField = complexField;
    }

    public void setDirty(OptionalBoolean dirty) {
        this.dirty = dirty;
    }

    public void setFldLock(OptionalBoolean fldLock) {
        this.fldLock = fldLock;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes are matched by the WordprocessingML main namespace URI plus local name, so an
        // unqualified dirty attribute is not picked up.
        String dirty = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dirty");
        if (dirty != null) {
            this.setDirty(new OptionalBoolean(dirty));
        }

        String fldLock = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fldLock");
        if (fldLock != null) {
            this.setFldLock(new OptionalBoolean(fldLock));
        }

        String instr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "instr");
        if (instr != null) {
            this.setInstr(instr);
        }

        // The fields are set before super.startElement runs, so they are already in place while
        // the superclass handles the element.
        super.startElement(uri, localName, qName, attributes);
    }

    public void addChild(XmlElement3 child) {
        // Created lazily, so a field element with no listed children leaves the list null rather
        // than empty.
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    public void setInstr(String instr) {
        // The instruction text is stored as read, without trimming or parsing.
        this.instr = instr;
    }
}
