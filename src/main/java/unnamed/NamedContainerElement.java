/*
 * Parses a named container that reads its name attribute and collects children of namespace 4, for
 * any of nine ids, into one list in document order. Every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedContainerElement extends ElementBase
{
    public String name;
    public List children;
    
    public NamedContainerElement(int ns, int id)
    {
        super(ns, id);
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        switch(ns)
        {
        case 4:
            switch(id)
            {
            // All nine ids fall through to the same branch, so those children are all stored
            // together whatever their type.
            case 214:
                 // fall through
            case 482:
                 // fall through
            case 1665:
                 // fall through
            case 552:
                 // fall through
            case 1095:
                 // fall through
            case 1456:
                 // fall through
            case 893:
                 // fall through
            case 1601:
                 // fall through
            case 824:
                addChild((ElementBase)s);
                break;
            default:
                super.attachChild(ns, id, s);
                break;
            }
            // Without this break a handled namespace 4 child would also reach the default branch
            // and be passed to the base class.
            break;
        default:
            super.attachChild(ns, id, s);
            break;
        }
    }

    public void addChild(ElementBase e)
    {
        // The list is created with the first child, so children stays null when there are none.
        if (children == null)
        {
            children = new ArrayList();
        }
        
        children.add(e);
    }
    
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        final String name_ATT = attributes.getValue("name");

        if (name_ATT != null)
        {
            setName(name_ATT);
        }

        // The name is stored before the base class handles the start tag.
        super.startElement(uri, localName, qName, attributes);
    }
}
