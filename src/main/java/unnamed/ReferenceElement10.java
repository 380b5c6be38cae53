package unnamed;

/**
 * Element with two optional references, both set only from namespace uri 1.
 */
public class ReferenceElement10 extends XmlElement3 {
	public PropertyMessage secondRef;
	public ObjectDispatcher firstRef;

	public ReferenceElement10(int uri, int localName) {
		super(uri, localName);
	}

	/**
	 * @see BaseElement#dispatch(int, int, BaseElement)
	 */
	@Override
	public void dispatch(int uri, int localName, ChildElement3 child) {
		// A later child with the same name overwrites the earlier reference.
		switch (uri) {
		case 1:
			switch (localName) {
			case 1794:
				setSecondRef((PropertyMessage) child);
				return;
			case 1567:
				setFirstRef((ObjectDispatcher) child);
				return;
			}
		}
		super.dispatch(uri, localName, child);
	}

	/**
	 * Sets the new <code>secondRef</code> property value.
	 * 
	 * @param secondRef
	 *            PropertyMessage
	 */
	public void setSecondRef(PropertyMessage secondRef) {
		this.secondRef = secondRef;
	}

	/**
	 * Sets the new <code>firstRef</code> property value.
	 * 
	 * @param firstRef
	 *            ObjectDispatcher
	 */
	public void setFirstRef(ObjectDispatcher firstRef) {
		this.firstRef = firstRef;
	}
}
