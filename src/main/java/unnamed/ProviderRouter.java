/*
 * Routes the parsed children of one element. In namespace 0, ids 297, 437, 824 and 1110 are cast
 * into single fields, each overwritten by a later child with the same id. Everything else goes to
 * ElementBase.
 */
package unnamed;

public class ProviderRouter extends ElementBase {
	public SourceElement source;
	public TargetElement target;
	public DirectionMessage directionMessage;
	public ReferenceElement reference;

	public ProviderRouter(int namespace, int elementId) {
		super(namespace, elementId);
	}

	// Stores a parsed child element according to its namespace and element id.
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		// Only namespace 0 is matched here, so an id-824 child from namespace 1 is not treated as
		// a ReferenceElement and reaches the base class instead.
		if(namespace == 0) {
			switch(elementId) {
			case 297:
				this.setSource((SourceElement)child);
				return;
			case 437:
				this.setTarget((TargetElement)child);
				return;
			case 824:
				this.setReference((ReferenceElement)child);
				return;
			case 1110:
				this.setDirectionMessage((DirectionMessage)child);
				return;
			}
		}

		super.attachChild(namespace, elementId, child);
	}

	public void setReference(ReferenceElement reference) {
		this.reference = reference;
	}

	public void setDirectionMessage(DirectionMessage directionMessage) {
		this.directionMessage = directionMessage;
	}

	public void setTarget(TargetElement target) {
		this.target = target;
	}

	public void setSource(SourceElement source) {
		this.source = source;
	}
}
