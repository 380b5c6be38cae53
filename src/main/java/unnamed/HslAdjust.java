/*
 * Reads an XML element's hue, lum and sat attributes when the element starts and collects child
 * elements from a fixed set of tags. Hue is parsed to an int, while luminance and saturation are
 * kept as raw strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@SuppressWarnings("unchecked")
public class HslAdjust extends XmlElement3
{
    public int hue;
    public String luminance;
    public String saturation;
    public List children;

    public HslAdjust(int groupId, int tagId)
    {
        super(groupId, tagId);
    }

    public void setLuminance(String luminance)
    {
        this.luminance = luminance;
    }

    public void setSaturation(String saturation)
    {
        this.saturation = saturation;
    }

    @Override
    public void acceptChild(int groupId, int tagId, ChildElement3 value)
    {
        // Only children in group 0 whose tag id is in the list below are kept here; every other
        // group/tag pair goes to the superclass.
        if (groupId == 0)
        {
            switch (tagId)
            {
                case 225:
                case 230:
                case 232:
                case 350:
                case 351:
                case 352:
                case 536:
                case 920:
                case 934:
                case 936:
                case 937:
                case 938:
                case 1010:
                case 1011:
                case 1012:
                case 1053:
                case 1054:
                case 1157:
                case 1158:
                case 1159:
                case 1536:
                case 1537:
                case 1538:
                case 1613:
                case 1614:
                case 1615:
                case 1663:
                case 1936:
                    // For these tags the value must be an XmlElement3, or the cast throws
                    // ClassCastException.
                    addChild((XmlElement3)value);
                    return;
            }
        }
        super.acceptChild(groupId, tagId, value);
    }

    public void addChild(XmlElement3 element)
    {
        // The list is created on the first kept child, so children stays null when no child
        // matched.
        if (children == null)
            children = new ArrayList();
        children.add(element);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes)
    {
        String val = attributes.getValue("hue");
        // A missing hue leaves the field at 0; a non-integer value such as "1.5" makes
        // Integer.parseInt throw NumberFormatException.
        if (val != null)
            setHue(Integer.parseInt(val));
        val = attributes.getValue("lum");
        if (val != null)
            setLuminance(val);
        val = attributes.getValue("sat");
        if (val != null)
            setSaturation(val);
        super.startElement(uri, localName, name, attributes);
    }

    public void setHue(int hue)
    {
        this.hue = hue;
    }
}
