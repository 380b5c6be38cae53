package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads "end" and "st" into end and start. A missing attribute leaves the value at 0.
 */
public class RangeElement2 extends ElementBase
{

    public RangeElement2(int namespace, int localName)
    {
        super(namespace, localName);
    }

    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        super.attachChild(namespace, localName, child);
    }

    public void setEnd(long end)
    {
        this.end = end;
    }

    public void setStart(long start)
    {
        this.start = start;
    }

    /**
     * Non-numeric values throw NumberFormatException from Long.parseLong. Both are set before the
     * base class handles the element.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        String val_end = atts.getValue("end");
        if(val_end!=null)
            setEnd(Long.parseLong(val_end));
        String val_start = atts.getValue("st");
        if(val_start!=null)
            setStart(Long.parseLong(val_start));
        super.startElement(namespaceURI, localName, qName, atts);
    }

    public long end;
    public long start;
}
