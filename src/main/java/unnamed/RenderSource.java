/*
 * Makes the drawing state, paints and colours that a page renderer draws with, and the shapes,
 * pens and text frames that it fills and strokes.
 */
package unnamed;

public interface RenderSource {
    ShapeCollection createDefaultState();

    TextElement2 createPaint(int color);

    GraphicsColor createSolidColor(int color) throws PrinterException;

    ShapeCollection wrapState(ShapeCollection state);

    PathBuilder createFilledShape(GraphicsColor texture, PathSegment segment);

    PathSegment createIndexedImage(float lineWidth, int color, int capStyle, int lineJoin, int[] dashArray,
            int dashPhase) throws PrinterException;

    GraphicsColor createPath(float x, float y, Matrix2D matrix, java.util.Vector items);

    GraphicsColor createFromSource(ByteReader byteReader, BoundingBox rect);

    PathBuilder createTexture(GraphicsColor pattern);

    GraphicsColor createOpaqueColor(int color, float opacity) throws PrinterException;

    PathBuilder newTextFrame();
}
