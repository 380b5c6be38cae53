/*
 * Text run reader of the EMF driver. layout turns the run's font and size into a font record
 * (height in device units, rotation in tenths of a degree, weight, italic flag, character set,
 * pitch and family, face name) and selects it on the driver's CanvasRenderer; advance takes the
 * leading characters that the run's glyph source has, at least one.
 */
package unnamed;

import java.io.IOException;

public class CanvasCharReader extends CharReader {
    private final CanvasRenderer graphicsContext;
    private final float scale;

    CanvasCharReader(CanvasRenderer graphicsContext, float scale) {
        this.graphicsContext = graphicsContext;
        this.scale = scale;
    }

    /**
     * Only bit 0 of the style flags counts as italic.
     */
    private static byte italicFlag(FontSpec spec) {
        return (spec.flags & 0x01) != 0 ? (byte) 1 : (byte) 0;
    }

    /**
     * A weight of -1 means unset, so the weight from the font's metrics is used instead.
     */
    private static int weightOf(FontSpec spec, FontInfo3 info) {
        return spec.weight == -1 ? info.weight : spec.weight;
    }

    private FontDescriptor createRecord(final float fontSize, final Matrix2D matrix) throws IOException {
        // Only FontMetricsAdapter sources carry the font metrics that the record needs.
        if (!(attributes instanceof FontMetricsAdapter)) {
            throw new IOException();
        }
        FontInfo3 info = ((FontMetricsAdapter) attributes).getFontStyle();
        FontSpec spec = (FontSpec) context.getFontBBox();
        final float rotationInDegrees = (matrix != null) ? getAngleInDegrees(matrix) : 0f;

        return new FontDescriptor(
                scaleFontSize(fontSize),
                0,
                (int) (rotationInDegrees * 10),
                (int) (rotationInDegrees * 10),
                weightOf(spec, info),
                italicFlag(spec),
                (byte) 0,
                (byte) 0,
                info.charSet,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                info.pitchFamily,
                info.familyName);
    }

    @Override
    public void layout(final float fontSize, final Matrix2D matrix) throws IOException {
        graphicsContext.setStyle(createRecord(fontSize, matrix));
    }

    @Override
    protected int advance(final boolean nonBreakingSpaces, final boolean excludeAlternates) {
        int textOffset = 0;
        for (final char c : this.text.toCharArray()) {
            if (!attributes.isDelimiter(c)) {
                break;
            }
            textOffset++;
        }

        // Always advance at least one character.
        if (textOffset == 0) {
            textOffset = 1;
        }
        return textOffset;
    }

    /**
     * Always returns a negative or zero value. For example, scale 2 with size 10.5 gives -21.
     */
    private int scaleFontSize(final float fontSize) {
        return -Math.round(Math.abs(scale * fontSize));
    }

    /**
     * The angle is negated because the decomposed rotation runs the opposite way to the angle the
     * record uses.
     */
    private float getAngleInDegrees(final Matrix2D matrix) {
        float[] origin = new float[2];
        float[] scaling = new float[2];
        float[] angle = new float[1];

        matrix.decompose(origin, scaling, angle);
        return -angle[0];
    }
}
