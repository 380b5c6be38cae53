/*
 * Records the element's first attribute as a raw string. It gathers every TextRunElement child
 * with namespace 28 and id 1952 into sets, in arrival order, and passes any other child to
 * ElementBase.addChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FirstSetHandler extends ElementBase
{
    public List sets;

    public String first;

    public FirstSetHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    public void setFirst(String firstValue)
    {
        this.first = firstValue;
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
                    case 1952:
                    {
                        addSet((TextRunElement) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    /**
     * The list is created on first use, so sets is null until the first such child arrives.
     * Repeated children are all kept, not replaced.
     */
    public void addSet(final TextRunElement setValue)
    {
        if (sets == null)
        {
            sets = new ArrayList();
        }

        sets.add(setValue);
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        // If first is absent, the field keeps its previous value.
        String firstValue = attributes.getValue("first");
        if (firstValue != null)
        {
            setFirst(firstValue);
        }

        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
