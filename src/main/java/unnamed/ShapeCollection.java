/*
 * Builds a set of drawing objects one add call at a time, then reports whether it is empty and
 * iterates over them.
 */
package unnamed;

import java.util.Iterator;

public interface ShapeCollection extends Strokable {
    public ShapeCollection clone();

    public void addShape(RowLayout rowLayout);

    public void addGroup(ShapeList shapeList);

    public void addPicture(Matrix2D matrix2D);

    public void addTextBox(Path path);

    public void addConnector(BoundingBox boundingBox);

    public boolean isEmpty();

    public Iterator iterator();
}
