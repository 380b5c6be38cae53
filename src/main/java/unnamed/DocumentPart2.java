/*
 * Keeps two recognised child elements of a parsed part, a Shading and a PageSetupRecord, and
 * passes all others to the base handler.
 */
package unnamed;

public class DocumentPart2 extends ElementBase
{
    public XmlElement3 styleRef;
    public PageSetupRecord sectionRef;
    
    public DocumentPart2(final int n, final int n2) {
        super(n, n2);
    }
    
    /**
     * Routing applies only to namespace index 16: id 766 sets styleRef and id 380 sets sectionRef,
     * and a repeated child overwrites the earlier one.
     */
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        Label_0125: {
            if (n != 16) {
                break Label_0125;
            }
            switch (n2) {
                default: {
                    break Label_0125;
                }
                case 766: {
                    this.setStyleRef((XmlElement3)childElement3);
                    return;
                }
                case 380: {
                    this.setSectionRef((PageSetupRecord)childElement3);
                    return;
                }
            }
        }
        super.attachChild(n, n2, childElement3);
    }
    
    public void setSectionRef(final PageSetupRecord sectionRef) {
        this.sectionRef = sectionRef;
    }
    
    public void setStyleRef(final XmlElement3 styleRef) {
        this.styleRef = styleRef;
    }
}
