/*
 * Turns the font of a text run into a NamedStyleRecord and hands it to the print graphics context.
 * render builds the record from the inherited style, which must be a CharMetricsAdapter, and from
 * the font's header table read as FontInfo. The rotation comes from the optional transform.
 * advance reports how many leading characters the style can draw, and it is never less than one.
 */
package unnamed;

import java.io.IOException;

public class FontRecordSegment extends TextSegment {
    private final PrintGraphicsContext graphicsContext;
    private final float scale;

    FontRecordSegment(PrintGraphicsContext graphicsContext, float scale) {
        this.graphicsContext = graphicsContext;
        this.scale = scale;
    }

    private static final byte packPanose(FontMetrics fm) {
        // Puts the serif value in the high nibble and the low two bits of the family in the low
        // bits. For example, serif 2 and family 5 give 0x20 | 1 = 0x21.
        return (byte) ((fm.panoseSerif << 4) & 0xf0 | (fm.panoseFamily & 3));
    }

    private static final byte italicFlag(FontInfo fq) {
        // Only bit 0 of styleFlags is tested. Flags 3 give 1, and flags 2 give 0.
        return (fq.styleFlags & 0x01) != 0 ? (byte) 1 : (byte) 0;
    }

    private final int weightOf(FontInfo fq, FontMetrics fm) {
        int weight = fq.weight;
        // A weight of -1 falls back to the metrics' weightClass, so -1 with weightClass 700 yields
        // 700.
        return weight == -1 ? (int) fm.weightClass : weight;
    }

    private static final byte firstByteOf(FontMetrics fm) {
        byte[] bytes = fm.getByteArray();
        // A null or empty array yields 0.
        return bytes != null && bytes.length > 0 ? bytes[0] : (byte) 0;
    }

    private final NamedStyleRecord createRecord(final float fontSize, final AffineMatrix affineMatrix) throws IOException {
        // Any other style type ends rendering with an IOException that carries no message.
        if (!(style instanceof CharMetricsAdapter)) {
            throw new IOException();
        }
        FontMetrics fontMetrics = ((CharMetricsAdapter) style).getFont();
        FontInfo fontQuery = (FontInfo) font.getHeaderTable();
        // With no transform the rotation is 0.
        final float rotationInDegrees = (affineMatrix != null) ? getAngleInDegrees(affineMatrix) : 0f;

        // The same rotation, in tenths of a degree, fills both angle slots. The int cast
        // truncates, so 45.57 degrees becomes 455.
        return new NamedStyleRecord(
                scaleFontSize(fontSize),
                0,
                (int) (rotationInDegrees * 10),
                (int) (rotationInDegrees * 10),
                weightOf(fontQuery, fontMetrics),
                italicFlag(fontQuery),
                (byte) 0,
                (byte) 0,
                firstByteOf(fontMetrics),
                (byte) 0,
                (byte) 0,
                (byte) 0,
                packPanose(fontMetrics),
                fontMetrics.styleName
        );
    }


    @Override
    public void render(final float fontSize, final AffineMatrix affineMatrix) throws IOException {
        final NamedStyleRecord style = createRecord(fontSize, affineMatrix);
        graphicsContext.setFont(style);
    }

    @Override
    protected int advance(final boolean nonBreakingSpaces, final boolean excludeAlternates) {
        // Counting stops at the first unsupported character. For "ab?c" with '?' unsupported the
        // count is 2, and for empty text it is 0 before the minimum applies.
        int textOffset = 0;
        final char[] text = this.text.toCharArray();
        for (final char c : text) {
            if (!style.isGlyphSupported(c)) {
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

    private int scaleFontSize(final float fontSize) {
        // The result is negated and its sign ignored. Scale 1.5 and size 10 give -15, and so do
        // scale -1.5 and size 10.
        return -Math.round(Math.abs(scale * fontSize));
    }

    private float getAngleInDegrees(final AffineMatrix affineMatrix) {
        float[] origin = new float[2];
        float[] scaling = new float[2];
        float[] angle = new float[1];

        // decompose fills all three arrays, but only the angle is used, with its sign flipped.
        affineMatrix.decompose(origin, scaling, angle);
        return -angle[0];
    }

}
