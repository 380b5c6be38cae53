/*
 * Adds one kind of child to ContainerElement7. createChild builds a ChildRecord2 for namespace
 * context 35 and tag 1510, and putChild stores that object in child; every other pair goes to the
 * superclass.
 */
package unnamed;

public class ChildContainerElement extends ContainerElement7 {

	public ChildRecord2 child;

	@Override
	public void attachChild(int contextNs, int tag, ChildElement3 object) {
		switch(contextNs) {
		case 35:
			switch(tag) {
			case 1510:
				setChild((ChildRecord2)object);
				return;
			default:
				break;
			}
		default:
			break;
		}
		super.attachChild(contextNs, tag, object);
	}

	public void setChild(ChildRecord2 value) {
		this.child = value;
	}

	@Override
	public ChildElement3 createChild(int contextNs,int key) {
		switch(contextNs) {
		case 35:
			switch(key) {
			case 1510:
				return new ChildRecord2(contextNs,key);
			default:
				break;
			}
		default:
			break;
		}
		return super.createChild(contextNs, key);
	}
	public ChildContainerElement(int id, int id2) {
		super(id, id2);
	}

}
