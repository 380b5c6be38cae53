/*
 * Element node that reads the eb and sb attributes into cid and did, and takes its text from a
 * child with the pair (28, 1850).
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeNode extends ElementBase {
    public long cid;
    public long did;
    public String text7;

    public RangeNode(int i, int i1) {
        super(i, i1);
    }

    public void setText(String s)
    {
        text7 = s;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        if(i == 28)
        {
            switch(j)
            {
            case 1850: 
                // The child is cast to ElementBase to read its text, and a repeated child
                // overwrites the earlier text.
                setText(((ElementBase) childelement).getText());
                return;
            }
        }
        super.attachChild(i, j, childelement);
    }

    public void setCid(long l)
    {
        cid = l;
    }

    public void setDid(long l)
    {
        did = l;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Long.parseLong throws NumberFormatException on non-numeric input, and an absent
        // attribute leaves the field at 0.
        String s3 = attributes.getValue("eb");
        if(s3 != null)
            setCid(Long.parseLong(s3));
        s3 = attributes.getValue("sb");
        if(s3 != null)
            setDid(Long.parseLong(s3));
        super.startElement(s, s1, s2, attributes);
    }
}
