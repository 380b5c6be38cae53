/*
 * Holds one WordprocessingML element's formatting attributes: style value, size, spacing, shadow
 * and frame flags, color, and theme color with its shade and tint. startElement reads each
 * attribute from the SAX attributes and stores it through the setters, then calls the base class
 * last, so every field is set before the base handler runs.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class RunProperties extends XmlElement3 {

    /**
     * Each field stays null until its attribute appears; the setters only assign and do no
     * checking.
     */
    public OptionalBoolean frame;
    public OptionalBoolean shadow;
    public BigInteger space;
    public BigInteger size;
    public ThemeColor themeColor;
    public byte[] themeShade;
    public byte[] themeTint;
    /**
     * Filled from the "val" attribute, parsed as a BorderStyle.
     */
    public BorderStyle alignment;
    public Color2 color;

    public void setFrame(OptionalBoolean frame) {
        this.frame = frame;
    }

    public void setShadow(OptionalBoolean shadow) {
        this.shadow = shadow;
    }

    public void setSpace(BigInteger space) {
        this.space = space;
    }

    public void setSize(BigInteger size) {
        this.size = size;
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
    }

    public void setAlignment(BorderStyle alignment) {
        this.alignment = alignment;
    }

    public void setColor(Color2 color) {
        this.color = color;
    }

    public void setThemeShade(byte[] themeShade) {
        this.themeShade = themeShade;
    }

    public void setThemeTint(byte[] themeTint) {
        this.themeTint = themeTint;
    }

    public RunProperties(int elementType, int tag) {
        super(elementType, tag);
    }

    @Override
    public void attachChild(int containerType, int elementType, ChildElement3 value) {
        super.attachChild(containerType, elementType, value);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        // Only attributes in the main WordprocessingML namespace are read; an unqualified
        // attribute with the same local name is ignored. A missing attribute leaves its field as
        // it was, so values from an earlier call on this object survive.
        String attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
        if (attributeValue != null) {
            setColor(new Color2(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame");
        if (attributeValue != null) {
            setFrame(new OptionalBoolean(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow");
        if (attributeValue != null) {
            setShadow(new OptionalBoolean(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
        if (attributeValue != null) {
            // space and sz are kept as BigInteger, so no fixed-width integer range applies to
            // them.
            setSpace(parseBigInteger(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz");
        if (attributeValue != null) {
            setSize(parseBigInteger(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
        if (attributeValue != null) {
            setThemeColor(ThemeColor.fromValue(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
        if (attributeValue != null) {
            // Shade and tint are kept as byte arrays from parseHexOrNull rather than as numbers.
            setThemeShade(parseHexOrNull(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
        if (attributeValue != null) {
            setThemeTint(parseHexOrNull(attributeValue));
        }
        attributeValue = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (attributeValue != null) {
            setAlignment(BorderStyle.fromValue(attributeValue));
        }
        super.startElement(uri, localName, qName, attrs);
    }
}
