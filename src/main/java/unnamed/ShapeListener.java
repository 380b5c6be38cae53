/*
 * Told by the Word drawing host (PictureBlipHandler) when a shape with a text box is drawn, with the
 * text box's number; optional: without one, finishing a shape does nothing.
 */
package unnamed;

public interface ShapeListener {
    void onShapeDone(int textId) throws ParseException2;
}
