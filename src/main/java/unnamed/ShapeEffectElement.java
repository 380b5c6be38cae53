/*
 * Handles a shape effect element. On start it reads the dir, dist and prst attributes into typed
 * fields before the base class handles the tag. As child handlers finish, addChild routes
 * namespace-0 children by tag id into one field each. Other tags and every other namespace go to
 * the base class's addChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeEffectElement extends ElementBase {

    // 1. Properties
    public Integer direction;
    /**
     * distance is parsed from the dist attribute as a Long, direction from dir and presetGeometry
     * from prst; each stays null when its attribute is absent.
     */
    public Long distance;
    public GeometryPreset presetGeometry;

    // 2. Children
    public ValueElement37 fillChild;
    /**
     * Each child field holds the last handler seen for its tag, so a repeated child replaces the
     * earlier one.
     */
    public ColorElement3 textChild;
    public StyleListElement effectChild;
    public ValueElement28 geometryChild;
    public ColorSpec lineChild;
    public HslAdjust transformChild;

    public ShapeEffectElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    // Property setters
    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        // Each tag id maps to exactly one field, and the handler is cast to that field's type. A
        // handler of another class under a listed tag throws ClassCastException.
        switch (namespace) {
            case 0: {
                switch (tagId) {
                    case 1008: { 
                        this.setTransformChild((HslAdjust) handler);
                        break;
                    }
                    case 1635: { 
                        this.setFillChild((ValueElement37) handler);
                        break;
                    }
                    case 1637: { 
                        this.setLineChild((ColorSpec) handler);
                        break;
                    }
                    case 1847: { 
                        this.setTextChild((ColorElement3) handler);
                        break;
                    }
                    case 1479: { 
                        this.setGeometryChild((ValueElement28) handler);
                        break;
                    }
                    case 1778: { 
                        this.setEffectChild((StyleListElement) handler);
                        break;
                    }
                    default: {
                        super.attachChild(namespace, tagId, handler);
                    }
                }
                // This break keeps a handled namespace-0 child from falling through to the outer
                // default and also reaching the base class.
                break;
            }
            default: {
                super.attachChild(namespace, tagId, handler);
            }
        }
    }

    // Child setters
    public void setFillChild(ValueElement37 handler) {
        this.fillChild = handler;
    }

    public void setEffectChild(StyleListElement handler) {
        this.effectChild = handler;
    }

    public void setTextChild(ColorElement3 handler) {
        this.textChild = handler;
    }

    public void setPresetGeometry(GeometryPreset geometry) {
        this.presetGeometry = geometry;
    }

    public void setLineChild(ColorSpec handler) {
        this.lineChild = handler;
    }

    public void setGeometryChild(ValueElement28 handler) {
        this.geometryChild = handler;
    }

    public void setTransformChild(HslAdjust handler) {
        this.transformChild = handler;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
        // Attributes are looked up by qualified name; the inherited getInteger and getLong do the
        // number parsing.
        String dirVal = attributes.getValue("dir");
        if (dirVal != null) {
            this.setDirection(this.getInteger(dirVal));
        }

        String distVal = attributes.getValue("dist");
        if (distVal != null) {
            this.setDistance(this.getLong(distVal));
        }

        String prstVal = attributes.getValue("prst");
        if (prstVal != null) {
            this.setPresetGeometry(GeometryPreset.fromValue(prstVal));
        }

        // The base call comes last, so the properties are already set when the base class handles
        // the start tag.
        super.startElement(namespaceUri, localName, qName, attributes);
    }
}
