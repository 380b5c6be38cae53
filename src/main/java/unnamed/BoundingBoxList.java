/*
 * Keeps shapes in insertion order alongside a PrinterHeader that records their count and the
 * rectangle enclosing them all. Each addShape grows the stored rectangle, and writeTo emits the
 * header followed by every shape.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class BoundingBoxList {
	private final PrinterHeader boundsTable = new PrinterHeader();
	private final ArrayList shapes = new ArrayList();

	BoundingBoxList() {
	}

	public void addShape(EntryInfo shape) {
		this.shapes.add(shape);
		// The count is updated before the bounds, so the header always matches the list size.
		this.boundsTable.setCount(this.shapes.size());
		int size = this.shapes.size();
		if (size == 1) {
			// The first shape becomes the bounds directly. With no shapes, the bounds are never
			// set.
			this.updateBounds(shape);
		} else {
			// Example: bounds (0,0,10,10) plus a shape with left 5, top -2, right 20, bottom 8
			// become (0,-2,20,10).
			EntryInfo union = this.getUnionBounds();
			union.setLeft(Math.min(union.getLeft(), shape.getLeft()));
			union.setTop(Math.min(union.getTop(), shape.getTop()));
			union.setRight(Math.max(union.getRight(), shape.getRight()));
			union.setBottom(Math.max(union.getBottom(), shape.getBottom()));
			this.updateBounds(union);
		}
	}

	public void updateBounds(EntryInfo bounds) {
		this.boundsTable.setRect(bounds);
	}

	public void writeTo(DataWriter writer) throws IOException {
		this.boundsTable.writeTo(writer);
		Iterator iterator = this.shapes.iterator();

		while(iterator.hasNext()) {
			EntryInfo shape = (EntryInfo)iterator.next();
			shape.writeTo(writer);
		}
	}

	public long getSize() {
		// Each shape has a fixed size. Example: 3 shapes give boundsTable.getSize() + 3 ×
		// EntryInfo.getSize().
		return this.boundsTable.getSize() + (long)(this.shapes.size() * EntryInfo.getSize());
	}

	public EntryInfo getUnionBounds() {
		return this.boundsTable.getRect();
	}
}
