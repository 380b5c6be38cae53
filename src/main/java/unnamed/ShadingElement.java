/*
 * Captures the shading attributes of a WordprocessingML element in public fields as the SAX parser
 * reports the element's start. startElement looks up nine attributes by namespace URI and local
 * name. It turns each one into its field type: Color2 objects, ThemeColor or ShadingValue values,
 * or byte arrays from parseHexOrNull. Each result is stored through the matching setter before the
 * event goes to the superclass. No child elements are kept here, because attachChild only
 * delegates.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShadingElement
    extends XmlElement3 {


    public ShadingElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setThemeColor(ThemeColor value) {
        themeColor = value;
    }

    public void setThemeFill(ThemeColor value) {
        themeFill = value;
    }

    public void setColor(Color2 value) {
        color = value;
    }

    public void setValue(ShadingValue value) {
        this.value = value;
    }

    public void setFill(Color2 value) {
        fill = value;
    }

    public void setThemeShade(byte[] value) {
        themeShade = value;
    }

    public void setThemeTint(byte[] value) {
        themeTint = value;
    }

    public void setThemeFillShade(byte[] value) {
        themeFillShade = value;
    }

    public void setThemeFillTint(byte[] value) {
        themeFillTint = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // This local hides the field of the same name. Inside this method the field is written
        // only through setValue, which receives the converted val attribute.
        Object value;
        // Matching uses namespace URI plus local name, so any prefix bound to the WordprocessingML
        // URI is found. A missing attribute yields null and leaves its field unchanged.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
        if (value!= null) {
            setColor(new Color2(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fill");
        if (value!= null) {
            setFill(new Color2(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
        if (value!= null) {
            setThemeColor(ThemeColor.fromValue(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFill");
        if (value!= null) {
            setThemeFill(ThemeColor.fromValue(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillShade");
        if (value!= null) {
            // The four theme shade and tint attributes all go through parseHexOrNull, and whatever
            // array it returns is stored as is.
            setThemeFillShade(parseHexOrNull(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillTint");
        if (value!= null) {
            setThemeFillTint(parseHexOrNull(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
        if (value!= null) {
            setThemeShade(parseHexOrNull(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
        if (value!= null) {
            setThemeTint(parseHexOrNull(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value!= null) {
            setValue(ShadingValue.fromXml(((String) value)));
        }
        // The superclass is called only after every attribute present has been stored, so it runs
        // with these fields already set.
        super.startElement(uri, localName, qName, attributes);
    }

    public ThemeColor themeColor;
    public ShadingValue value;
    public byte[] themeFillShade;
    public ThemeColor themeFill;
    public Color2 fill;
    public Color2 color;
    public byte[] themeTint;
    public byte[] themeShade;
    public byte[] themeFillTint;

}
