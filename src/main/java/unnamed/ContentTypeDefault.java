/*
 * Records a content type tied to a file extension, taken from the ContentType and Extension
 * attributes of one element; children go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContentTypeDefault
    extends ElementBase
{
    public String contentType;
    public String extension;

    public ContentTypeDefault(int i, int j)
    {
        super(i, j);
    }

    public void setExtension(String s)
    {
        extension = s;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 child)
    {
        super.attachChild(i, j, child);
    }

    public void setContentType(String s)
    {
        contentType = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Attribute names begin with a capital letter and must match exactly; an absent one leaves
        // its field null.
        String s3 = attributes.getValue("ContentType");
        if(s3 != null)
            setContentType(s3);
        String s4 = attributes.getValue("Extension");
        if(s4 != null)
            setExtension(s4);
        // The base class sees the event only after both fields are set.
        super.startElement(s, s1, s2, attributes);
    }
}
