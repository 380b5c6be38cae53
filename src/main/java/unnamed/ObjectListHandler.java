/*
 * Adds every child, whatever its codes, to objects, which is created on the first add; no child
 * reaches ElementBase.addChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectListHandler extends ElementBase {
	public List objects;

	public ObjectListHandler(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		addObject(child);
	}

	public void addObject(Object obj) {
		if (objects == null) {
			objects = new ArrayList();
		}
		objects.add(obj);
	}
}
