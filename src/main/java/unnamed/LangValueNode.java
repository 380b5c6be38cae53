/*
 * A SAX element node that stores its "lang" and "val" attributes as strings. Child attachment and
 * the rest of start handling are left to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangValueNode
    extends XmlElement3
{

    public LangValueNode(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 node)
    {
        // This override only delegates, so children are handled exactly as in the superclass.
        super.attachChild(namespaceId, nameId, node);
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    @Override
    public void startElement(
        String namespace_uri, String local_name,
        String raw_name, Attributes attributes)
    {
        String lang = null;
        lang = attributes.getValue("lang");
        // Each attribute is stored only when present, so an absent one leaves any earlier value in
        // place.
        if(lang != null)
            setLang(lang);
        String value = null;
        value = attributes.getValue("val");
        if(value != null)
            setValue(value);
        // Both fields are set before the superclass sees the start of the element.
        super.startElement(namespace_uri, local_name, raw_name, attributes);
    }

    public String value;
    public String lang;
}
