/*
 * Holds the attributes and child elements of one XML path element. startElement copies the origin,
 * path, pathEditMode, ptsTypes and rAng attributes into public fields, converting enum and integer
 * values, and then hands on to the parent class. attachChild stores namespace-24 children in a
 * field chosen by element id and passes all others to the parent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PathElement3 extends XmlElement3 {
    public PathElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The setter for rAng, the field filled from the rAng attribute.
     */
    public void setRotation(Integer rotation) {
        this.rAng = rotation;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 24) {
            switch (elementId) {
                // Each id stores the child in one field, replacing any earlier child with the same
                // id; a child of the wrong type fails the cast with ClassCastException.
                case 404:
                    setMoveTo((XYElement) child);
                    return;
                case 406:
                    setGeometry((DataTransformElement) child);
                    return;
                case 912:
                    setLineTo((XYElement) child);
                    return;
                case 1505:
                    setTargetPath((XYElement) child);
                    return;
                case 1947:
                    setClosePath((XYElement) child);
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setPathEditMode(PositionMode editMode) {
        this.editMode = editMode;
    }

    public void setMoveTo(XYElement moveTo) {
        this.moveTo = moveTo;
    }

    public void setGeometry(DataTransformElement geometry) {
        this.geometry = geometry;
    }

    public void setOrigin(LayoutKind origin) {
        this.origin = origin;
    }

    public void setLineTo(XYElement lineTo) {
        this.lineTo = lineTo;
    }

    public void setClosePath(XYElement closePath) {
        this.closePath = closePath;
    }

    public void setTargetPath(XYElement targetPath) {
        this.targetPath = targetPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        
        value = attributes.getValue("origin");
        // An attribute that is absent leaves its field untouched, so a field stays null unless its
        // attribute appears.
        if (value != null) {
            setOrigin(LayoutKind.fromValue(value));
        }
        
        value = attributes.getValue("path");
        if (value != null) {
            setPath(value);
        }
        
        value = attributes.getValue("pathEditMode");
        if (value != null) {
            setPathEditMode(PositionMode.fromValue(value));
        }
        
        value = attributes.getValue("ptsTypes");
        if (value != null) {
            setPtsTypes(value);
        }
        
        value = attributes.getValue("rAng");
        if (value != null) {
            setRotation(getInteger(value));
        }
        
        // The parent startElement runs last, after this element's own fields are set.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setPtsTypes(String ptsTypes) {
        this.ptsTypes = ptsTypes;
    }

    public DataTransformElement geometry;

    public PositionMode editMode;

    public LayoutKind origin;

    public XYElement lineTo;

    public XYElement moveTo;

    public Integer rAng;

    public XYElement closePath;

    public XYElement targetPath;

    public String path;

    public String ptsTypes;
}
