/*
 * Element on the AbstractElement base that keeps a namespace 35, element 1882 child as dataBinding
 * and forwards every other child to the base class.
 */
package unnamed;

public class DataBindingElement2 extends AbstractElement {

    public DataBinding dataBinding;

    public DataBindingElement2(int namespace, int elementId) {
	super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	if (namespace == 35) {
	    switch (elementId) {
	    case 1882:
		setDataBinding((DataBinding) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void setDataBinding(DataBinding dataBinding) {
	this.dataBinding = dataBinding;
    }

}
