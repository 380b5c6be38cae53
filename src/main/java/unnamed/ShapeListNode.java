/*
 * XML element node that gathers namespace 35 children of code 0x320. createChild builds each one
 * as a ContainerElementHandler, and attachChild appends it to shapes in arrival order. Other
 * children use the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeListNode extends XmlElement3 {
	public List shapes;

	public ShapeListNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		if (namespaceId == 35) {
			switch (type) {
				case 0x00000320:
					addShape((ContainerElementHandler) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int type) {
		if (namespaceId == 35) {
			switch (type) {
				case 0x00000320:
					return new ContainerElementHandler(namespaceId, type);
				default:
					break;
			}
		}
		return super.createChild(namespaceId, type);
	}

	public void addShape(ContainerElementHandler shape) {
		// The list is created on the first shape, so shapes stays null when no such child arrives.
		if (this.shapes == null) {
			this.shapes = new ArrayList();
		}
		this.shapes.add(shape);
	}
}
