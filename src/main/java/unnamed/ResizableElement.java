/*
 * Holds the parsed children of one XML element and its optional preferRelativeResize attribute;
 * two child codes under namespace 0 are stored in typed fields, and all other children go to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ResizableElement extends XmlElement3
{

    public ShapeLocks4 style;
    public ChildListElement run;
    /**
     * Stays null when the attribute is absent, so unset is distinct from false.
     */
    public Boolean preferRelativeResize;

    public ResizableElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        // A repeated code overwrites the earlier child, and a child of the wrong type fails its
        // cast.
        if(namespace == 0)
            switch(element)
            {
            case 1415:
                setStyle((ShapeLocks4)child);
                return;

            case 824:
                setRun((ChildListElement)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setRun(ChildListElement childListElement)
    {
        run = childListElement;
    }

    public void setStyle(ShapeLocks4 shapeLocks)
    {
        style = shapeLocks;
    }

    public void setPreferRelativeResize(Boolean value)
    {
        preferRelativeResize = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String s2 = attributes.getValue("preferRelativeResize");
        if(s2 != null)
            setPreferRelativeResize(BooleanParser.valueOf(s2));
        super.startElement(uri, localName, qName, attributes);
    }
}
