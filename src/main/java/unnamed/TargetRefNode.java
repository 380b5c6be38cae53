package unnamed;

/**
 * Holds a single CharStyle child, identified by namespace code 35 and element code 1371.
 */
public class TargetRefNode extends XmlElement3 {
    public CharStyle targetRef;

    public TargetRefNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        switch (i) {
            // The inner switch has no break, so other element codes under 35 fall through to the
            // base class.
            case 35: 
                switch (i1) {
                case 1371: 
                    setTargetRef((CharStyle) child);
                    return;
                }
            default:
                super.attachChild(i, i1, child);
                return;
        }
    }

    
    public void setTargetRef(CharStyle target) {
        targetRef = target;
    }

    /**
     * createChild must build the same type that addChild casts to, or the cast fails.
     */
    @Override
    public ChildElement3 createChild(int i, int i1) {
        switch (i) {
            case 35: 
                switch (i1) {
                case 1371: 
                    return new CharStyle(i, i1);
                }
            default:
                return super.createChild(i, i1);
        }
    }

}
