/*
 * Makes the drawing state, paints and colours that a page renderer draws with.
 */
package unnamed;

public interface RenderSource {
    ShapeCollection createDefaultState();

    TextElement2 createPaint(int color);

    GraphicsColor createSolidColor(int color) throws PrinterException;

    ShapeCollection wrapState(ShapeCollection state);
}
