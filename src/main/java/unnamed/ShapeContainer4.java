/*
 * Element node that collects children from namespace 1 and routes each by element id to a field.
 * Axis ids and ser entries accumulate in lists, while the other eight ids each fill a single
 * field. createChild builds the concrete ValueTypeElement and sub objects for ids 952 and 1655,
 * the same types attachChild casts them to. Every other id or namespace falls back to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeContainer4 extends XmlElement3 {
    public List axId;
    public DrawingChildElement dLbls;
    public ListElement extLst;
    public List ser;
    public IntValueElement3 gapDepth;
    public FrameElement shape;
    public BooleanValueElement2 varyColors;
    public ValueElement38 barDir;
    public IntValueElement3 gapWidth;
    public ValueTypeElement grouping;

    public ShapeContainer4(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // An unlisted id in namespace 1 leaves the inner switch without returning and falls
        // through to default, which reaches the base attachChild.
        switch(namespace) {
            case 1:
                switch(elementId) {
                    case 292:
                        this.addAxId((LongValueElement2)child);
                        return;
                    // Single-valued children are replaced, not merged, when the same id arrives
                    // again, so the last one wins.
                    case 310:
                        this.setBarDir((ValueElement38)child);
                        return;
                    case 617:
                        this.setDLbls((DrawingChildElement)child);
                        return;
                    case 824:
                        this.setExtLst((ListElement)child);
                        return;
                    case 921:
                        this.setGapDepth((IntValueElement3)child);
                        return;
                    case 922:
                        this.setGapWidth((IntValueElement3)child);
                        return;
                    case 952:
                        this.setGrouping((ValueTypeElement)child);
                        return;
                    // ser children are cast to sub, the type createChild returns for this id.
                    case 1655:
                        this.addSer((sub)child);
                        return;
                    case 1665:
                        this.setShape((FrameElement)child);
                        return;
                    case 2029:
                        this.setVaryColors((BooleanValueElement2)child);
                        return;
                }
            default:
                super.attachChild(namespace, elementId, child);
        }
    }

    public void setExtLst(ListElement extLst) {
        this.extLst = extLst;
    }

    public void setGapWidth(IntValueElement3 gapWidth) {
        this.gapWidth = gapWidth;
    }

    /**
     * ser keeps children in arrival order, and its list is built by the first call.
     */
    public void addSer(sub ser) {
        if (this.ser == null) {
            this.ser = new ArrayList();
        }

        this.ser.add(ser);
    }

    public void setShape(FrameElement shape) {
        this.shape = shape;
    }

    public void setBarDir(ValueElement38 barDir) {
        this.barDir = barDir;
    }

    public void setDLbls(DrawingChildElement dLbls) {
        this.dLbls = dLbls;
    }

    public void setGrouping(ValueTypeElement grouping) {
        this.grouping = grouping;
    }

    /**
     * Only ids 952 and 1655 in namespace 1 get their types chosen here; other ids, and these ids
     * in other namespaces, fall through to the base createChild.
     */
    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
        switch(namespace) {
            case 1:
                switch(elementId) {
                    case 952:
                        return new ValueTypeElement(namespace, elementId);
                    case 1655:
                        return new sub(namespace, elementId);
                }
            default:
                return super.createChild(namespace, elementId);
        }
    }

    public void setGapDepth(IntValueElement3 gapDepth) {
        this.gapDepth = gapDepth;
    }

    public void addAxId(LongValueElement2 axId) {
        // Created on first use, so axId is null when no such child occurred.
        if (this.axId == null) {
            this.axId = new ArrayList();
        }

        this.axId.add(axId);
    }

    public void setVaryColors(BooleanValueElement2 varyColors) {
        this.varyColors = varyColors;
    }
}
