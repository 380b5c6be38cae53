/*
 * Element node that keeps a child with namespace 16 and element 263 as its handler and passes
 * every other child to the base class.
 */
package unnamed;

public class ChannelHandlerMessage extends ElementBase {
	public ValueElement34 handler;

	public ChannelHandlerMessage(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		if (namespaceId == 16) {
			switch (elementId) {
			case 263:
				setHandler((ValueElement34) child);
				return;
			}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setHandler(ValueElement34 handler) {
		this.handler = handler;
	}

}
