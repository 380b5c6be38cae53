/*
 * Reads the id and displacedByCustomXml attributes of a WordprocessingML element during SAX
 * parsing, then defers to the base class. The id is stored as text, and the other value is
 * converted through CustomXmlRef.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BookmarkMarker
    extends ElementBase
{
    public BookmarkMarker(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        super.attachChild(namespace, element, child);
    }

    public void setDisplaced(CustomXmlRef customxmlref)
    {
        displaced = customxmlref;
    }

    public void setId(String s)
    {
        id = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Both attributes are matched by namespace URI and local name, and absent ones leave their
        // fields null on a fresh instance.
        String displacedValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");
        if(displacedValue != null)
            setDisplaced(CustomXmlRef.fromValue(displacedValue));
        String idValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
        if(idValue != null)
            setId(idValue);
        super.startElement(uri, localName, qName, attributes);
    }

    public String id;
    public CustomXmlRef displaced;
}
