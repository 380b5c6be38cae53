package unnamed;

import org.xml.sax.Attributes;

public class ThemedColorElement extends XmlElement3 {

    /**
     * The fields are filled from the w: attributes in startElement. Each one stays null when its
     * attribute is absent.
     */
    public Color2 color;
    public ThemeColor themeColor;
    public byte[] themeTint;
    public byte[] themeShade;
    
    public ThemedColorElement(int nsId, int nsIndex) {
        super(nsId, nsIndex);
    }

    /**
     * Set the color value of this element
     */
    public void setColor(Color2 color) {
        this.color = color;
    }
    
    /**
     * Set the theme color selector for this color
     * @param color the theme color
     */
    public void setThemeColor(ThemeColor color) {
        themeColor = color;
    }

    public void setThemeShade(byte[] value) {
        themeShade = value;
    }
    
    /**
     * Set the tint
     */
    public void setThemeTint(byte[] value) {
        this.themeTint = value;
    }

    /**
     * Handle an SAX event
     * @param nsId
     * @param nsIndex
     * @param child
     */
    @Override
    public void attachChild(int nsId, int nsIndex, ChildElement3 child) {
        super.attachChild(nsId, nsIndex, child);
    }

    /**
     * Start an XML element
     */
    @Override
    public void startElement(String uri, String localName,
                                    String qname, Attributes atts) {
        // The attributes are looked up only in the WordprocessingML main namespace, so unprefixed
        // or differently namespaced attributes are ignored.
        String value;
        
        // Handle attribute themeColor
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                         "themeColor");
        if (value != null) {
            setThemeColor(ThemeColor.fromValue(value));
        }
        
        // Handle attribute themeShade
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                         "themeShade");
        if (value != null) {
            // parseHexOrNull may yield null, which then replaces any earlier shade. The same
            // applies to the tint below.
            setThemeShade(parseHexOrNull(value));
        }
        
        // Handle attribute themeTint
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                         "themeTint");
        if (value != null) {
            setThemeTint(parseHexOrNull(value));
        }
        
        // Handle attribute val
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                         "val");
        if (value != null) {
            setColor(new Color2(value));
        }         
        // Called after this element's own attributes are read, so the base class sees the same
        // attributes afterwards.
        super.startElement(uri, localName, qname, atts);
    }
    
  
}
