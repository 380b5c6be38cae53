/*
 * Reads the ext and type attributes of a shape element into enum fields during SAX parsing, and
 * gives all children to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement9 extends ElementBase {
    public AccessMode extension;
    public ShapeType shapeType;

    public ShapeElement9(int i, int p) {
        super(i, p);
    }

    public void attachChild(int i, int p, ChildElement3 r) {
        super.attachChild(i, p, r);
    }

    public void setExtension(AccessMode extension) {
        this.extension = extension;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * ext is looked up in the VML namespace, while type is read without a namespace. A missing
     * attribute leaves its field unchanged, and fromValue decides what happens to an unknown
     * value.
     */
    public void startElement(String param, String gapElem, String view, Attributes viewAxis) {
        String v = viewAxis.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (v != null) setExtension(AccessMode.fromValue(v));
        v = viewAxis.getValue("type");
        if (v != null) setShapeType(ShapeType.fromValue(v));
        super.startElement(param, gapElem, view, viewAxis);
    }
}
