package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeContainer4 extends XmlElement3 {
    public List pieces;
    public DrawingChildElement dataNode;
    public ListElement titleNode;
    public List subNodes;
    public IntValueElement3 primaryNode;
    public FrameElement frameNode;
    public BooleanValueElement2 extensionNode;
    public ValueElement38 styleNode;
    public IntValueElement3 secondaryNode;
    public ValueTypeElement boundsNode;

    public ShapeContainer4(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Inner switches fall through to the superclass for unmatched element ids. Casts are
        // unchecked, so a child of the wrong type throws ClassCastException.
        switch(namespace) {
            case 1:
                switch(elementId) {
                    case 292:
                        // Repeated 292 and 1655 elements accumulate in lazily created lists. The
                        // other element ids replace any earlier child.
                        this.addPiece((LongValueElement2)child);
                        return;
                    case 310:
                        this.setStyle((ValueElement38)child);
                        return;
                    case 617:
                        this.setData((DrawingChildElement)child);
                        return;
                    case 824:
                        this.setTitle((ListElement)child);
                        return;
                    case 921:
                        this.setPrimary((IntValueElement3)child);
                        return;
                    case 922:
                        this.setSecondary((IntValueElement3)child);
                        return;
                    case 952:
                        this.setBounds((ValueTypeElement)child);
                        return;
                    case 1655:
                        this.addSub((sub)child);
                        return;
                    case 1665:
                        this.setFrame((FrameElement)child);
                        return;
                    case 2029:
                        this.setExtension((BooleanValueElement2)child);
                        return;
                }
            default:
                super.attachChild(namespace, elementId, child);
        }
    }

    public void setTitle(ListElement title) {
        this.titleNode = title;
    }

    public void setSecondary(IntValueElement3 secondary) {
        this.secondaryNode = secondary;
    }

    public void addSub(sub subNode) {
        if (this.subNodes == null) {
            this.subNodes = new ArrayList();
        }

        this.subNodes.add(subNode);
    }

    public void setFrame(FrameElement frame) {
        this.frameNode = frame;
    }

    public void setStyle(ValueElement38 style) {
        this.styleNode = style;
    }

    public void setData(DrawingChildElement data) {
        this.dataNode = data;
    }

    public void setBounds(ValueTypeElement bounds) {
        this.boundsNode = bounds;
    }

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

    public void setPrimary(IntValueElement3 primary) {
        this.primaryNode = primary;
    }

    public void addPiece(LongValueElement2 piece) {
        // Created on first use, so pieces is null when no such child occurred.
        if (this.pieces == null) {
            this.pieces = new ArrayList();
        }

        this.pieces.add(piece);
    }

    public void setExtension(BooleanValueElement2 extension) {
        this.extensionNode = extension;
    }
}
