/*
 * Maps an XML element onto public fields: the four distance attributes distT, distB, distL and
 * distR, the wrapText mode, and one wrapSpec child. Each value is set only when present, so absent
 * ones stay null. startElement ends by handing the element to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WrapAndDistance extends ElementBase
{
    public Long distLeft;

    public Long distRight;

    public WrapSideMode wrapText;

    public XmlElement3 wrapSpec;

    public Long distBottom;

    public Long distTop;

    public WrapAndDistance(int i, int j)
    {
        super(i, j);
    }

    public void setDistLeft(Long long1)
    {
        distLeft = long1;
    }

    public void setDistRight(Long long1)
    {
        distRight = long1;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        // Only the pair (8, 773) is kept, as an XmlElement3, and a later one replaces an earlier
        // one. Every other pair goes to ElementBase.
        if(i == 8)
            switch(j)
            {
            case 773: 
                setWrapSpec((XmlElement3)element);
                return;
            }
        super.attachChild(i, j, element);
    }

    public void setWrapSpec(XmlElement3 spacing)
    {
        wrapSpec = spacing;
    }

    public void setWrapText(WrapSideMode mode)
    {
        wrapText = mode;
    }

    public void setDistBottom(Long long1)
    {
        distBottom = long1;
    }

    public void setDistTop(Long long1)
    {
        distTop = long1;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Each attribute is looked up by its unqualified name. The reading order doesn't matter
        // because each one writes a separate field.
        Object obj = attributes.getValue("distB");
        if(obj != null)
            setDistBottom(getLong(((String) (obj))));
        obj = attributes.getValue("distL");
        if(obj != null)
            setDistLeft(getLong(((String) (obj))));
        obj = attributes.getValue("distR");
        if(obj != null)
            setDistRight(getLong(((String) (obj))));
        obj = attributes.getValue("distT");
        if(obj != null)
            setDistTop(getLong(((String) (obj))));
        obj = attributes.getValue("wrapText");
        if(obj != null)
            setWrapText(WrapSideMode.fromValue(((String) (obj))));
        super.startElement(s, s1, s2, attributes);
    }
}
