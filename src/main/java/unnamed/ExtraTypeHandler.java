package unnamed;

/**
 * Element that keeps a {@link ChildContainer2} child.
 *
 */

public class ExtraTypeHandler extends ContainerElement {

	public ChildContainer2 payload;

	public ExtraTypeHandler(int namespace, int type) {

		super(namespace, type);
	}

	/**
	 * Called to process child elements; anything not handled here is passed
	 * to the superclass.
	 */
	@Override
	public void processRange(int namespace, int type, ChildElement3 collector) {
		// Only child type 0x7A6 in namespace 0x23 is kept as the payload; a later one replaces an
		// earlier one, and all other children go to the superclass.
		switch (namespace) {
		case 0x23:
			switch (type) {
			case 0x7A6:
				setPayload((ChildContainer2) collector);
				return;
			}
		}
		super.processRange(namespace, type, collector);
	}

	/**
	 * Sets the {@link ChildContainer2} child of this element.
	 * 
	 * @param payload
	 *           the child element.
	 */
	public void setPayload(ChildContainer2 payload) {

		this.payload = payload;
	}
}
