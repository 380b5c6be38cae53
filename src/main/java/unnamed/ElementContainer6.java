/*
 * Builds one parsed XML element with two attributes and an ordered child list. createChild picks
 * the class for a few child ids: a nested ElementContainer6, a ColorElement or a
 * ChildElementContainer. It leaves the rest to the base class. attachChild appends most recognised
 * children to children in arrival order, keeps the namespace 35, id 607 child as properties, and
 * passes anything else to the base class. startElement reads the element and uri attributes in the
 * WordprocessingML main namespace before calling the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ElementContainer6 extends XmlElement3 {
    public MarkupElement435 properties;
    public String elementName;
    public String uri;
    /**
     * Created by the first addChild, so it stays null, not empty, when no child is attached;
     * readers must check for null.
     */
    public List children;

    public ElementContainer6(int namespace, int id) {
        super(namespace, id);
    }

    public void addChild(XmlElement3 hl) {
        if (children == null) {
            children = new ArrayList();
        }

        children.add(hl);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 child) {
        // Namespace 16 falls through into the default and leaves the switch. Namespace 35 is the
        // last case, so its inner break also leaves the switch. Unmatched ids in both namespaces
        // therefore reach super.attachChild.
        switch (namespace) {
        case 16:
            switch (id) {
            default:
                break;

            case 1321:
                this.addChild((XmlElement3)child);
                return;

            case 1322:
                this.addChild((XmlElement3)child);
                return;
            }

        default:
            break;

        case 35:
            switch (id) {
            default:
                break;

            case 364:
                this.addChild((XmlElement3)child);
                return;

            case 365:
                this.addChild((XmlElement3)child);
                return;

            case 532:
                this.addChild((XmlElement3)child);
                return;

            case 533:
                this.addChild((XmlElement3)child);
                return;

            case 598:
                this.addChild((XmlElement3)child);
                return;

            case 599:
                this.addChild((XmlElement3)child);
                return;

            case 600:
                this.addChild((XmlElement3)child);
                return;

            case 601:
                this.addChild((XmlElement3)child);
                return;

            case 602:
                this.addChild((XmlElement3)child);
                return;

            case 603:
                this.addChild((XmlElement3)child);
                return;

            case 604:
                this.addChild((XmlElement3)child);
                return;

            case 605:
                this.addChild((XmlElement3)child);
                return;

            case 606:
                this.addChild((XmlElement3)child);
                return;

            // Unlike the other ids, 607 is not appended; a second 607 child replaces the first.
            case 607:
                // properties
                this.setProperties((MarkupElement435)child);
                return;

            case 663:
                this.addChild((XmlElement3)child);
                return;

            case 1043:
                this.addChild((XmlElement3)child);
                return;

            case 1237:
                this.addChild((XmlElement3)child);
                return;

            case 1238:
                this.addChild((XmlElement3)child);
                return;

            case 1239:
                this.addChild((XmlElement3)child);
                return;

            case 1240:
                this.addChild((XmlElement3)child);
                return;

            case 1241:
                this.addChild((XmlElement3)child);
                return;

            case 1242:
                this.addChild((XmlElement3)child);
                return;

            case 1398:
                this.addChild((XmlElement3)child);
                return;

            case 1399:
                this.addChild((XmlElement3)child);
                return;

            case 1472:
                this.addChild((XmlElement3)child);
                return;

            case 1639:
                this.addChild((XmlElement3)child);
                return;

            case 1955:
                this.addChild((XmlElement3)child);
                return;
            }
        }

        super.attachChild(namespace, id, child);
    }

    public void setProperties(MarkupElement435 properties) {
        this.properties = properties;
    }

    @Override
    public ChildElement3 createChild(int namespace, int id) {
        switch (namespace) {
        default:
            break;

        case 35:
            switch(id) {
            default:
                break;

            // Id 598 nests another ElementContainer6, so containers can nest to any depth;
            // attachChild then appends it through its 598 case.
            case 598:
                return new ElementContainer6(namespace, id);

            case 1639:
                return new ColorElement(namespace, id);
            }

            // This break keeps namespace 35 from falling into case 16. For example, namespace 35
            // with id 1321 must go to the base class rather than become a ChildElementContainer.
            break;

        case 16:
            switch (id) {
            default:
                break;

            case 1321:
                // Ids that attachChild handles but createChild does not, such as namespace 35 id
                // 607, are built by the base class. That object must fit the cast in attachChild,
                // or a ClassCastException follows.
                return new ChildElementContainer(namespace, id);
            }
        }

        return super.createChild(namespace, id);
    }

    @Override
    public void startElement(String namespaceURI, String localName,
            String qualifiedName, Attributes atts) {
        // getValue(uri, localName) matches by namespace and local name, so w:element matches under
        // any bound prefix, while an unprefixed element attribute has no namespace and does not.
        String element = atts.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "element");

        if (element != null) {
            this.setElementName(element);
        }

        String uri = atts.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "uri");

        if (uri != null) {
            this.setUri(uri);
        }

        super.startElement(namespaceURI, localName, qualifiedName, atts);
    }

    public void setElementName(String val) {
        elementName = val;
    }

    public void setUri(String val) {
        uri = val;
    }
}
