/*
 * Reads the cellColor and dxfId attributes of a start tag into public fields, then hands the tag
 * to XmlElement3. Children go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConditionalFormatRule extends XmlElement3
{

    /**
     * Null until a dxfId attribute is seen. The text is converted by the inherited getLong.
     */
    public Long dxfId;
    public Boolean cellColor;

    public ConditionalFormatRule(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int group, int element, ChildElement3 child)
    {
        super.attachChild(group, element, child);
    }

    public void setDxfId(Long id)
    {
        dxfId = id;
    }

    public void setCellColor(Boolean flag)
    {
        cellColor = flag;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // An absent attribute leaves its field untouched, so cellColor stays null rather than
        // false.
        String s = attributes.getValue("cellColor");
        if(s != null)
        {
            String text = s;
            Boolean flag = BooleanParser.valueOf(text);
            setCellColor(flag);
        }
        s = attributes.getValue("dxfId");
        if(s != null)
        {
            String text = s;
            Long id = getLong(text);
            setDxfId(id);
        }
        // Runs after both local fields are set.
        super.startElement(uri, localName, qName, attributes);
    }
}
