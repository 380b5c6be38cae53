/*
 * Keeps two math child elements of an XML element. In namespace 16, id 566 is stored as primary
 * and id 1206 as secondary, each replacing any earlier child, and every other child goes to the
 * parent.
 */
package unnamed;

public class ModelElement extends XmlElement3 {

	public MathValueElement3 primary;
	public MathValElement2 secondary;



	public ModelElement(int namespace, int elementId) {
		super(namespace, elementId);
	}



	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace != 16){
			super.attachChild(namespace,elementId,child);
			return;
		}
		switch (elementId) {
		case 566:
			setPrimary(((MathValueElement3)child));
			return;
		case 1206:
			setSecondary(((MathValElement2)child));
			return;
		}
		super.attachChild(namespace,elementId,child);
	}



	public void setPrimary(MathValueElement3 value) {
		primary = value;
		
	}



	public void setSecondary(MathValElement2 value) {
		secondary = value;
		
	}
}
