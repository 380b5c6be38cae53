/*
 * The clip that a shape or a text run carries: a ShapeList of paths, boxes and row layouts that a
 * driver sets as its clip, one shape after another. Groups are added shape by shape, addPicture
 * puts every shape under a further matrix, and a clone copies every shape. It is recorded like
 * the other drawing objects, as the shapes of its list, under the clip's id (ClipShape's).
 */
package unnamed;

import java.io.IOException;

public class ShapeCollections extends ShapeList implements ShapeCollection {

    public static ShapeCollection create() {
        return new ShapeCollections();
    }

    public ShapeCollection clone() {
        ShapeCollections copy = new ShapeCollections();
        copy.set(this);
        return copy;
    }

    public void addShape(RowLayout rowLayout) {
        this.add(rowLayout);
    }

    public void addGroup(ShapeList shapeList) {
        this.addAll(shapeList);
    }

    public void addPicture(Matrix2D matrix2D) {
        this.transformAll(matrix2D);
    }

    public void addTextBox(Path path) {
        this.add(path);
    }

    public void addConnector(BoundingBox boundingBox) {
        this.add(boundingBox);
    }

    public String name() {
        return "97EADB9F-7FAF-4e19-B736-8286FA4876A6";
    }

    public void visit(DataWriter out) throws IOException {
        this.writeTo(out);
    }

    public void visit(DataReader in) throws IOException {
        this.readFrom(in);
    }
}
