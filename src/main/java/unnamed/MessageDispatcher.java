/*
 * Builds an element object from parsed children. createChild supplies a fresh ObjectElement for
 * name id 1655 in namespace 1 and leaves other ids to the superclass. addChild later receives each
 * finished child and stores it in a typed field. Single-valued children overwrite their field, so
 * a repeated child keeps only the last one. Name ids 292 and 1655 accumulate into lists that stay
 * null until their first entry, and the public fields are read directly once parsing is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills its fields from child elements of namespace 1, selected by name id. Anything else goes to
 * the superclass.
 */
public class MessageDispatcher extends XmlElement3{
    public SizeRepresentsElement sizeRepresents;
    public BooleanValueElement2 bubble3D;
    public DrawingChildElement dLbls;
    /**
     * Holds ObjectElement children for name id 1655 in arrival order; null, not empty, when none
     * were added.
     */
    public List ser;
    public BooleanValueElement2 showNegBubbles;
    /**
     * Holds LongValueElement2 children for name id 292; null when none arrived.
     */
    public List axId;
    public LongValueElement3 bubbleScale;
    public ListElement extLst;
    public BooleanValueElement2 varyColors;

    public MessageDispatcher(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void addChild(int namespaceId, int nameId, ChildElement3 obj) {
        // Each cast assumes the child built for that id has the matching type; a mismatch throws
        // ClassCastException rather than falling through to the superclass.
        if (namespaceId == 1) {
            switch(nameId) {
                case 292:
                    this.addAxId((LongValueElement2)obj);
                    return;
                case 398:
                    this.setBubble3D((BooleanValueElement2)obj);
                    return;
                case 400:
                    this.setBubbleScale((LongValueElement3)obj);
                    return;
                case 617:
                    this.setDLbls((DrawingChildElement)obj);
                    return;
                case 824:
                    this.setExtLst((ListElement)obj);
                    return;
                case 1655:
                    this.addSer((ObjectElement)obj);
                    return;
                case 1697:
                    this.setShowNegBubbles((BooleanValueElement2)obj);
                    return;
                case 1716:
                    this.setSizeRepresents((SizeRepresentsElement)obj);
                    return;
                case 2029:
                    this.setVaryColors((BooleanValueElement2)obj);
                    return;
            }
        }

        // Every unmatched namespace or id ends here, so the superclass decides whether the child
        // is kept.
        super.addChild(namespaceId, nameId, obj);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        if (namespaceId == 1) {
            switch(nameId) {
                // Only this id gets a dedicated type here; every other id, including the ones
                // addChild casts, depends on the superclass creating a compatible object.
                case 1655:
                    return new ObjectElement(namespaceId, nameId);
            }
        }

        return super.createChild(namespaceId, nameId);
    }

    public void setExtLst(ListElement extLst) {
        this.extLst = extLst;
    }

    public void setSizeRepresents(SizeRepresentsElement sizeRepresents) {
        this.sizeRepresents = sizeRepresents;
    }

    public void setBubble3D(BooleanValueElement2 bubble3D) {
        this.bubble3D = bubble3D;
    }

    public void addSer(ObjectElement ser) {
        if (this.ser == null) {
            this.ser = new ArrayList();
        }

        this.ser.add(ser);
    }

    public void setBubbleScale(LongValueElement3 bubbleScale) {
        this.bubbleScale = bubbleScale;
    }

    public void setDLbls(DrawingChildElement dLbls) {
        this.dLbls = dLbls;
    }

    public void setShowNegBubbles(BooleanValueElement2 showNegBubbles) {
        this.showNegBubbles = showNegBubbles;
    }

    /**
     * Same lazy list rule as addSer.
     */
    public void addAxId(LongValueElement2 axId) {
        if (this.axId == null) {
            this.axId = new ArrayList();
        }

        this.axId.add(axId);
    }

    public void setVaryColors(BooleanValueElement2 varyColors) {
        this.varyColors = varyColors;
    }
}
