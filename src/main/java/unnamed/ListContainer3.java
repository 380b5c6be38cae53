/*
 * Parser element that gathers certain child elements into a list and records an optional count
 * attribute. createChild builds specific types for two child kinds, addChild collects four kinds
 * into children in arrival order, and every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListContainer3 extends ElementBase
{

    public List children;
    /**
     * Null when no count attribute was seen.
     */
    public Long count;

    public ListContainer3(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 reader)
    {
        // Only children under namespace 28 with one of these four ids are kept, each cast to
        // ElementBase; other combinations go to the base handler.
        if (namespaceId == 28)
        {
            switch (nameId)
            {
                case 1603:
                    this.addChildElement((ElementBase)reader);
                    break;
                case 766:
                    this.addChildElement((ElementBase)reader);
                    break;
                case 1175:
                    this.addChildElement((ElementBase)reader);
                    break;
                case 1254:
                    this.addChildElement((ElementBase)reader);
                    break;
                default:
                    super.attachChild(namespaceId, nameId, reader);
            }
        }
        else
        {
            super.attachChild(namespaceId, nameId, reader);
        }
        
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId)
    {
        // Ids 1603 and 1254 get dedicated element types; the other two collected ids are
        // built by the base class.
        if (namespaceId == 28)
        {
            switch (nameId)
            {
                case 1603:
                    return new ExtendedFormatElement(namespaceId, nameId);
                case 1254:
                    return new StyleElement7(namespaceId, nameId);
            }
        }
        
        return super.createChild(namespaceId, nameId);
    }
    
    public void addChildElement(ElementBase baseElement)
    {
        // The list is created on the first child, so children stays null for an element that has
        // none.
        if (this.children == null)
        {
            this.children = new ArrayList();
        }
        
        this.children.add(baseElement);
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributes)
    {
        
        String countString = attributes.getValue("count");
        if (countString != null)
        {
            // Parsed before the base start handling runs.
            this.setCount(getLong(countString));
        }

        super.startElement(namespaceUri, localName, qualifiedName, attributes);
    }
}
