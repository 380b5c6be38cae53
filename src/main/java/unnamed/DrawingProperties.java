/*
 * Stores four typed children from namespace 24 in their own fields by element code. All other
 * children are passed to ElementBase. Each field is null until its child is seen, and a repeated
 * child overwrites the earlier value.
 */
package unnamed;

public class DrawingProperties extends ElementBase
{
    public WorkbookSheet positionRef;
    public ThemeColorsElement wrapRef;
    public TagWithMod extentRef;
    public LockRef lockRef;
    
    public DrawingProperties(final int ns, final int el) {
        super(ns, el);
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // Only namespace 24 is matched here, so code 824 from another namespace goes to the base
        // class.
        if (ns == 24) {
            switch (el) {
                case 416: {
                    // Each cast depends on the object built for this code having that type;
                    // otherwise ClassCastException is thrown.
                    this.setPositionRef((WorkbookSheet)e);
                    return;
                }
                case 824: {
                    this.setExtentRef((TagWithMod)e);
                    return;
                }
                case 493: {
                    this.setWrapRef((ThemeColorsElement)e);
                    return;
                }
                case 986: {
                    this.setLockRef((LockRef)e);
                    return;
                }
            }
        }
        // Handles unlisted codes and every other namespace.
        super.handleChildElement(ns, el, e);
    }
    
    public void setWrapRef(final ThemeColorsElement val) {
        this.wrapRef = val;
    }
    
    public void setExtentRef(final TagWithMod val) {
        this.extentRef = val;
    }
    
    public void setPositionRef(final WorkbookSheet val) {
        this.positionRef = val;
    }
    
    public void setLockRef(final LockRef val) {
        this.lockRef = val;
    }
}
