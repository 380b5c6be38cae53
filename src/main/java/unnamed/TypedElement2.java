/*
 * Stores an element's namespaced type attribute as a ContentType, then hands the event to
 * ElementBase. Child elements get no handling of their own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypedElement2 extends ElementBase
{
    public ContentType type;

    public TypedElement2(int rule, int pos) {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        super.attachChild(rule, pos, element);
    }

    public void setContentType(ContentType value)
    {
        type = value;
    }

    @Override
    public void startElement(String uri, String localName, String parent, Attributes attrs)
    {
        // The attribute is looked up by namespace URI and local name, so an unqualified type
        // attribute is not found. The string is converted by ContentType.fromValue.
        String value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (value != null)
            setContentType(ContentType.fromValue(value));
        super.startElement(uri, localName, parent, attrs);
    }
}
