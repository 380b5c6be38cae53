/*
 * Parent element that keeps one ArrayTypeElement child: attachChild stores the child with ids 19
 * and 2030 in arrayType and passes every other child to XmlElement3.
 */
package unnamed;

public class ArrayTypeHolder extends XmlElement3 {

	public ArrayTypeElement arrayType;

	public ArrayTypeHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 children) {
		if (i == 19) {
			switch (j) {
			case 2030:
				setArrayType((ArrayTypeElement) children);
				return;
			default:
				break;
			}
		}

		super.attachChild(i, j, children);
	}

	public void setArrayType(ArrayTypeElement arraytypeelement) {
		arrayType = arraytypeelement;
	}
}
