/*
 * Element whose attachChild stores three typed children of namespace 35 in public fields and passes
 * every other child to ElementBase. createChild builds only the type 1640 child itself and leaves
 * all others to the superclass.
 */
package unnamed;

public class PodDispatchTable extends ElementBase {
    public ChildListElement7 sdtContent;
    public MarkupElement558 sdtEndPr;
    public ContainerElement sdtPr;

    public PodDispatchTable(int nsId, int type) {
        super(nsId, type);
    }

    @Override
    public void attachChild(int nsId, int type, ChildElement3 child) {
        // Types 1640, 1641 and 1642 in namespace 35 replace any earlier child of the same type and
        // are not passed on; the cast throws ClassCastException if the child has another class.
        if (nsId == 35) {
            switch (type) {
                case 1640:
                    setSdtContent((ChildListElement7) child);
                    return;
                case 1641:
                    setSdtEndPr((MarkupElement558) child);
                    return;
                case 1642:
                    setSdtPr((ContainerElement) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(nsId, type, child);
    }

    public void setSdtEndPr(MarkupElement558 sdtEndPr) {
        this.sdtEndPr = sdtEndPr;
    }

    public void setSdtPr(ContainerElement sdtPr) {
        this.sdtPr = sdtPr;
    }

    public void setSdtContent(ChildListElement7 sdtContent) {
        this.sdtContent = sdtContent;
    }

    @Override
    public ChildElement3 createChild(int nsId, int type) {
        // Only type 1640 gets a ChildListElement7 here. Types 1641 and 1642 are created by the
        // superclass and must come back as MarkupElement558 and ContainerElement for the casts in
        // attachChild to succeed.
        if (nsId == 35) {
            switch (type) {
                case 1640:
                    return new ChildListElement7(nsId, type);
                default:
                    break;
            }
        }
        return super.createChild(nsId, type);
    }
}
