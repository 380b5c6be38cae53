/*
 * XML element node whose parsed children are stored by element id. In namespace 16, id 577 fills
 * surface and eight other ids fill slotOne to slotEight. Any other id, or a matching id in another
 * namespace, goes to XmlElement3's attachChild. Each setter just replaces its field, so a repeated
 * child overwrites the earlier one.
 */
package unnamed;

public class RenderHandler extends XmlElement3 {
    /**
     * Each slot stays null until a matching child is attached.
     */
    public MathValueElement slotOne;
    public MathValueElement slotTwo;
    public MathValueElement slotThree;
    public MathValueElement slotFour;
    public MathValueElement slotFive;
    public MathValueElement slotSix;
    public MathValueElement slotSeven;
    public MathValueElement slotEight;
    public MathFractionElement surface;

    public RenderHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setSurface(MathFractionElement surface) {
        this.surface = surface;
    }

    // Routes a parsed child to its field by namespace and element id; anything else goes to the superclass.
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch (elementId) {
            case 577:
                // The cast requires a MathFractionElement for this id; a child of another type
                // throws ClassCastException.
                if (namespaceId == 16) {
                    this.setSurface((MathFractionElement)child);
                    return;
                }
                // Break rather than return, so a wrong namespace falls through to the superclass
                // call.
                break;
            // Ids 989, 991, 993 and 995 fill slots one to four in order; ids 1800 to 1803 fill
            // slots five to eight.
            case 989:
                if (namespaceId == 16) {
                    this.setSlotOne((MathValueElement)child);
                    return;
                }
                break;
            case 991:
                if (namespaceId == 16) {
                    this.setSlotTwo((MathValueElement)child);
                    return;
                }
                break;
            case 993:
                if (namespaceId == 16) {
                    this.setSlotThree((MathValueElement)child);
                    return;
                }
                break;
            case 995:
                if (namespaceId == 16) {
                    this.setSlotFour((MathValueElement)child);
                    return;
                }
                break;
            case 1800:
                if (namespaceId == 16) {
                    this.setSlotFive((MathValueElement)child);
                    return;
                }
                break;
            case 1801:
                if (namespaceId == 16) {
                    this.setSlotSix((MathValueElement)child);
                    return;
                }
                break;
            case 1802:
                if (namespaceId == 16) {
                    this.setSlotSeven((MathValueElement)child);
                    return;
                }
                break;
            case 1803:
                if (namespaceId == 16) {
                    this.setSlotEight((MathValueElement)child);
                    return;
                }
        }
        // Reached only when no case matched both the id and namespace 16. For example, id 989 in
        // namespace 15 ends here.
        super.attachChild(namespaceId, elementId, child);
    }

    public void setSlotFive(MathValueElement element) {
        this.slotFive = element;
    }

    public void setSlotSix(MathValueElement element) {
        this.slotSix = element;
    }

    public void setSlotFour(MathValueElement element) {
        this.slotFour = element;
    }

    public void setSlotSeven(MathValueElement element) {
        this.slotSeven = element;
    }

    public void setSlotThree(MathValueElement element) {
        this.slotThree = element;
    }

    public void setSlotTwo(MathValueElement element) {
        this.slotTwo = element;
    }

    public void setSlotOne(MathValueElement element) {
        this.slotOne = element;
    }

    public void setSlotEight(MathValueElement element) {
        this.slotEight = element;
    }
}
