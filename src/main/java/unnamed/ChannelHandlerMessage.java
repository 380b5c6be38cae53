package unnamed;

public class ChannelHandlerMessage extends ElementBase {
	public HandlerElement handler;

	public ChannelHandlerMessage(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		if (namespaceId == 16) {
			switch (elementId) {
			case 263:
				setHandler((HandlerElement) child);
				return;
			}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void setHandler(HandlerElement handler) {
		this.handler = handler;
	}

}
