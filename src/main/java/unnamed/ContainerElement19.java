/*
 * Collects child elements of an XML tree into one ordered list, keyed by integer namespace and tag
 * pairs. createElement builds specific child objects for four pairs and leaves all other pairs to
 * the superclass. processRange appends any child whose pair is on its accepted list and passes
 * every other pair up unchanged. Each pair that createElement handles is also on processRange's
 * list. For namespace 16 tag 1501, createElement returns a SheetContainer and processRange appends
 * it. For namespace 16 tag 193, the superclass builds the object, but this class still appends it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement19
    extends RevisionElement4
{

    /**
     * Raw list that stays null until the first addChild. It holds accepted children in the order
     * they were added, mixing every accepted namespace and tag, so readers must null-check it and
     * check each element's type.
     */
    public List children;

    public ContainerElement19(int namespace, int tag) {
        super(namespace, tag);
    }

    /**
     * Creates the list on first use and appends without checking for duplicates, so adding the
     * same child twice stores it twice.
     */
    public void addChild(XmlElement3 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    /**
     * Each listed pair casts the child to XmlElement3 before appending, so a child of another type
     * fails here with ClassCastException. Pairs on neither list, such as namespace 16 tag 194 or
     * any tag in namespace 17, go to the superclass.
     */
    @Override
    public void processRange(int namespace, int tag, ChildElement3 child) {
        // Namespace 16 accepts twenty-two tags. Each case returns right after appending, so a
        // matched child never reaches the superclass handler.
        if (namespace == 16) {
            switch (tag) {
                case 193:
                    this.addChild(((XmlElement3) child));
                    return;
                case 307:
                    this.addChild(((XmlElement3) child));
                    return;
                case 369:
                    this.addChild(((XmlElement3) child));
                    return;
                case 379:
                    this.addChild(((XmlElement3) child));
                    return;
                case 614:
                    this.addChild(((XmlElement3) child));
                    return;
                case 808:
                    this.addChild(((XmlElement3) child));
                    return;
                case 836:
                    this.addChild(((XmlElement3) child));
                    return;
                case 914:
                    this.addChild(((XmlElement3) child));
                    return;
                case 945:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1113:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1115:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1175:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1256:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1321:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1322:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1410:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1501:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1516:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1604:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1606:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1608:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1610:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // Namespace 35 accepts twenty-nine tags. Tag 1501 appears in both namespaces and is
        // appended in both, but only namespace 16 gets a SheetContainer from createElement.
        if (namespace == 35) {
            switch (tag) {
                case 315:
                    this.addChild(((XmlElement3) child));
                    return;
                case 364:
                    this.addChild(((XmlElement3) child));
                    return;
                case 365:
                    this.addChild(((XmlElement3) child));
                    return;
                case 532:
                    this.addChild(((XmlElement3) child));
                    return;
                case 533:
                    this.addChild(((XmlElement3) child));
                    return;
                case 598:
                    this.addChild(((XmlElement3) child));
                    return;
                case 599:
                    this.addChild(((XmlElement3) child));
                    return;
                case 600:
                    this.addChild(((XmlElement3) child));
                    return;
                case 601:
                    this.addChild(((XmlElement3) child));
                    return;
                case 602:
                    this.addChild(((XmlElement3) child));
                    return;
                case 603:
                    this.addChild(((XmlElement3) child));
                    return;
                case 604:
                    this.addChild(((XmlElement3) child));
                    return;
                case 605:
                    this.addChild(((XmlElement3) child));
                    return;
                case 606:
                    this.addChild(((XmlElement3) child));
                    return;
                case 663:
                    this.addChild(((XmlElement3) child));
                    return;
                case 681:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1043:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1237:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1238:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1239:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1240:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1241:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1242:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1398:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1399:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1472:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1501:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1639:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1736:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // Reached only when no case above matched, because every matching case returns first.
        super.processRange(namespace, tag, child);
    }

    /**
     * Returns a specific subclass for four pairs: namespace 16 tags 1321 and 1501, and namespace
     * 35 tags 598 and 1639. For example, namespace 35 tag 1639 yields a DrawingElement2 that
     * carries the same namespace and tag.
     */
    @Override
    public ChildElement3 createElement(int namespace, int tag) {
        if (namespace == 16) {
            switch (tag) {
                case 1321:
                    return (new ChildElementContainer(namespace, tag));
                case 1501:
                    return (new SheetContainer(namespace, tag));
                default:
                    break;
            }
        }
        if (namespace == 35) {
            switch (tag) {
                case 598:
                    return (new CustomElement(namespace, tag));
                case 1639:
                    return (new DrawingElement2(namespace, tag));
                default:
                    break;
            }
        }
        // Every other pair gets whatever object the superclass creates. This includes namespace 35
        // tag 599, which processRange still appends.
        return super.createElement(namespace, tag);
    }

}
