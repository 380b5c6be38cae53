/*
 * An XML element that keeps two children from namespace 0: id 772 goes into fillStyle and id 774
 * into childRecordSet. Every other child is passed to the base element.
 */
package unnamed;

public class PairChildrenElement extends XmlElement3
{
    public FillStyle fillStyle;
    public ChildRecordSet childRecordSet;
    
    public PairChildrenElement(final int namespaceId, final int elementId) {
        super(namespaceId, elementId);
    }
    
    @Override
    public void attachChild(final int namespaceId, final int elementId, final ChildElement3 childNode) {
        if (namespaceId == 0) {
            switch (elementId) {
                // The cast assumes the child for this id is a FillStyle, and a later child with
                // the same id replaces the earlier one.
                case 772: {
                    this.setFillStyle((FillStyle)childNode);
                    return;
                }
                case 774: {
                    this.setChildRecordSet((ChildRecordSet)childNode);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, elementId, childNode);
    }
    
    public void setChildRecordSet(final ChildRecordSet childRecordSet) {
        this.childRecordSet = childRecordSet;
    }
    
    public void setFillStyle(final FillStyle fillStyle) {
        this.fillStyle = fillStyle;
    }
}
