/*
 * Captures an element's xml:space attribute and its text during SAX parsing. startElement looks
 * the attribute up by the XML namespace URI and local name, and attachChild copies the text of a
 * namespace-16, tag-2023 child into value.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextElement8 extends ElementBase
{

    public TextElement8(int ns, int id)
    {
        super(ns, id);
    }

    public String spaceMode;

    public void setSpaceMode(String m)
    {
        spaceMode = m;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 element)
    {
        switch(ns)
        {
        case 16: // '\020'
            switch(tag)
            {
            case 2023:
                // The child must be an ElementBase or the cast throws; a later such child
                // overwrites value.
                setValue(((ElementBase)element).getText());
                return;
            }
            break;
        }
        super.attachChild(ns, tag, element);
    }

    public String value;

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public void startElement(String ns, String localName, String qName, Attributes attributes)
    {
        String v = attributes.getValue("http://www.w3.org/XML/1998/namespace", "space");
        if(v != null)
        {
            setSpaceMode(v);
        }
        super.startElement(ns, localName, qName, attributes);
    }

}
