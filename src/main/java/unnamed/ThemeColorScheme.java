/*
 * Maps the twelve color-slot attributes of a color scheme element to ThemeColor values.
 * startElement reads each slot attribute in one fixed namespace, converts it with
 * ThemeColor.fromValue and stores it through the matching setter. A slot whose attribute is absent
 * stays null. Child elements aren't handled here; all of them go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ThemeColorScheme extends XmlElement3
{

    public ThemeColor accent1;
    public ThemeColor accent2;
    public ThemeColor accent3;
    public ThemeColor accent4;
    public ThemeColor accent5;
    public ThemeColor accent6;
    public ThemeColor bg1;
    public ThemeColor bg2;
    public ThemeColor followedHyperlink;
    public ThemeColor hyperlink;
    public ThemeColor text1;
    public ThemeColor text2;

    public ThemeColorScheme(int namespace, int name)
    {
        super(namespace, name);
    }

    /**
     * Adds nothing to the superclass, so every child in any namespace is handled there.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        super.attachChild(i, j, childelement);
    }

    public void setAccent1(ThemeColor value)
    {
        accent1 = value;
    }

    public void setAccent2(ThemeColor value)
    {
        accent2 = value;
    }

    public void setAccent3(ThemeColor value)
    {
        accent3 = value;
    }

    public void setAccent4(ThemeColor value)
    {
        accent4 = value;
    }

    public void setAccent5(ThemeColor value)
    {
        accent5 = value;
    }

    public void setAccent6(ThemeColor value)
    {
        accent6 = value;
    }

    public void setBg1(ThemeColor value)
    {
        bg1 = value;
    }

    public void setBg2(ThemeColor value)
    {
        bg2 = value;
    }

    public void setFollowedHyperlink(ThemeColor value)
    {
        followedHyperlink = value;
    }

    public void setHyperlink(ThemeColor value)
    {
        hyperlink = value;
    }

    public void setText1(ThemeColor value)
    {
        text1 = value;
    }

    public void setText2(ThemeColor value)
    {
        text2 = value;
    }

    /**
     * Attributes are looked up by namespace URI plus local name. An unqualified attribute, or one
     * in another namespace, is therefore not seen and leaves its slot null. The slots are read in
     * a fixed order. If fromValue throws on a value, the slots after it are not set and
     * super.startElement is not reached.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent1");
        if(s3 != null)
        {
            setAccent1(ThemeColor.fromValue(s3));
        }
        String s4 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent2");
        if(s4 != null)
        {
            setAccent2(ThemeColor.fromValue(s4));
        }
        String s5 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent3");
        if(s5 != null)
        {
            setAccent3(ThemeColor.fromValue(s5));
        }
        String s6 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent4");
        if(s6 != null)
        {
            setAccent4(ThemeColor.fromValue(s6));
        }
        String s7 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent5");
        if(s7 != null)
        {
            setAccent5(ThemeColor.fromValue(s7));
        }
        String s8 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent6");
        if(s8 != null)
        {
            setAccent6(ThemeColor.fromValue(s8));
        }
        String s9 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg1");
        if(s9 != null)
        {
            setBg1(ThemeColor.fromValue(s9));
        }
        String s10 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg2");
        if(s10 != null)
        {
            setBg2(ThemeColor.fromValue(s10));
        }
        String s11 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "followedHyperlink");
        if(s11 != null)
        {
            setFollowedHyperlink(ThemeColor.fromValue(s11));
        }
        String s12 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hyperlink");
        if(s12 != null)
        {
            setHyperlink(ThemeColor.fromValue(s12));
        }
        // The two text slots use the short attribute names t1 and t2, while every other slot's
        // attribute name equals its field name.
        String s13 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t1");
        if(s13 != null)
        {
            setText1(ThemeColor.fromValue(s13));
        }
        String s14 = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t2");
        if(s14 != null)
        {
            setText2(ThemeColor.fromValue(s14));
        }
        super.startElement(s, s1, s2, attributes);
    }
}
