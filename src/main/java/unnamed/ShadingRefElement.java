/*
 * Keeps three typed references to children from namespace 16 and hands every other child to
 * ElementBase.
 */
package unnamed;

public class ShadingRefElement extends ElementBase
{
    public XmlElement3 primaryRef;
    public XmlElement3 secondaryRef;
    public DataRecord2 dataRecordRef;
    
    public ShadingRefElement(final int ns, final int el) {
        super(ns, el);
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // Two different codes both carry a XmlElement3 but fill different fields, so each code decides
        // which slot is set. If a code repeats, the later child overwrites the earlier one.
        if (ns == 16) {
            switch (el) {
                case 838: {
                    // The cast assumes the child built for this code is a XmlElement3; any other type
                    // throws ClassCastException.
                    this.setSecondaryRef((XmlElement3)e);
                    return;
                }
                case 766: {
                    this.setPrimaryRef((XmlElement3)e);
                    return;
                }
                case 915: {
                    this.setDataRecordRef((DataRecord2)e);
                    return;
                }
            }
        }
        super.handleChildElement(ns, el, e);
    }
    
    public void setDataRecordRef(final DataRecord2 val) {
        this.dataRecordRef = val;
    }
    
    public void setPrimaryRef(final XmlElement3 val) {
        this.primaryRef = val;
    }
    
    public void setSecondaryRef(final XmlElement3 val) {
        this.secondaryRef = val;
    }
}
