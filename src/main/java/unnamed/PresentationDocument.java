/*
 * Routes the child elements of one parsed element by their ids. Ten ids in namespace 0 each fill
 * their own ParagraphPropertiesElement slot, id 824 fills style, and any other pair goes to
 * ElementBase. Each slot holds the last child seen with its id, so a repeated child replaces the
 * earlier one. The slots are public fields with setters, so readers can use either.
 */
package unnamed;

public class PresentationDocument extends ElementBase {

    /**
     * Set from child id 824 in namespace 0; it stays null if no such child arrives.
     */
    public ConstructedValue style;
    public PresentationDocument(int namespaceId, int elementId){
        super(namespaceId,elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element){
        // Only namespace 0 is routed here. Each cast assumes the element built for that id has the
        // cast type; any other type raises a ClassCastException.
        switch (namespaceId){
            case 0:
                switch (elementId) {
                    case 653:
                        setSlot653((ParagraphPropertiesElement)element);
                        return;
                    case 1161:
                        setSlot1161((ParagraphPropertiesElement)element);
                        return;
                    case 1162:
                        setSlot1162((ParagraphPropertiesElement)element);
                        return;
                    case 1163:
                        setSlot1163((ParagraphPropertiesElement)element);
                        return;
                    case 1164:
                        setSlot1164((ParagraphPropertiesElement)element);
                        return;
                    case 1165:
                        setSlot1165((ParagraphPropertiesElement)element);
                        return;
                    case 1166:
                        setSlot1166((ParagraphPropertiesElement)element);
                        return;
                    case 1167:
                        setSlot1167((ParagraphPropertiesElement)element);
                        return;
                    case 1168:
                        setSlot1168((ParagraphPropertiesElement)element);
                        return;
                    case 1169:
                        setSlot1169((ParagraphPropertiesElement)element);
                        return;
                    case 824:
                        setStyle( (ConstructedValue) element);
                        return;
                }
                // The break, rather than a return, sends unknown namespace 0 ids such as 700 on to
                // the base class, the same as ids from other namespaces.
                break;
        }
        super.attachChild(namespaceId,elementId,element);
    }
    /**
     * Each slot field stays null until a child with the matching id arrives.
     */
    public ParagraphPropertiesElement slot1169;
    public void setSlot1169 (ParagraphPropertiesElement slot1169){
        this.slot1169 = slot1169;
    }

    public ParagraphPropertiesElement slot1168;
    public void setSlot1168 (ParagraphPropertiesElement slot1168){
        this.slot1168 = slot1168;
    }

    public ParagraphPropertiesElement slot1167;
    public void setSlot1167 (ParagraphPropertiesElement slot1167){
        this.slot1167 = slot1167;
    }

    public ParagraphPropertiesElement slot1166;
    public void setSlot1166 (ParagraphPropertiesElement slot1166){
        this.slot1166 = slot1166;
    }

    public ParagraphPropertiesElement slot1165;
    public void setSlot1165 (ParagraphPropertiesElement slot1165){
        this.slot1165 = slot1165;
    }

    public ParagraphPropertiesElement slot1164;
    public void setSlot1164 (ParagraphPropertiesElement slot1164){
        this.slot1164 = slot1164;
    }

    public ParagraphPropertiesElement slot1163;
    public void setSlot1163 (ParagraphPropertiesElement slot1163){
        this.slot1163 = slot1163;
    }

    public ParagraphPropertiesElement slot1162;
    public void setSlot1162 (ParagraphPropertiesElement slot1162){
        this.slot1162 = slot1162;
    }

    public ParagraphPropertiesElement slot1161;
    public void setSlot1161 (ParagraphPropertiesElement slot1161){
        this.slot1161 = slot1161;
    }

    public ParagraphPropertiesElement slot653;
    public void setSlot653 (ParagraphPropertiesElement slot653){
        this.slot653 = slot653;
    }

    /**
     * Replaces any earlier style; passing null clears it.
     */
    public void setStyle(ConstructedValue style){
        this.style = style;
    }
}
