/*
 * Layout handler of a picture shape: it places and draws its Shape as ShapeLayout2 does. A
 * picture that frames another one (a picture inside a picture frame) hands the innermost on as
 * its nested frame.
 */
package unnamed;

public class Picture extends ShapeLayout2 {

    /** The picture this one frames, or null. */
    Picture nestedFrame;

    public Picture(Shape shape) {
        super(shape);
    }

    /** The innermost framed picture, or this one when it frames none. */
    public Picture getNestedFrame() {
        return nestedFrame != null ? nestedFrame.getNestedFrame() : this;
    }
}
