/*
 * Keeps the attribute with qualified name "name", if present, before passing the element on to
 * ElementBase. As a diagram layout choice it keeps its branches (id 1028 of namespace 4) in
 * items; other children go straight to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedElement extends ElementBase
{
    public String name;
    public List items;
    public NamedContainer2 bodyPart;

    /**
     * An element made from its text alone, as NamedBase does.
     */
    public NamedElement(String text)
    {
        super(text);
    }

    public NamedElement(int uri, int localName)
    {
        super(uri, localName);
    }

    @Override
    public void attachChild(int child_uri, int localName, ChildElement3 o)
    {
        // A diagram layout choice (namespace 4) keeps its branches in document order.
        if (child_uri == 4 && localName == 1028)
        {
            if (items == null)
            {
                items = new ArrayList();
            }
            items.add(o);
            return;
        }
        // Its else branch (id 778) is kept apart.
        if (child_uri == 4 && localName == 778)
        {
            bodyPart = (NamedContainer2) o;
            return;
        }
        super.attachChild(child_uri, localName, o);
    }

    public void setName(String value)
    {
        this.name = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
        String name = atts.getValue("name");
        if (name != null)
        {
            setName(name);
        }
        super.startElement(uri, localName, qName, atts
        );
    }
}
