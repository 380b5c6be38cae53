/*
 * Base for writers that draw a text run as string records. The constructor takes the run's font
 * and starting point, paints the run's clip through prepareTransform, and sets the shared path
 * state's stroke and line style before any segment is drawn. Each segment arrives through write,
 * which hands it to the subclass's render. Subclasses pick drawText, drawTextPath or
 * drawTextOutline, and each of these measures the characters with a FontScaler and emits one
 * drawString through drawRun. drawRun moves x forward after each segment, so consecutive segments
 * sit one after another in call order.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractTextRun implements ElementWriter {

    protected final PrintRenderer context;
    protected final TextRunItem source;
    protected final FontFile font;
    protected float x;
    protected float y;
    protected final AffineMatrix key;
    protected final BoundingBox metrics;
    protected final float scale;

    /**
     * The constructor changes the shared renderer. prepareTransform switches the stroke mode and
     * paints the run's clip, and the transform it returns is then fed to getBounds and to the path
     * state's stroke style, so it has to be computed first.
     */
    AbstractTextRun(PrintRenderer renderer, TextRunItem series) throws IOException {
        this.context = renderer;
        this.source = series;
        this.font = series.getFont();
        this.x = series.getX();
        this.y = series.getY() - this.font.getItalicAngle();
        this.key = prepareTransform(series);
        this.metrics = series.getBounds(this.key);
        this.context.pathState.setStrokeStyle(this.key);
        // Used for every segment: drawRun passes it to the scaler's setItalicAngle, and the draw
        // methods convert it through pathState.distance before rendering the segment.
        this.scale = this.font.getAscent2();
        this.context.pathState.setLineStyle(24);
    }

    private void drawRun(TextSegment segment) throws IOException {
        float prev = 0.0F;
        String string = segment.getString();
        char[] chars = string.toCharArray();
        float[] widths = new float[chars.length];
        FontFile segFont = segment.getFont();
        FontFace face = segment.getStyle();
        // The font definition is looked up in PrintRenderer.fontDefs by the face's glyph count, so
        // that count must be a valid index into the table.
        FontScaler scaler = new FontScaler(this.context, face, (FontInfo)segFont.getHeaderTable(), PrintRenderer.fontDefs[face.getGlyphCount()]);
        scaler.setItalicAngle(this.scale);
        int i = 0;

        // Per-character advances taken from the running total of glyph widths
        float total;
        for(total = 0.0F; i < chars.length; ++i) {
            total = scaler.getCharWidth(chars[i]) + total;
            // For character widths 5.5 and 6.0 the running totals are 5.5 and then 11.5, so widths
            // becomes 5.5, 6.0 and total ends at 11.5.
            widths[i] = total - prev;
            prev = total;
        }

        float[] position = new float[]{this.x, this.y};
        // The start point and the advances are mapped into output space, but total stays in the
        // run's own units so that x can be advanced in the space it was read from.
        this.context.pathState.transformPoints(position);
        this.context.pathState.scaleArray(false, widths);
        int[] rounded = new int[widths.length];

        for (int j = 0; j < widths.length; j++) {
            rounded[j] = Math.round(widths[j]);
        }

        this.context.emfOutput.drawString(0, new Point(Math.round(position[0]), Math.round(position[1])), string, rounded, null);
        // Moving x by the unscaled width puts the next segment directly after this one.
        this.x += total;
    }

    /**
     * The item's plot-area transform is used only to build the clip that gets painted; the
     * transform that is returned is computed separately from the item.
     */
    private final AffineMatrix prepareTransform(TextRunItem item) throws IOException {
        this.context.pathState.setStrokeMode(1);
        AffineMatrix itemTransform = item.getPlotArea();
        AffineMatrix keyTransform = BaseRenderer.computeTransform(item);
        ClipPath clip = PrintRenderer.stateWithTransform(item, itemTransform);
        this.context.paintItems(clip, true);
        return keyTransform;
    }

    /** Draws one segment of the run; write hands each segment of the run here. */
    public abstract void render(TextSegment segment) throws IOException;

    public void write(TextSegment segment) throws IOException {
        this.render(segment);
    }

    protected void drawText(TextSegment segment) throws IOException {
        segment.render(this.context.pathState.distance(this.scale), this.key);
        this.drawRun(segment);
    }

    protected void drawTextPath(TextSegment segment) throws IOException {
        segment.render(this.context.pathState.distance(this.scale), this.key);
        // The string record from drawRun is emitted between beginPath and closePath instead of
        // being drawn directly.
        this.context.emfOutput.beginPath();
        this.drawRun(segment);
        this.context.emfOutput.closePath();
    }

    protected void drawTextOutline(TextSegment segment) throws IOException {
        this.drawTextPath(segment);
        // This relies on drawTextPath having already closed the path before the custom record is
        // written and the paint flag is set.
        this.context.emfOutput.addCustomRecord(5);
        this.context.pathState.markPaintSet();
    }

}
