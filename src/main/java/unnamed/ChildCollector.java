package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the listed child elements into one list, in the order they arrive.
 */
public class ChildCollector
    extends ElementBase
{

    public ChildCollector(int namespace, int localName)
    {
        super(namespace, localName);
    }

    /**
     * Every listed name in namespaces 16 and 35 is appended the same way. Names not listed fall
     * through to the base class. The cast needs each matched child to be an ElementBase.
     */
    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        if (namespace == 16)
        {
            switch (localName)
            {
                case 1321:
                    addChild((ElementBase)child);
                    return;

                case 1322:
                    addChild((ElementBase)child);
                    return;
            }
        }
        if (namespace == 35)
        {
            switch (localName)
            {
                case 235:
                    addChild((ElementBase) child);
                    return;
                case 364:
                    addChild((ElementBase) child);
                    return;
                case 365:
                    addChild((ElementBase) child);
                    return;
                case 532:
                    addChild((ElementBase) child);
                    return;
                case 533:
                    addChild((ElementBase) child);
                    return;
                case 598:
                    addChild((ElementBase) child);
                    return;
                case 599:
                    addChild((ElementBase) child);
                    return;
                case 600:
                    addChild((ElementBase) child);
                    return;
                case 601:
                    addChild((ElementBase) child);
                    return;
                case 602:
                    addChild((ElementBase) child);
                    return;
                case 603:
                    addChild((ElementBase) child);
                    return;
                case 604:
                    addChild((ElementBase) child);
                    return;
                case 605:
                    addChild((ElementBase) child);
                    return;
                case 606:
                    addChild((ElementBase) child);
                    return;
                case 663:
                    addChild((ElementBase) child);
                    return;
                case 1043:
                    addChild((ElementBase) child);
                    return;
                case 1237:
                    addChild((ElementBase) child);
                    return;
                case 1238:
                    addChild((ElementBase) child);
                    return;
                case 1239:
                    addChild((ElementBase) child);
                    return;
                case 1240:
                    addChild((ElementBase) child);
                    return;
                case 1241:
                    addChild((ElementBase) child);
                    return;
                case 1242:
                    addChild((ElementBase) child);
                    return;
                case 1369:
                    addChild((ElementBase) child);
                    return;
                case 1398:
                    addChild((ElementBase) child);
                    return;
                case 1399:
                    addChild((ElementBase) child);
                    return;
                case 1472:
                    addChild((ElementBase) child);
                    return;
                case 1639:
                    addChild((ElementBase) child);
                    return;
                case 1875:
                    addChild((ElementBase) child);
                    return;
            }
        }
        super.attachChild(namespace, localName, child);
    }

    /**
     * Only name 1321 in namespace 16 is built here, as a NestedElement. Every other name,
     * including 1322 and all of namespace 35, comes from the base class. handleChild's cast to
     * ElementBase therefore depends on what the base class creates.
     */
    public ChildElement3 createChild(int namespace, int localName)
    {
        if (namespace == 16)
        {
            switch (localName)
            {
                case 1321:
                    return new NestedElement(namespace, localName);

                default:
                    return super.createChild(namespace, localName);
            }
        } else
        {
            return super.createChild(namespace, localName);
        }
    }

    /**
     * The list is created on the first add, so children stays null when no child matched. Callers
     * must check for null. Duplicates are kept.
     */
    public void addChild(ElementBase child)
    {
        if (children == null)
            children = new ArrayList();
        children.add(child);
    }

    public List children;
}
