/*
 * Collects the references attached to one parsed record. handleChild routes namespace 16 children
 * by element id into six typed fields and passes everything else to ElementBase. Each field stays
 * null until its child arrives, and a repeated id overwrites the earlier child.
 */
package unnamed;

public class RefRecord extends ElementBase {

    public RefRecord(int type, int size) {
        super(type, size);
    }

    public MathValueElement primaryRef;
    public MathValueElement5 objectTable;
    public MathValueTag valueHolder;
    /**
     * leftRef and rightRef share the MathValueElement type with primaryRef. Only the element id
     * (954, 1823 or 1830) decides which slot a child lands in.
     */
    public MathValueElement leftRef;
    public GroupedStyleElement ownerRef;
    public MathValueElement rightRef;

    public void setLeftRef(MathValueElement leftRef) {
        this.leftRef = leftRef;
    }

    public void setRightRef(MathValueElement rightRef) {
        this.rightRef = rightRef;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 16: {
                switch(elementId) {
                    case 483: {
                        this.setObjectTable((MathValueElement5)child);
                        return;
                    }
                    case 577: {
                        this.setOwnerRef((GroupedStyleElement)child);
                        return;
                    }
                    case 954: {
                        this.setPrimaryRef((MathValueElement)child);
                        return;
                    }
                    case 1112: {
                        this.setValueHolder((MathValueTag)child);
                        return;
                    }
                    case 1823: {
                        this.setLeftRef((MathValueElement)child);
                        return;
                    }
                    case 1830: {
                        this.setRightRef((MathValueElement)child);
                        return;
                    }
                }

                break;
            }
        }

        super.attachChild(namespace, elementId, child);
    }

    public void setOwnerRef(GroupedStyleElement ownerRef) {
        this.ownerRef = ownerRef;
    }

    public void setValueHolder(MathValueTag valueHolder) {
        this.valueHolder = valueHolder;
    }

    public void setObjectTable(MathValueElement5 objectTable) {
        this.objectTable = objectTable;
    }

    public void setPrimaryRef(MathValueElement primaryRef) {
        this.primaryRef = primaryRef;
    }
}
