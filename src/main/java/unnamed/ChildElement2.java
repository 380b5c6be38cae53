/*
 * Element that keeps at most one ParagraphElement child. createChild builds a ParagraphElement for
 * namespace 35, name 1371, and attachChild stores that same pair through setChild; a later child
 * with that pair replaces the earlier one. Every other namespace and name pair is passed on to the
 * ContainerElement superclass for both creation and attachment.
 */
package unnamed;

public class ChildElement2 extends ContainerElement {

    public ParagraphElement child;

    public ChildElement2(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        switch (a_nNamespace) {
            case 35:
                switch (a_nName) {
                    case 1371:
                        {
                        // The cast relies on createChild having built a ParagraphElement for this
                        // pair.
                        setChild((ParagraphElement) a_child);
                        return;
                        }
                    default: break;
                }
                break;
            default: break;
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    public void setChild(ParagraphElement a_child) {
        child = a_child;
    }

    
    @Override
    public ChildElement3 createChild(int a_nNamespace, int a_nName) {
        switch (a_nNamespace) {
            case 35:
                switch (a_nName) {
                    case 1371:
                        return new ParagraphElement(a_nNamespace, a_nName);
                    default: break;
                }
                break;
            default: break;
        }
        return super.createChild(a_nNamespace, a_nName);
    }
}
