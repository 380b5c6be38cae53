/*
 * Receives child elements as they are parsed and, for namespace 1, stores each in the field its
 * tag number selects, casting it to that field's type. A child with any other namespace or tag is
 * handed to the superclass's attachChild. Setters are plain assignments, and marker is assigned
 * directly in attachChild because it has no setter. The fields are public, so callers read them
 * straight after parsing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the typed children of namespace 1. Each single-valued slot keeps only the last child
 * seen, while data points (dPt) accumulate in order.
 */
public class ContainerElement13
extends XmlElement3 {
    public TextBody extLst;
    public LongValueElement2 idx;
    public ShapeElement2 cat;
    public SizeInfo tx;
    public LongValueElement2 explosion;
    /**
     * Raw list holding TextRunElement children in arrival order.
     */
    public List dPt;
    public SectionElement pictureOptions;
    public LongValueElement2 order;
    public DrawingChildElement dLbls;
    public PairHandler val;
    public ShapePropertyElement spPr;
    /** The marker of a line series (c:marker). */
    public DrawingGroupElement marker;

    public ContainerElement13(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        // Each cast assumes the parser delivers the matching element type for its tag; a child of
        // another type throws ClassCastException.
        if (namespace == 1) {
            switch (tag) {
                case 442: {
                    this.setCat((ShapeElement2)child);
                    return;
                }
                case 617: {
                    this.setDLbls((DrawingChildElement)child);
                    return;
                }
                case 619: {
                    // Tag 619 is the only case that adds rather than replaces, so every repeated
                    // dPt child is kept.
                    this.addDPt((TextRunElement)child);
                    return;
                }
                // Three tags fill three separate LongValueElement2 slots, so the tag decides which
                // slot is used. Swapping the cases would swap the stored references.
                case 822: {
                    this.setExplosion((LongValueElement2)child);
                    return;
                }
                case 824: {
                    this.setExtLst((TextBody)child);
                    return;
                }
                case 1027: {
                    this.setIdx((LongValueElement2)child);
                    return;
                }
                case 1352: {
                    this.setOrder((LongValueElement2)child);
                    return;
                }
                case 1419: {
                    this.setPictureOptions((SectionElement)child);
                    return;
                }
                case 1760: {
                    this.setSpPr((ShapePropertyElement)child);
                    return;
                }
                case 1969: {
                    this.setTx((SizeInfo)child);
                    return;
                }
                case 2020: {
                    this.setVal((PairHandler)child);
                    return;
                }
                case 1197: {
                    this.marker = (DrawingGroupElement)child;
                    return;
                }
            }
        }
        // Reached only for other namespaces or unlisted tags, because every case above returns;
        // without those returns, a handled child would also go to the superclass.
        super.attachChild(namespace, tag, child);
    }

    /**
     * The list is created on first use and stays null when the element has no data points.
     */
    public void addDPt(TextRunElement dPt) {
        if (this.dPt == null) {
            this.dPt = new ArrayList();
        }
        this.dPt.add(dPt);
    }

    public void setCat(ShapeElement2 cat) {
        // There is no null check, so attaching null clears the slot.
        this.cat = cat;
    }

    public void setExtLst(TextBody extLst) {
        this.extLst = extLst;
    }

    public void setTx(SizeInfo tx) {
        this.tx = tx;
    }

    public void setPictureOptions(SectionElement pictureOptions) {
        this.pictureOptions = pictureOptions;
    }

    public void setSpPr(ShapePropertyElement spPr) {
        this.spPr = spPr;
    }

    public void setDLbls(DrawingChildElement dLbls) {
        this.dLbls = dLbls;
    }

    public void setVal(PairHandler val) {
        this.val = val;
    }

    public void setIdx(LongValueElement2 idx) {
        this.idx = idx;
    }

    public void setOrder(LongValueElement2 order) {
        this.order = order;
    }

    public void setExplosion(LongValueElement2 explosion) {
        this.explosion = explosion;
    }
}
