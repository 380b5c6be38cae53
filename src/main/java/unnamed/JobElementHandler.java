/*
 * Reads the optional h, prst and w attributes of a start tag into height, preset and width before
 * the superclass sees the event. An absent attribute leaves its field unchanged. The preset text
 * is resolved through GeometryPreset.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JobElementHandler extends XmlElement3
{
    public GeometryPreset preset;
    /**
     * Boxed Long, so null can mean the attribute never appeared.
     */
    public Long height;
    public Long width;

    public JobElementHandler(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 xmlelement3)
    {
        super.attachChild(i, j, xmlelement3);
    }

    public void setPreset(GeometryPreset presetShape)
    {
        this.preset = presetShape;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String heightValue = attributes.getValue("h");
        if(heightValue != null)
            setHeight(getLong(heightValue));

        String presetValue = attributes.getValue("prst");
        if(presetValue != null)
            setPreset(GeometryPreset.fromValue(presetValue));

        String widthValue = attributes.getValue("w");
        if(widthValue != null)
            setWidth(getLong(widthValue));

        super.startElement(s, s1, s2, attributes);
    }

    public void setHeight(Long long1)
    {
        this.height = long1;
    }

    public void setWidth(Long long1)
    {
        this.width = long1;
    }
}
