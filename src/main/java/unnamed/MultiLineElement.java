/*
 * Reads an optional multiLine attribute when a SAX element starts and stores it as an
 * OptionalBoolean, then passes the event on to the base element handling; attaching children adds
 * nothing beyond the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MultiLineElement extends ElementBase
{
    public OptionalBoolean multiLine;

    public MultiLineElement(int childNamespaceId, int localResourceId)
    {
        super(childNamespaceId, localResourceId);
    }

    public void setMultiLine(OptionalBoolean multiLine)
    {
        this.multiLine = multiLine;
    }

    public void attachChild(int childNamespaceId, int localResourceId, ChildElement3 child)
    {
        super.attachChild(childNamespaceId, localResourceId, child);
    }

    public void startElement(String namespaceUri, String localName, String qName, Attributes atts)
    {
        // Only the attribute qualified with the WordprocessingML main namespace is matched, so an
        // unqualified multiLine attribute gives null here and leaves the field unchanged.
        String value = atts.getValue(
            "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
            "multiLine");
        if (value != null)
        {
            OptionalBoolean handler = new OptionalBoolean(value);
            setMultiLine(handler);
        }
        super.startElement(namespaceUri, localName, qName, atts);
    }
}
