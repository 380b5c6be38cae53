/*
 * Holds the attributes and one child of an element read through SAX. startElement copies each
 * present attribute into a public field, converting the three black-and-white mode attributes from
 * the Office namespace to ColorModeType and filled to OnOffType, before the superclass handles the
 * element. readChild keeps the child with namespace index 29 and element index 854 as the stroke
 * settings. Absent attributes leave their fields as they were.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShapeElement4 extends XmlElement3 {

    public String targetScreenSize;
    public ColorModeType bwMode;
    public String id;
    public ColorModeType bwNormal;
    public ColorModeType bwPure;
    public String fillColor;
    public OnOffType filled;
    public VmlShapeXmlHandler strokeSettings;

    public VmlShapeElement4(int namespaceidx_, int elemidx_) {
        super(namespaceidx_, elemidx_);
    }

    public void setTargetScreenSize(String x) {
        this.targetScreenSize = x;
    }

    public void setFillColor(String x) {
        this.fillColor = x;
    }

    @Override
    public void readChild(int namespaceidx_, int elemidx_, ChildElement3 readChildElement_) {

        switch (namespaceidx_) {
        case 29:
            switch (elemidx_) {
            case 854:
                // The cast assumes this index pair always yields a VmlShapeXmlHandler; another
                // type throws ClassCastException.
                setStrokeSettings((VmlShapeXmlHandler) readChildElement_);
                return;
            }
            break;
        default:
            break;
        }
        // Other element indices under namespace 29, and every other namespace, go to XmlElement3.
        super.readChild(namespaceidx_, elemidx_, readChildElement_);
    }

    public void setStrokeSettings(VmlShapeXmlHandler x) {
        this.strokeSettings = x;
    }

    public void setBwMode(ColorModeType x) {
        this.bwMode = x;
    }

    public void setBwNormal(ColorModeType x) {
        this.bwNormal = x;
    }

    public void setBwPure(ColorModeType x) {
        this.bwPure = x;
    }

    public void setFilled(OnOffType x) {
        this.filled = x;
    }

    public void setId(String x) {
        this.id = x;
    }

    @Override
    public void startElement(String namespaceuri_, String localname_, String rawname_, Attributes attrs_) {
        String cur;
        // These lookups use namespace URI plus local name, so an attribute with the same local
        // name in another namespace is not picked up.
        if ((cur = attrs_.getValue("urn:schemas-microsoft-com:office:office", "bwmode")) != null) {
            setBwMode(ColorModeType.fromValue(cur));
        }
        if ((cur = attrs_.getValue("urn:schemas-microsoft-com:office:office", "bwnormal")) != null) {
            setBwNormal(ColorModeType.fromValue(cur));
        }
        if ((cur = attrs_.getValue("urn:schemas-microsoft-com:office:office", "bwpure")) != null) {
            setBwPure(ColorModeType.fromValue(cur));
        }
        // fillcolor, filled and id use the single-argument getValue, which in SAX matches the
        // qualified name rather than a namespace and local name.
        if ((cur = attrs_.getValue("fillcolor")) != null) {
            setFillColor(cur);
        }
        if ((cur = attrs_.getValue("filled")) != null) {
            setFilled(OnOffType.fromString(cur));
        }
        if ((cur = attrs_.getValue("id")) != null) {
            setId(cur);
        }
        if ((cur = attrs_.getValue("urn:schemas-microsoft-com:office:office", "targetscreensize")) != null) {
            setTargetScreenSize(cur);
        }
        super.startElement(namespaceuri_, localname_, rawname_, attrs_);
    }
}
