/*
 * Routes the child elements of one parsed element by their ids. Ten ids in namespace 0 each fill
 * their own ParagraphPropertiesElement slot, id 824 fills extLst, and any other pair goes to
 * ElementBase. Each slot holds the last child seen with its id, so a repeated child replaces the
 * earlier one. The slots are public fields with setters, so readers can use either.
 */
package unnamed;

public class PresentationDocument extends ElementBase {

    /**
     * Set from child id 824 in namespace 0; it stays null if no such child arrives.
     */
    public ConstructedValue extLst;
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
                        setDefPPr((ParagraphPropertiesElement)element);
                        return;
                    case 1161:
                        setLvl1pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1162:
                        setLvl2pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1163:
                        setLvl3pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1164:
                        setLvl4pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1165:
                        setLvl5pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1166:
                        setLvl6pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1167:
                        setLvl7pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1168:
                        setLvl8pPr((ParagraphPropertiesElement)element);
                        return;
                    case 1169:
                        setLvl9pPr((ParagraphPropertiesElement)element);
                        return;
                    case 824:
                        setExtLst( (ConstructedValue) element);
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
    public ParagraphPropertiesElement lvl9pPr;
    public void setLvl9pPr (ParagraphPropertiesElement lvl9pPr){
        this.lvl9pPr = lvl9pPr;
    }

    public ParagraphPropertiesElement lvl8pPr;
    public void setLvl8pPr (ParagraphPropertiesElement lvl8pPr){
        this.lvl8pPr = lvl8pPr;
    }

    public ParagraphPropertiesElement lvl7pPr;
    public void setLvl7pPr (ParagraphPropertiesElement lvl7pPr){
        this.lvl7pPr = lvl7pPr;
    }

    public ParagraphPropertiesElement lvl6pPr;
    public void setLvl6pPr (ParagraphPropertiesElement lvl6pPr){
        this.lvl6pPr = lvl6pPr;
    }

    public ParagraphPropertiesElement lvl5pPr;
    public void setLvl5pPr (ParagraphPropertiesElement lvl5pPr){
        this.lvl5pPr = lvl5pPr;
    }

    public ParagraphPropertiesElement lvl4pPr;
    public void setLvl4pPr (ParagraphPropertiesElement lvl4pPr){
        this.lvl4pPr = lvl4pPr;
    }

    public ParagraphPropertiesElement lvl3pPr;
    public void setLvl3pPr (ParagraphPropertiesElement lvl3pPr){
        this.lvl3pPr = lvl3pPr;
    }

    public ParagraphPropertiesElement lvl2pPr;
    public void setLvl2pPr (ParagraphPropertiesElement lvl2pPr){
        this.lvl2pPr = lvl2pPr;
    }

    public ParagraphPropertiesElement lvl1pPr;
    public void setLvl1pPr (ParagraphPropertiesElement lvl1pPr){
        this.lvl1pPr = lvl1pPr;
    }

    public ParagraphPropertiesElement defPPr;
    public void setDefPPr (ParagraphPropertiesElement defPPr){
        this.defPPr = defPPr;
    }

    /**
     * Replaces any earlier extLst; passing null clears it.
     */
    public void setExtLst(ConstructedValue extLst){
        this.extLst = extLst;
    }
}
