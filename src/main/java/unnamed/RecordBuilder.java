/*
 * Element that keeps two typed children, an image setup and page margins, and passes all other
 * children to its base class.
 */
package unnamed;

public class RecordBuilder extends ElementBase {

    public PageMarginsElement pageAttr;
    public VariableScaleElement imageSetup;

    public RecordBuilder(int namespaceIndex, int id) {
        super(namespaceIndex, id);
    }

    @Override
    public void attachChild(int namespaceIndex, int id, ChildElement3 data) {
        // In namespace 24, ids 420 and 824 go to the typed setters; a child of the wrong class
        // makes the cast throw a ClassCastException.
        if (namespaceIndex == 24) {
            switch (id) {
                case 420:
                    setImageSetup((VariableScaleElement) data);
                    return;
                case 824:
                    setPageAttr((PageMarginsElement) data);
                    return;
            }
        }

        super.attachChild(namespaceIndex, id, data);
    }

    /** Sets imageSetup. */
    public void setImageSetup(VariableScaleElement imageSetup) {
        this.imageSetup = imageSetup;
    }

    /** 
     * Sets pageAttr.
     */
    public void setPageAttr(PageMarginsElement pageAttr) {
        this.pageAttr = pageAttr;
    }

    @Override
    public ChildElement3 createChild(int namespaceIndex, int typeIndex) {
        // Only id 824 is built here; 420 and other ids in namespace 24 are created by the base
        // class.
        if (namespaceIndex == 24) {
            switch (typeIndex) {
                case 824:
                    return new PageMarginsElement(namespaceIndex, typeIndex);
            }
        }
        return super.createChild(namespaceIndex, typeIndex);
    }
}
