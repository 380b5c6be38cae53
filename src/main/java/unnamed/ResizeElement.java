package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the new and old size attributes. It has no child tags of its own.
 */
public class ResizeElement
    extends XmlElement3
{

    public Integer newSize;
    public Integer oldSize;

    public ResizeElement(int i, int j) {
        super(i, j);
    }

    @Override
    public void readTag(int i, int j, ChildElement3 xmldata) {
        super.readTag(i, j, xmldata);
    }

    /**
     * Sets the value of the newSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNewSize(Integer value) {
        this.newSize = value;
    }

    /**
     * Sets the value of the oldSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOldSize(Integer value) {
        this.oldSize = value;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String v1 = attributes.getValue("new");
        // An absent attribute leaves the matching size unchanged, which may be null.
        if(v1 != null)
            setNewSize(getInteger(v1));
        String v2 = attributes.getValue("old");
        if(v2 != null)
            setOldSize(getInteger(v2));
        super.startElement(s, s1, s2, attributes);
    }

}
