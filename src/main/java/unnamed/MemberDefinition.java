/*
 * Holds one member definition parsed from XML: SAX attributes fill its string, Boolean and Integer
 * fields, and a single recognised child element is kept as its dimensions list. Parsing runs
 * through startElement for attributes and attachChild for children, both falling back to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MemberDefinition extends XmlElement3 {  
    public void setSet(Boolean value)
    {
        this.set = value;
    }
    
    public void setSolveOrder(Integer value)
    {
        this.solveOrder = value;
    }
    
    public void setMdx(String value)
    {
        this.mdx = value;
    }
    
    public void setDimensions(ItemListElement18 value)
    {
        this.dimensions = value;
    }
    
    public void setName(String value)
    {
        this.name = value;
    }
    
    public MemberDefinition(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }
    
    @Override
    public void startElement(String namespace, String localName, String name, Attributes attributes)
    {
        // Each attribute is read independently; an absent attribute leaves its field as previously
        // set, not reset to null.
        String nextInstanceIndex = attributes.getValue("hierarchy");
        if (nextInstanceIndex != null)
            setHierarchy(nextInstanceIndex);
        nextInstanceIndex = attributes.getValue("mdx");
        if (nextInstanceIndex != null)
            setMdx(nextInstanceIndex);
        nextInstanceIndex = attributes.getValue("memberName");
        if (nextInstanceIndex != null)
            setMemberName(nextInstanceIndex);
        nextInstanceIndex = attributes.getValue("name");
        if (nextInstanceIndex != null)
            setName(nextInstanceIndex);
        nextInstanceIndex = attributes.getValue("parent");
        if (nextInstanceIndex != null)
            setParent(nextInstanceIndex);
        nextInstanceIndex = attributes.getValue("set");
        // Only set and solveOrder are converted, through BooleanParser.valueOf and getInteger; all
        // other attributes are stored as raw strings.
        if (nextInstanceIndex != null)
            setSet(BooleanParser.valueOf(nextInstanceIndex));
        nextInstanceIndex = attributes.getValue("solveOrder");
        if (nextInstanceIndex != null)
            setSolveOrder(getInteger(nextInstanceIndex));
        // The base class is called only after this class's fields are filled.
        super.startElement(namespace, localName, name, attributes);
    }
    public void setHierarchy(String value)
    {
        this.hierarchy = value;
    }
    public void setMemberName(String value)
    {
        this.memberName = value;
    }
    public void setParent(String value)
    {
        this.parent = value;
    }
    public String hierarchy;
    public String memberName;
    public String parent;
    public String name;
    public Boolean set;
    public Integer solveOrder;
    public String mdx;
    public ItemListElement18 dimensions;
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 link)
    {
        // Only this namespace and name pair is captured, and the cast assumes the child is an
        // ItemListElement18, failing with ClassCastException otherwise.
        if (namespaceId == 28)
        {
            switch(nameId)
            {
                case 824:
                    setDimensions((ItemListElement18) link);
                    return;
            }
        }
        // Any other child, including other names in the same namespace, goes to the base class.
        super.attachChild(namespaceId, nameId, link);
    }
}
