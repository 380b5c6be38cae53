/*
 * Element handler that reads an optional type attribute and collects child items. startElement
 * converts @type through TypeValue.fromValue before delegating. dispatchChild adds namespace 28,
 * local-name 1180 children to a list that is created lazily, so items stays null when there are
 * none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TypedElement extends ElementBase
{

    public List items;
    public TypeValue typeInfo;

    public TypedElement(int defaultNamespace, int defaultType)
    {
        super(defaultNamespace, defaultType);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child)
    {

        switch (namespaceUri)
        {

        case 28:
            switch (localName)
            { 
            // children
            case 1180:
                addItem((FirstSetHandler) child);
                return;
            }

            break;
        }

        // Children not matched above, including other namespaces, go to the base class.
        super.attachChild(namespaceUri, localName, child);
    }

    public void setTypeInfo(TypeValue value)
    {
        this.typeInfo = value;
    }

    public void addItem(FirstSetHandler value)
    {
        if (items == null)
        {
            items = new ArrayList();
        }
        items.add(value);
    }

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes)
    {

        // Attribute: @type 

        String object = attributes.getValue("type");
        // If the attribute is absent, typeInfo keeps its previous value, null by default.
        if (object != null)
        {
            setTypeInfo(TypeValue.fromValue(object));
        }

        super.startElement(uri, localName, name, attributes);
    }
}
