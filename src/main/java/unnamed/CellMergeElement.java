/*
 * Element handler that, when its start tag is parsed, reads the vMerge and vMergeOrig attributes,
 * converts each with PagingMode.fromValue and stores it, then passes the tag on to
 * ContainerElement7. Child elements go straight to the superclass without handling here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellMergeElement extends ContainerElement7
{
    public PagingMode vMerge;
    public PagingMode vMergeOrig;

    public CellMergeElement(int namespace, int elementId)
    {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child)
    {
        super.attachChild(namespace, elementId, child);
    }

    public void setVMerge(PagingMode value)
    {
        this.vMerge = value;
    }

    public void setVMergeOrig(PagingMode value)
    {
        this.vMergeOrig = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // The lookup uses the WordprocessingML namespace plus local name, so only attributes in
        // that namespace match; if an attribute is absent its setter is skipped and the field
        // stays null.
        String mergeValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMerge");
        if (mergeValue != null)
        {
            setVMerge(PagingMode.fromValue(mergeValue));
        }
        String mergeOrigValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMergeOrig");
        if (mergeOrigValue != null)
        {
            setVMergeOrig(PagingMode.fromValue(mergeOrigValue));
        }
        // The superclass runs after both fields are set, so anything it does with the tag already
        // sees them.
        super.startElement(uri, localName, qName, attributes);
        return;
    }

}
