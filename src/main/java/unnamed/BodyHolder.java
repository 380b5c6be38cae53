/*
 * Routes a child with namespace id 24 and local id 419 into the body field. Every other child goes
 * to the base class's attachChild.
 */
package unnamed;

public class BodyHolder extends ElementBase {
	public BodyElement body;

	public BodyHolder(int localName, int namespaceId) {
		super(localName, namespaceId);
	}

	@Override
	public void attachChild(int namespaceId, int localElement, ChildElement3 child) {
		if (namespaceId == 24) {
			switch (localElement) {
			case 419:
				setBody((BodyElement) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(namespaceId, localElement, child);
	}

	public void setBody(BodyElement body) {
		this.body = body;
	}
}
