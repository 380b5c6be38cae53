/*
 * A container element that stores a child arriving with namespace 35 and element 1892 in its
 * function field, replacing any earlier one. Every other child goes to the ElementContainer2
 * handling.
 */
package unnamed;

public class FunctionElement extends ElementContainer2 {
	public MarkupElement590 function;

	public FunctionElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		if (namespace == 35) {
			switch (element) {
			case 1892:
				// The cast throws ClassCastException for any other child type. The return keeps
				// the child out of the superclass container.
				setFunction((MarkupElement590) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespace, element, child);
	}

	public void setFunction(final MarkupElement590 v) {
		this.function = v;
	}
}
