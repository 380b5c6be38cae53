/*
 * XML element whose createChild and attachChild both check the same code pair. The CharStyle the
 * parser builds here is therefore the object that is cast back and stored, and every other code
 * goes to XmlElement3 in both methods.
 */
package unnamed;

/**
 * Holds a single CharStyle child, identified by namespace code 35 and element code 1371.
 */
public class TargetRefNode extends XmlElement3 {
    public CharStyle targetRef;

    public TargetRefNode(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        switch (namespaceId) {
            case 35: 
                switch (nameId) {
                case 1371: 
                    // A later child with the same codes replaces the earlier one, because only one
                    // field holds it.
                    setTargetRef((CharStyle) child);
                    return;
                }
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    
    public void setTargetRef(CharStyle target) {
        targetRef = target;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        switch (namespaceId) {
            case 35: 
                switch (nameId) {
                case 1371: 
                    // The incoming codes are passed through, so the new CharStyle carries
                    // namespace 35 and element 1371.
                    return new CharStyle(namespaceId, nameId);
                }
            default:
                return super.createChild(namespaceId, nameId);
        }
    }

}
