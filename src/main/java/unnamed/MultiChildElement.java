/*
 * Collects the parsed children of one XML element and routes each child from namespace 1 into a
 * typed field by element id. attachChild casts the child to the type expected for that id and
 * stores it through a setter. Id 619 appends to a lazily created hyperlinks list, while every
 * other id replaces any earlier value, so a repeated child keeps only the last one. Unknown ids
 * and other namespaces fall through to XmlElement3's attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MultiChildElement extends XmlElement3 {
    public DrawingChildElement drawingData;
    public ListElement shapeProps;
    public LongValueElement2 fillProps;
    public DrawingGroupElement geometry;
    public ShapePropertyElement lineProps;
    public ShapeElement2 effects;
    /**
     * TextRunElement children in arrival order; null until the first one is attached, so readers
     * must treat null as empty.
     */
    public List hyperlinks;
    public LongValueElement2 outlineProps;
    public SizeInfo scene3d;
    public PairHandler shape3d;

    public MultiChildElement(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Each cast assumes the child was created with the type matching its id; a mismatched
        // child throws ClassCastException.
        if (namespace == 1) {
            switch(elementId) {
                case 442:
                    this.setEffects((ShapeElement2)child);
                    return;
                case 617:
                    this.setDrawingData((DrawingChildElement)child);
                    return;
                case 619:
                    this.addHyperlink((TextRunElement)child);
                    return;
                case 824:
                    // Id 824 is stored in shapeProps through setTextBody.
                    this.setTextBody((ListElement)child);
                    return;
                case 1027:
                    this.setFillProps((LongValueElement2)child);
                    return;
                case 1197:
                    this.setGeometry((DrawingGroupElement)child);
                    return;
                case 1352:
                    this.setOutlineProps((LongValueElement2)child);
                    return;
                case 1760:
                    this.setLineProps((ShapePropertyElement)child);
                    return;
                case 1969:
                    this.setScene3d((SizeInfo)child);
                    return;
                case 2020:
                    this.setShape3d((PairHandler)child);
                    return;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void addHyperlink(TextRunElement hyperlink) {
        if (this.hyperlinks == null) {
            this.hyperlinks = new ArrayList();
        }

        this.hyperlinks.add(hyperlink);
    }

    public void setEffects(ShapeElement2 effects) {
        this.effects = effects;
    }

    public void setTextBody(ListElement shapeProps) {
        this.shapeProps = shapeProps;
    }

    public void setGeometry(DrawingGroupElement geometry) {
        this.geometry = geometry;
    }

    public void setScene3d(SizeInfo scene3d) {
        this.scene3d = scene3d;
    }

    public void setLineProps(ShapePropertyElement lineProps) {
        this.lineProps = lineProps;
    }

    public void setDrawingData(DrawingChildElement drawingData) {
        this.drawingData = drawingData;
    }

    public void setShape3d(PairHandler shape3d) {
        this.shape3d = shape3d;
    }

    public void setFillProps(LongValueElement2 fillProps) {
        this.fillProps = fillProps;
    }

    public void setOutlineProps(LongValueElement2 outlineProps) {
        this.outlineProps = outlineProps;
    }
}
