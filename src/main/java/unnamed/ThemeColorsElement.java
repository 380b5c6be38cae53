package unnamed;

import org.xml.sax.Attributes;

/**
 * Theme colours element: a color scheme child plus one mapped attribute for each theme slot.
 */
public class ThemeColorsElement extends XmlElement3
{

    /**
     * This is the color scheme.
     */
    public ChildListElement colorScheme;

    /**
     * This is the accent 1.
     */
    public ThemeColor2 accent1;

    /**
     * This is the accent 2.
     */
    public ThemeColor2 accent2;

    /**
     * This is the accent 3.
     */
    public ThemeColor2 accent3;

    /**
     * This is the accent 4.
     */
    public ThemeColor2 accent4;

    /**
     * This is the accent 5.
     */
    public ThemeColor2 accent5;

    /**
     * This is the accent 6.
     */
    public ThemeColor2 accent6;

    /**
     * This is the background 1.
     */
    public ThemeColor2 background1;

    /**
     * This is the background 2.
     */
    public ThemeColor2 background2;

    /**
     * This is the followed hyperlink.
     */
    public ThemeColor2 followedHyperlink;

    /**
     * This is the hyperlink.
     */
    public ThemeColor2 hyperlink;

    /**
     * This is the text 1.
     */
    public ThemeColor2 text1;

    /**
     * This is the text 2.
     */
    public ThemeColor2 text2;

    /**
     * This will set the theme color scheme.
     *
     * @param colorScheme The color scheme.
     * @return The function does not have a return value.
     */
    public void setColorScheme(ChildListElement colorScheme)
    {
        this.colorScheme = colorScheme;
    }

    /**
     * This will store the color scheme child of this theme.
     *
     * @param i  The namespace
     * @param j The interface
     * @param element    The child element
     * @return The function does not have a return value.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        // Only element 0x338 in namespace 0 is kept, as the color scheme; all other children go to
        // the superclass.
        if(i == 0) {
            switch(j) {
                case 0x338: 
                    setColorScheme((ChildListElement)element);
                    return;
            }
        }
        super.attachChild(i, j, element);
    }

    /**
     * This will parse the attributes and add it to the interface.
     *
     * @param uri        The uri
     * @param localName  The local name of the attributes.
     * @param rawName    The raw name to set
     * @param attributes The attributes object.
     * @return The function has no return value.
     */
    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes)
    {
        String attrVal;

        // Each attribute is read without a namespace and converted by ThemeColor2.fromValue. Short
        // names map to fields: bg1 and bg2 to background1 and background2, folHlink to
        // followedHyperlink, hlink to hyperlink, tx1 and tx2 to text1 and text2.
        if((attrVal = attributes.getValue("accent1")) != null)
            setAccent1(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("accent2")) != null)
            setAccent2(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("accent3")) != null)
            setAccent3(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("accent4")) != null)
            setAccent4(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("accent5")) != null)
            setAccent5(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("accent6")) != null)
            setAccent6(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("bg1")) != null)
            setBackground1(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("bg2")) != null)
            setBackground2(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("folHlink")) != null)
            setFollowedHyperlink(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("hlink")) != null)
            setHyperlink(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("tx1")) != null)
            setText1(ThemeColor2.fromValue(attrVal));

        if((attrVal = attributes.getValue("tx2")) != null)
            setText2(ThemeColor2.fromValue(attrVal));

        // The superclass is called after every attribute is stored, so it sees the parsed fields.
        super.startElement(uri, localName, rawName, attributes);
    }

    /**
     * This will set the accent 1 properties information.
     *
     * @param accent1 The properties information for the accent1 properties.
     * @return The function does not have a return value.
     */
    public void setAccent1(ThemeColor2 accent1)
    {
        this.accent1 = accent1;
    }

    /**
     * This will set the accent 2 properties information.
     *
     * @param accent2 The properties information for the accent2 properties.
     * @return The function does not have a return value.
     */
    public void setAccent2(ThemeColor2 accent2)
    {
        this.accent2 = accent2;
    }

    /**
     * This will set the accent 3 properties information.
     *
     * @param accent3 The properties information for the accent3 properties.
     * @return The function does not have a return value.
     */
    public void setAccent3(ThemeColor2 accent3)
    {
        this.accent3 = accent3;
    }

    /**
     * This will set the accent 4 properties information.
     *
     * @param accent4 The properties information for the accent4 properties.
     * @return The function does not have a return value.
     */
    public void setAccent4(ThemeColor2 accent4)
    {
        this.accent4 = accent4;
    }

    /**
     * This will set the accent 5 properties information.
     *
     * @param accent5 The properties information for the accent5 properties.
     * @return The function does not have a return value.
     */
    public void setAccent5(ThemeColor2 accent5)
    {
        this.accent5 = accent5;
    }

    /**
     * This will set the accent 6 properties information.
     *
     * @param accent6 The properties information for the accent6 properties.
     * @return The function does not have a return value.
     */
    public void setAccent6(ThemeColor2 accent6)
    {
        this.accent6 = accent6;
    }

    /**
     * This will set the background 1 properties information.
     *
     * @param background1 The properties information for the background 1 properties.
     * @return The function does not have a return value.
     */
    public void setBackground1(ThemeColor2 background1)
    {
        this.background1 = background1;
    }

    /**
     * This will set the background 2 properties information.
     *
     * @param background2 The properties information for the background 2 properties.
     * @return The function does not have a return value.
     */
    public void setBackground2(ThemeColor2 background2)
    {
        this.background2 = background2;
    }

    /**
     * This will set the followed hyperlink information.
     *
     * @param followedHyperlink The followed hyperlink information.
     * @return The function does not have a return value.
     */
    public void setFollowedHyperlink(ThemeColor2 followedHyperlink)
    {
        this.followedHyperlink = followedHyperlink;
    }

    /**
     * This will set the hyperlink information.
     *
     * @param hyperlink The hyperlink information.
     * @return The function does not have a return value.
     */
    public void setHyperlink(ThemeColor2 hyperlink)
    {
        this.hyperlink = hyperlink;
    }

    /**
     * This will set the text 1 information.
     *
     * @param text1 The text 1 information.
     * @return The function does not have a return value.
     */
    public void setText1(ThemeColor2 text1)
    {
        this.text1 = text1;
    }

    /**
     * This will set the text 2 information.
     *
     * @param text2 The text 2 information.
     * @return The function does not have a return value.
     */
    public void setText2(ThemeColor2 text2)
    {
        this.text2 = text2;
    }

    /**
     * This will create the theme colors element.
     *
     * @param i The namespace
     * @param j The interface
     */
    public ThemeColorsElement(int i, int j)
    {
        super(i, j);
    }
}
