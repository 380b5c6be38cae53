/*
 * Holds the shading attributes of a WordprocessingML element. startElement reads each attribute
 * from the main WordprocessingML namespace and converts it: color and fill become Color2, theme
 * names go through ThemeColor.fromValue, shade and tint hex go through parseHexOrNull, and val
 * goes through ShadingValue.fromXml. Each converted value is stored through its setter before
 * ElementBase.startElement runs. A field whose attribute is absent keeps its previous value, which
 * is null on a new instance.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellShadingProps extends ElementBase {
    public Color2 color;
    public ThemeColor themeColor;
    /**
     * Bytes that parseHexOrNull returns for the themeShade hex text; the three byte array fields
     * below are filled the same way from their own attributes.
     */
    public byte[] themeShade;
    public byte[] themeTint;
    public Color2 fill;
    public ThemeColor themeFill;
    public byte[] themeFillShade;
    public byte[] themeFillTint;
    public ShadingValue value;

    public CellShadingProps(int id, int ns) {
        super(id, ns);
    }

    /**
     * Adds no child handling of its own; every child goes to ElementBase.
     */
    @Override
    public void attachChild(int ns, int id, ChildElement3 element) {
        super.attachChild(ns, id, element);
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
    }

    public void setThemeFill(ThemeColor themeFill) {
        this.themeFill = themeFill;
    }

    public void setColor(Color2 color) {
        this.color = color;
    }

    public void setValue(ShadingValue value) {
        this.value = value;
    }

    public void setFill(Color2 fill) {
        this.fill = fill;
    }

    public void setThemeShade(byte[] shade) {
        this.themeShade = shade;
    }

    public void setThemeTint(byte[] tint) {
        this.themeTint = tint;
    }

    public void setThemeFillShade(byte[] fillShade) {
        this.themeFillShade = fillShade;
    }

    public void setThemeFillTint(byte[] fillTint) {
        this.themeFillTint = fillTint;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        // Each lookup uses the namespace URI and local name, so an attribute outside the main
        // namespace is ignored, even if its local name matches.
        String uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
        if (uriAttr != null)
            setColor(new Color2(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fill");
        if (uriAttr != null)
            setFill(new Color2(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
        if (uriAttr != null)
            setThemeColor(ThemeColor.fromValue(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFill");
        if (uriAttr != null)
            setThemeFill(ThemeColor.fromValue(uriAttr));

        // Fill shade and fill tint get the same hex conversion as themeShade and themeTint below.
        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillShade");
        if (uriAttr != null)
            setThemeFillShade(parseHexOrNull(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillTint");
        if (uriAttr != null)
            setThemeFillTint(parseHexOrNull(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
        if (uriAttr != null)
            setThemeShade(parseHexOrNull(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
        if (uriAttr != null)
            setThemeTint(parseHexOrNull(uriAttr));

        uriAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (uriAttr != null)
            setValue(ShadingValue.fromXml(uriAttr));

        // The base handling runs only after every attribute above has been stored.
        super.startElement(uri, localName, name, attributes);
    }
}
