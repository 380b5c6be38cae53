package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds a single x attribute; x stays 0 when the attribute is missing.
 */
public class Position
    extends XmlElement3
{

    public int x;

    public Position(int version, int flag)
    {
        super(version, flag);
    }

    public void attachChild(int i, int j, ChildElement3 xmlelement)
    {
        super.attachChild(i, j, xmlelement);
    }

    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("x");
        if(s3 != null)
        {
            // Integer.parseInt throws NumberFormatException on a non-numeric or empty x, which
            // ends startElement before the superclass call.
            int temp1 = Integer.parseInt(s3);
        	this.setX(temp1);
        }
        super.startElement(s, s1, s2, attributes);
    }

    public void setX(int i)
    {
        x = i;
    }
}
