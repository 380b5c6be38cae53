package unnamed;

/**
 * Element with no fields of its own; every child goes to the base class.
 */
public class SimpleElement3 extends XmlElement3 {

	public SimpleElement3(int index, int token) {
		super(index, token);
	}

	@Override
	public void attachChild(int index, int token, ChildElement3 item) {
		super.attachChild(index, token, item);
	}

}
