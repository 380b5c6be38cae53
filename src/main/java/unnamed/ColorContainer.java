/*
 * The document background element (w:background, element id 298): its color and themeColor
 * attributes and the drawing children (a v:background) that it holds. ElementConverter fills the
 * page background from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorContainer extends XmlElement3 {

    public ThemeColor schemeColor;
    /** The color attribute; null when absent or "auto". */
    public Color2 colorValue;
    public List children;

    public ColorContainer(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
        if (str != null && !"auto".equals(str)) {
            colorValue = new Color2(str);
        }
        str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
        if (str != null) {
            schemeColor = ThemeColor.fromValue(str);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
