/*
 * Maps an XML element onto public fields. startElement copies the distL, distR and wrapText
 * attributes, and addChild keeps one child as wrapSpec. A field stays null when its attribute or
 * child never appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WrapSettings extends ElementBase
{
    public Long distLeft;

    public EditableList wrapSpec;

    public Long distRight;

    public WrapMode wrapText;

    public WrapSettings(int i1, int i)
    {
        super(i1, i);
    }

    public void setDistLeft(Long long1)
    {
        distLeft = long1;
    }

    public void setDistRight(Long long1)
    {
        distRight = long1;
    }

    /**
     * Only the child identified by the pair (8, 2076) is kept as wrapSpec, and a later one
     * replaces an earlier one. Every other pair is left to ElementBase.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        if(i == 8)
            switch(j)
            {
            case 2076: 
                setWrapSpec((EditableList)element);
                return;
            }
        super.attachChild(i, j, element);
    }

    public void setWrapText(WrapMode mode)
    {
        wrapText = mode;
    }

    public void setWrapSpec(EditableList list)
    {
        wrapSpec = list;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        Object obj = attributes.getValue("distL");
        if(obj != null)
            setDistLeft(getLong(((String) (obj))));
        obj = attributes.getValue("distR");
        if(obj != null)
            setDistRight(getLong(((String) (obj))));
        obj = attributes.getValue("wrapText");
        if(obj != null)
            setWrapText(WrapMode.fromString(((String) (obj))));
        super.startElement(s, s1, s2, attributes);
    }
}
