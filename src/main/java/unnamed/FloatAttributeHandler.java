/*
 * Reads a float from the element's val attribute into value, then passes the start event on to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FloatAttributeHandler extends XmlElement3
{
    public float value;

    public FloatAttributeHandler(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 xmlelement3)
    {
        super.attachChild(i, j, xmlelement3);
    }

    public void setValue(float f)
    {
        this.value = f;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // When val is absent, value keeps its earlier or default 0.0. A non-numeric val throws
        // NumberFormatException from parseFloat.
        String val = attributes.getValue("val");
        if(val != null)
            setValue(Float.parseFloat(val));

        super.startElement(s, s1, s2, attributes);
    }

}
