/*
 * An element holding numeric id and idx attributes, parsed as longs when the element starts;
 * children are passed to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IndexedRef extends ElementBase
{
    public long index;

    public long id;

    public IndexedRef(int ns, int tag)
    {
        super(ns, tag);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child)
    {
        super.attachChild(namespaceId, nameId, child);
    }

    public void setIndex(long l)
    {
        index = l;
    }

    public void setId(long l)
    {
        id = l;
    }

    @Override
    public void startElement(String nsURI, String localName, String qName, Attributes attributes)
    {
        // Each attribute is optional. A missing one leaves the field at its previous value (0 on a
        // new object), while a non-numeric one makes Long.parseLong throw NumberFormatException.
        String value = attributes.getValue("id");
        if (value != null) {
            setId(Long.parseLong(value));
        }
        value = attributes.getValue("idx");
        if (value != null) {
            setIndex(Long.parseLong(value));
        }
        super.startElement(nsURI, localName, qName, attributes);
    }
}
