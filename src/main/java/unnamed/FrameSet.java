/*
 * A clip path held as a list of shapes (the older ClipShape on today's ShapeCollections), stored
 * under its own id; a clone is a FrameSet again.
 */
package unnamed;

public class FrameSet extends ShapeCollections {

    @Override
    public ShapeCollection clone() {
        FrameSet copy = new FrameSet();
        copy.set(this);
        return copy;
    }

    @Override
    public String name() {
        return "97EADB9F-7FAF-4e19-B736-8286FA4876A6";
    }
}
