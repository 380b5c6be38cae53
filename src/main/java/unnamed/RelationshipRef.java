/*
 * Captures the namespaced id attribute of an XML element into the public id field; ElementBase
 * handles all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipRef extends ElementBase
{
    public String id;

    public RelationshipRef(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        super.attachChild(i, j, element);
    }

    public void setId(String s)
    {
        id = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if(value != null)
            setId(value);
        super.startElement(s, s1, s2, attributes);
    }
}
