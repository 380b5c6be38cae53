/*
 * Collects the attributes and children of one element. startElement stores the count and name
 * attributes, and addChild appends each FontFaceElement child (namespace 28, id 335) to items and
 * keeps a single ChildListHandler2 child (id 824). Any other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListHandler5 extends ElementBase
{
    /**
     * This raw list is created by the first addItem call, so it stays null when no item child
     * arrives. Items keep document order, and duplicates are kept.
     */
    public List items;

    public ChildListHandler2 fieldRef;

    public Long count;

    public String name;

    public ItemListHandler5(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 28:
            {
                switch (childElementId)
                {
                    case 335:
                    {
                        addItem((FontFaceElement) childObject);
                        return;
                    }
                    case 824:
                    {
                        setFieldRef((ChildListHandler2) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void addItem(final FontFaceElement item)
    {
        if (items == null)
        {
            items = new ArrayList();
        }

        items.add(item);
    }

    public void setCount(final Long count)
    {
        this.count = count;
    }

    public void setFieldRef(final ChildListHandler2 fieldRef)
    {
        this.fieldRef = fieldRef;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        // count is parsed with the inherited getLong, while name is kept as the raw string. An
        // absent attribute leaves its field null.
        String countValue = attributes.getValue("count");
        if (countValue != null)
        {
            setCount(getLong(countValue));
        }

        String nameValue = attributes.getValue("name");
        if (nameValue != null)
        {
            setName(nameValue);
        }
        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
