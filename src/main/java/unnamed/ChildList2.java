/*
 * XML element that keeps selected child elements in a list and builds specific element classes for
 * a few child ids, deferring all other ids to XmlElement3. createChild chooses the class for a
 * child, and attachChild stores it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildList2 extends XmlElement3
{
	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 element)
    {
        // Only the listed namespace 16 and 35 ids go into children. The cast throws
        // ClassCastException if such a child is not an XmlElement3.
        switch (namespaceId)
        {
            case 16:
                switch (elementId)
                {
                case 1321:
                case 1322:
                	addChild(((XmlElement3) (element)));
                	return;
                }
                break;

            case 35:
                switch (elementId)
                {
                case 364:
                case 365:
                case 532:
                case 533:
                case 598:
                case 599:
                case 600:
                case 601:
                case 602:
                case 603:
                case 604:
                case 605:
                case 606:
                case 663:
                case 1043:
                case 1237:
                case 1238:
                case 1239:
                case 1240:
                case 1241:
                case 1242:
                case 1398:
                case 1399:
                case 1472:
                case 1639:
                case 1955:
                	addChild(((XmlElement3) (element)));
                	return;
                }
                break;
        }
        super.attachChild(namespaceId, elementId, element);
    }

    public void addChild(XmlElement3 epelement)
    {
        // The list is created on the first add, so children stays null until a child is stored.
        if(children == null)
            children = new ArrayList();
        children.add(epelement);
    }

	@Override
	public ChildElement3 createChild(int namespaceId, int elementId)
    {
        // Namespace 16 id 1321 gets a ChildElementContainer, and namespace 35 ids 1639 and 598 get
        // ColorElement and ElementContainer6. Other collected ids, such as 16/1322, are built by
        // the superclass but are still stored by attachChild.
        switch (namespaceId)
        {
            case 16:
                switch (elementId)
                {
                case 1321:
                	return new ChildElementContainer(namespaceId, elementId);
                }
                break;

            case 35:
                switch (elementId)
                {
                case 1639:
                	return new ColorElement(namespaceId, elementId);

                case 598:
                	return new ElementContainer6(namespaceId, elementId);
                }
                break;
        }
        return super.createChild(namespaceId, elementId);
    }

    /**
     * A raw list that is null while empty, so readers must check for null.
     */
    public List children;
    
    public ChildList2(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

}
