/*
 * Element node that adds nothing to ElementBase; attachChild only delegates upward.
 */
package unnamed;

public class BasicElement extends ElementBase {

	public BasicElement(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int n1, int n2, ChildElement3 element) {
		super.attachChild(n1, n2, element);
	}

}
