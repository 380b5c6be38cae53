/*
 * Element handler that stores children of namespace 0 in typed fields chosen by tag id, casting
 * each child to the part type its field expects. Other namespaces and unlisted tags go to
 * ElementBase.attachChild. A repeated tag replaces the child stored earlier.
 */
package unnamed;

public class PresentationPartHandler extends ElementBase {

    public SlideMasterPart slideMaster;
    public HandoutPart handout;
    public EmptyElement layoutList;
    public NotesSlidePart notesSlide;
    public LineShapeElement tagList;
    public PresentationPart presentation;


    public PresentationPartHandler(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 child) {
        if (namespace == 0) {
            switch(tagId) {
                // A child whose type does not fit its tag's field throws ClassCastException.
                case 347:
                    setSlideMaster((SlideMasterPart) child);
                    return;
                case 927:
                    setHandout((HandoutPart) child);
                    return;
                case 956:
                    setLayoutList((EmptyElement) child);
                    return;
                case 1273:
                    setNotesSlide((NotesSlidePart) child);
                    return;
                case 1394:
                    setTagList((LineShapeElement) child);
                    return;
                case 1748:
                    setPresentation((PresentationPart) child);
                    return;
            }
        }
        // Reached only for other namespaces or tags without a case; matched children return above
        // and never reach the base.
        super.attachChild(namespace, tagId, child);
    }

    public void setNotesSlide(NotesSlidePart slide) {
        this.notesSlide = slide;
    }

    public void setLayoutList(EmptyElement list) {
        this.layoutList = list;
    }

    public void setTagList(LineShapeElement list) {
        this.tagList = list;
    }

    public void setSlideMaster(SlideMasterPart master) {
        this.slideMaster = master;
    }

    public void setHandout(HandoutPart handout) {
        this.handout = handout;
    }

    public void setPresentation(PresentationPart presentation) {
        this.presentation = presentation;
    }
}
