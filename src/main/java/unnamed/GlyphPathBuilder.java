/*
 * Turns one character of a font into a drawable glyph shape. The constructor fetches the glyph
 * outline scaled by the inverse of the font's getFlags value. buildGlyph then positions it with
 * the caller's matrix, optionally shears it, and attaches the run's fill, clip and a stroke chosen
 * by createFillPaint. When the font yields no glyph, buildGlyph returns null.
 */
package unnamed;

class GlyphPathBuilder {

    private final VectorPath glyphData;

    GlyphPathBuilder(PathFont font, char character) {
        int code = font.getGlyphIndex(character);
        // A getFlags value of 1000 gives a scale of 0.001.
        float scalingFactor = 1f / font.getFlags();
        ClipStream glyphModel = font.createGlyph(code, scalingFactor);
        this.glyphData = (glyphModel != null ? glyphModel.getPath() : null);
    }

    /**
     * Returns null when the run has no stroke and the outline case does not apply.
     */
    private StrokeAttributes createFillPaint(TextRunItem apt, SkewSettings glyphStyle) {
        final StrokeAttributes stroke = apt.getStroke();
        final FillPaint fillPaint = apt.getFill();
        // The style's offset serves as the outline width; no style means width 0.
        final float strokeWeight = (glyphStyle != null? glyphStyle.getOffset(): 0f);
        StrokeStyle style;

        if (fillPaint != null && fillPaint.getPaintType() == 0
                && stroke == null && strokeWeight != 0f) {

            // no stroke of its own but a stroke weight given:
            // outline the glyph with the fill paint
            style = new StrokeStyle();
            style.setWidth(strokeWeight);
            style.setPaint(apt.getFill());
        } else {
            style = createStrokePaint(apt);
        }
        return style;
    }

    /**
     * Only a nonzero angle shears; the translation is set aside and restored so the shear slants
     * the outline without moving its origin.
     */
    private void applyTransform(AffineMatrix matrix, SkewSettings glyphStyle) {
        int variant = (glyphStyle != null? glyphStyle.getAngle(): 0);
        if (variant != 0) {
            //shears the glyph, keeping the translation
            float boldness = matrix.m02;
            float toEdge = matrix.m12;
            // With a tangent of 0.2 the shear factor is -0.2.
            AffineMatrix transformOne = new AffineMatrix(1, 0, -glyphStyle.getTangent(), 1, 0, 0);
            matrix.m12 = 0.0F;
            matrix.m02 = 0.0F;
            matrix.concatenate(transformOne);
            matrix.m02 = boldness;
            matrix.m12 = toEdge;
        }
    }

    private StrokeStyle createStrokePaint(TextRunItem apt) {
        final StrokeAttributes stroke = apt.getStroke();
        StrokeStyle style = null;
        if (stroke != null) {
            style = new StrokeStyle();
            style.setPaint(stroke.getPaint());
            style.setCapIndex(stroke.getCapIndex());
            style.setDashArray(stroke.getDashArray(), stroke.getDashPhase());
            style.setLineJoinIndex(stroke.getLineJoin());
            // The stroke width is the line width divided by the font scale.
            style.setWidth(stroke.getWidth() / apt.getFont().getScale());
        }
        return style;
    }

    public ClipStream buildGlyph(TextRunItem apt, AffineMatrix transform,
                                 float xPos, float scale, SkewSettings glyphStyle) {

        ShapeWrapper g = null;
        if (glyphData != null) {
            // The caller's matrix is changed in place by the translation and any shear.
            transform.translate(xPos, scale, true);
            //applies the glyph skew of the style, if any
            applyTransform(transform, glyphStyle);
            // glyphData is reused across calls and receives the latest transform each time.
            glyphData.setTransform(transform);
            g = new ShapeWrapper(glyphData);
            g.setStroke(apt.getFill());
            ClipPath clipPath = apt.getStyle();
            if (clipPath != null) {
                // The clip is cloned before being mapped to the plot area, so the transform
                // applies to the copy.
                ClipPath c = clipPath.clone();
                c.transform(apt.getPlotArea());
                g.setStyle(c);
            }
            StrokeAttributes s  = createFillPaint(apt, glyphStyle);
            g.setPivot(s);
        }
        return g;
    }
}
