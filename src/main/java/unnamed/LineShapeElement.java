/*
 * Holds a line shape's start and end arrow children and its preset geometry, which comes from the
 * prst attribute. Attributes are read in startElement before the superclass handling runs.
 * Children arrive through addChildForTag: tags 325 and 843 in namespace 0 set the arrows, and
 * everything else is delegated.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LineShapeElement extends XmlElement3 {
    public Element3 startArrow;
    public Element3 endArrow;
    public GeometryPreset presetGeometry;

    @Override
    public void addChildForTag(int namespace, int type, ChildElement3 src) {
        // Tags other than 325 and 843, or any other namespace, fall through to the superclass.
        if (namespace == 0) {
            switch (type) {
                case 325:
                    setStartArrow((Element3) src);
                    return;
                case 843:
                    setEndArrow((Element3) src);
                    return;
                default:
                    break;
            }
        }
        super.addChildForTag(namespace, type, src);
    }

    public void setPresetGeometry(GeometryPreset presetGeometry) {
        this.presetGeometry = presetGeometry;
    }

    public void setStartArrow(Element3 startArrow) {
        this.startArrow = startArrow;
    }

    public void setEndArrow(Element3 endArrow) {
        this.endArrow = endArrow;
    }

    public LineShapeElement(int namespace, int type) {
        super(namespace, type);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // Without a prst attribute, the preset geometry keeps its previous value, null by default.
        String str = attrs.getValue("prst");
        if (str != null) {
            // GeometryPreset.fromName converts the prst string into the geometry value.
            setPresetGeometry(GeometryPreset.fromValue(str));
        }
        super.startElement(uri, localName, name, attrs);
    }
}
