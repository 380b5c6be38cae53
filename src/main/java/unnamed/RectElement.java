/*
 * Reads rectangle edges from the short attributes b, l, r and t into bottom, left, right and top.
 * The values are kept as unparsed strings, and children are left to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RectElement extends XmlElement3 {
   
    /**
     * Each edge stays null when its attribute is absent from the start tag.
     */
    public String top;
    public String right;
    public String left;
    public String bottom;

    public RectElement(int xmlns, int localname) {
        super(xmlns, localname);
    }

    public void setLeft(String value)
    {
        left = value;
    }

    public void setTop(String value)
    {
        top = value;
    }

    @Override
    public void attachChild(int xmlns, int localTagNameToCreate, ChildElement3 src) {
        super.attachChild(xmlns, localTagNameToCreate, src);
    }

    public void setBottom(String value)
    {
        bottom = value;
    }

    public void setRight(String value)
    {
        right = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String s;
        // The attributes are applied before the superclass processes the tag.
        if ((s = attributes.getValue("b")) != null)
            setBottom(s);
        if ((s = attributes.getValue("l")) != null)
            setLeft(s);
        if ((s = attributes.getValue("r")) != null)
            setRight(s);
        if ((s = attributes.getValue("t")) != null)
            setTop(s);

        super.startElement(uri, localName, qName, attributes);
    }
}
