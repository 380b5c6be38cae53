/*
 * Collects child elements into a list. A child visited with i equal to 0 and one of six listed j
 * codes is cast to XmlElement3 and appended; every other combination is passed to the superclass
 * visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement14 extends XmlElement3
{
    public List children;

    public ContainerElement14(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void visitChild(int i, int j, ChildElement3 childNode)
    {
        if(i == 0)
        {
            switch(j)
            {
            case 347:
                // The cast throws ClassCastException if a child arriving under one of these codes
                // is not an XmlElement3.
                addChild((XmlElement3)childNode);
                return;

            case 927:
                addChild((XmlElement3)childNode);
                return;

            case 956:
                addChild((XmlElement3)childNode);
                return;

            case 1273:
                addChild((XmlElement3)childNode);
                return;

            case 1394:
                addChild((XmlElement3)childNode);
                return;

            case 1748:
                addChild((XmlElement3)childNode);
                return;
            }
        }
        super.visitChild(i, j, childNode);
    }

    public void addChild(XmlElement3 xmlelement)
    {
        // The list stays null until the first child arrives, so code reading children must handle
        // null for an element that has none.
        if(children == null)
            children = new ArrayList();
        children.add(xmlelement);
    }
}
