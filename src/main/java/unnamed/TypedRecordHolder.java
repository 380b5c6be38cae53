/*
 * Extends ContainerElement7 so that the record keyed by type 35 and code 1646 becomes a
 * PropertyElement stored in the property field. createRecord builds that element and setRecord
 * stores it, so the two must keep the same key. Every other type or code pair goes to the
 * superclass for both calls.
 */
package unnamed;

public class TypedRecordHolder extends ContainerElement7 {
    public PropertyElement property;

    public TypedRecordHolder(int type, int code) {
        super(type, code);
    }

    @Override
    public void attachChild(int type, int code, ChildElement3 record) 
    {
        switch (type) {
            case 35:
                switch (code) {
                    case 1646:
                        this.setProperty((PropertyElement) record);
                        return;
                    // An unmatched code breaks out of the inner switch only, then falls through to
                    // the outer default and reaches the superclass.
                    default:
                        break;
                }
            default:
                super.attachChild(type, code, record);
        }
    }

    public void setProperty(PropertyElement property) {
        this.property = property;
    }

    @Override
    public ChildElement3 createChild(int type, int code) {
        switch (type) {
            case 35:
                switch (code) {
                    case 1646:
                        return new PropertyElement(type, code);
                    default:
                        break;
                }
            default:
                return super.createChild(type, code);
        }
    }
}
