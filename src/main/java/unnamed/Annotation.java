package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Region;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Wrapper class to represent annotation dictionaries.  An Annotation is an object associated with a page
 * and normally rendered as a graphical marker on the page.  Annotations are often interactive in the context
 * of a viewer.  Certain annotations can serve as markup rather then interacting with the user.
 */
public class Annotation extends PdfDictionary {

    protected RgbColor2 color;
    /**
     * One paint is shared by every draw; drawBorder and drawHighlight set its colour, and it keeps
     * the last colour set.
     */
    private PaintStyle borderPaint = new PaintStyle();
    protected AnnotationBorder borderStyle;

    /**
     * Creates an Annotation instance with a shared ContextStore and SyncHashTable.
     *
     * @param catalog
     * @param colorProfile The base dictionary for the annotation.
     */
    public Annotation(ContextStore catalog, SyncHashTable colorProfile) {
        super(catalog, colorProfile);

        // if there is a BS (border style) we need to deal with the annotation border around pixels within the rect
        SyncHashTable borderStyleDict = (SyncHashTable) getObject("BS");
        if (borderStyleDict != null)
            borderStyle = new AnnotationBorder(library, borderStyleDict);

        // the C entry's first three values, each clamped to 0..1, are the border colour; without them it stays null
        Vector components = (Vector) getObject("C");
        if (components != null && components.size() >= 3)
            color = new RgbColor2(Math.max(0.0F, Math.min(1.0F, ((Number) components.get(0)).floatValue())),
                    Math.max(0.0F, Math.min(1.0F, ((Number) components.get(1)).floatValue())),
                    Math.max(0.0F, Math.min(1.0F, ((Number) components.get(2)).floatValue())));
    }

    private PointRect insetRect(float paramf) {
        // Half the stroke width comes off every side so a stroke centred on the edge stays inside
        // the bounds: width 2 on a 100 by 50 box gives 1, 1, 99, 49.
        paramf /= 2.0f;
        PointRect localPointRect = getNormalizedRect();
        localPointRect.setRect(localPointRect.getMinX() + paramf,
                localPointRect.getMinY() + paramf, localPointRect.getMaxX()
                        - paramf, localPointRect.getMaxY() - paramf);

        return localPointRect;
    }

    /**
     * Factory method for creating Annotation annotation objects given
     * a specific type.  Handed the specific type the method loads the annotation
     * with information specific to the type.  If the type is not found
     * a basic Annotation is returned.
     *
     * @param library the document library shared across all object.
     * @param entries AnotEntries associated with this annotation.
     * @return Annotation annotation.
     */
    public static Annotation create(ContextStore library, SyncHashTable entries) {
        // Only a Subtype of Link gets the subclass; any other or missing Subtype gives a plain
        // Annotation.
        Annotation annotation = null;
        // get the annotation type
        EncodedName subType = (EncodedName) entries
                .get("Subtype");

        // check the value against all known annotation value
        if (subType != null && subType.equals("Link")) {
            // create a new annotation link
            annotation = new RgbColorObject(library, entries);
        }

        // see if no dictionary was founds.
        if (annotation == null) {
            annotation = new Annotation(library, entries);
        }

        return annotation;
    }

    private PointRect getNormalizedRect() {
        PointRect localPointRect = getRect();

        // Moves the rectangle to the origin and keeps its width and height, the space drawing uses
        // after draw translates the matrix.
        localPointRect.setRect(0.0F, 0.0F, localPointRect.right
                        - localPointRect.left,
                localPointRect.bottom - localPointRect.top);

        return localPointRect;
    }

    private boolean isInvisible() {
        // Bit values read from the F entry: 1 invisible, 2 hidden, 8 no zoom, 16 no rotate; a
        // missing F gives whatever getInt returns.
        return (0x1 & getInt("F")) != 0;
    }

    private boolean isHidden() {
        return (0x2 & getInt("F")) != 0;
    }

    private boolean isNoZoom() {
        return (0x8 & getInt("F")) != 0;
    }

    private boolean isNoRotate() {
        return (0x10 & getInt("F")) != 0;
    }

    /**
     * Paints this annotation to the shape specied in the graphics context.
     *
     * @param canvas instance of graphics used to paint the images.
     * @param pageRotation  annotation rotation
     * @param zoom       scale/zoom to use
     * @param mouseOver  whether to paint the highlight instead of the border
     */
    public void draw(Canvas2 canvas, float pageRotation, float zoom,
                     boolean mouseOver) {
        if (shouldDraw()) {
            PointRect localPointRect = getRect();
            // Paired with the final restore; the inner save and restore only bound the clip.
            canvas.save();
            Glyph localFontDescriptor = new Glyph(canvas.getMatrix());
            // Moves the origin to the rectangle's corner so the appearance and border can draw in
            // origin-based coordinates.
            localFontDescriptor.translate(localPointRect.getMinX(),
                    localPointRect.getMinY());

            if (isNoRotate()) {
                // Negating the page rotation cancels it for no-rotate annotations; the empty loops
                // bring it into 0 to 360, so a page rotation of 90 becomes 270.
                for (pageRotation = -pageRotation; pageRotation < 0.0; pageRotation += 360.0) {
                }

                for (; pageRotation > 360.0; pageRotation -= 360.0) {
                }


                if (pageRotation == -0.0) {
                    pageRotation = 0.0f;
                }

                if (pageRotation != 0.0) {
                    float f7 = (float) Math.toRadians(pageRotation);
                    Glyph localFontDescriptor2 = new Glyph();
                    localFontDescriptor2.rotate(f7);

                    // The extra translation keeps the point (0, |height|) in place under the
                    // rotation.
                    PointF localPoint3 = new PointF(0.0F, Math
                            .abs(localPointRect.height()));
                    PointF localPoint4 = localFontDescriptor2.mapPoint(localPoint3,
                            null);
                    localFontDescriptor
                            .translate(localPoint3.x - localPoint4.x,
                                    localPoint3.y - localPoint4.y);
                    localFontDescriptor.rotate(f7);
                }
            }

            if (isNoZoom()) {
                // Only the vertical scale decides whether the zoom is undone, but both scales are
                // removed. The shift keeps the top edge in place: scale 2 and height 50 move by 25
                // before halving.
                float f5 = Math.abs(localFontDescriptor.getScaleY());
                if (f5 != 1.0F) {
                    float f6 = Math.abs(localFontDescriptor.getScaleX());
                    localFontDescriptor
                            .translate(
                                    0.0F,
                                    Math.abs(localPointRect.height())
                                            * ((f5 - 1.0F) / f5));
                    localFontDescriptor.scale(1.0F / f6, 1.0F / f5);
                }

            }
            // Replaces the canvas matrix with the one built above rather than combining them.
            canvas.setMatrix(localFontDescriptor);

            canvas.save();
            // set the clip to be the bounds of the rectangle
            canvas.clipRect(getNormalizedRect(), Region.Op.INTERSECT);

            drawAppearance(canvas);

            canvas.restore();

            if (mouseOver)
                drawHighlight(canvas);
            else
                drawBorder(canvas);

            canvas.restore();
        }
    }

    /**
     * Paints the appearance dictionary's appearance strem.
     *
     * @param g
     */
    protected void drawAppearance(Canvas2 g) {
        // check for appearance dictionary and get the Normal ap stream.
        // this is the most basic paint appearance
        Object AP = getObject("AP");
        if (AP instanceof SyncHashTable) {
            // A multi-state appearance needs AS to pick the stream; without AS, N stays a
            // dictionary and nothing is painted.
            Object N = library.resolveProperty((SyncHashTable) AP, "N");
            // check to see if the Ap is multi-state
            if (N instanceof SyncHashTable) {
                Object AS = getObject("AS");
                if (AS != null) {
                    N = library.resolveProperty((SyncHashTable) N, AS.
                            toString());
                }
            }
            // now that we have the right stream we want to paint
            if (N instanceof FormXObject) {

                FormXObject xForm = (FormXObject) N;

                // init runs before the matrix and bounding box are read.
                xForm.init();

                Glyph matrix = xForm.getMatrix();

                PointRect bbox = matrix.mapRect(xForm.getBBox());

                PointRect rect = getRect();
                // Stretches the mapped box to fill the annotation rectangle: a 200 by 100
                // rectangle over a 100 by 100 box gives sx 2 and sy 1.
                float sx = rect.width() / bbox.width();
                float sy = rect.height() / bbox.height();

                Glyph c = Glyph.createScale(sx, sy);

                c.concatenate(matrix);

                g.concat(c);
                xForm.getForm().paint(g);
            }
        }
    }

    /**
     * Gets the location of the annotation on the PDF page.
     *
     * @return the rectangle from the annotation's "Rect" entry
     */
    public PointRect getRect() {
        return library.getArrayProperty(entries,
                "Rect");
    }

    protected void drawBorder(Canvas2 g) {
        // rgb col value for border
        RgbColor2 c = getColor();
        // A null colour leaves the paint as it was, but every branch below draws only when the
        // colour is non-null.
        if (c != null)
            borderPaint.setColor(c.getRGB());

        // we need to paint the appropriate border style
        AnnotationBorder annotationBorder = getBorderStyle();
        if (annotationBorder != null) {
            // get the width of the border
            float width = annotationBorder.getStrokeWidth();

            // A border width of zero or less draws nothing.
            if (width > 0) {
                // take inset in the rect so that the border fits inside the bounds.
                PointRect strokeRect = insetRect(width);
                if (annotationBorder.isSolid()) {
                    if (c != null) {
                        g.drawRect(strokeRect, borderPaint);
                    }
                } else if (annotationBorder.isDashed()) {
                    if (c != null) {
                        g.drawRect(strokeRect, borderPaint);
                    }
                } else if (annotationBorder.isBeveled()) {
                    if (c != null) {
                        // Bevel lines use the full rectangle with fixed one- and two-unit offsets,
                        // not the stroke inset. The maxY and minX edges get light greys, the minY
                        // and maxX edges dark grey and black.
                        PointRect strokeRect2 = getNormalizedRect();
                        borderPaint.setColor(Color.GRAY);
                        // PointRect arguments are read back as left, top, right and bottom, so
                        // each one is a line from (left, top) to (right, bottom).
                        PointRect lightGrey1 = new PointRect(strokeRect2.getMinX() + 1, strokeRect2.getMaxY() - 1, strokeRect2.getMaxX() - 2, strokeRect2.getMaxY() - 1);
                        g.drawLine(lightGrey1.left, lightGrey1.top, lightGrey1.right, lightGrey1.bottom, borderPaint);
                        lightGrey1 = new PointRect(strokeRect2.getMinX() + 1, strokeRect2.getMinY() + 2, strokeRect2.getMinX() + 1, strokeRect2.getMaxY() - 1);
                        g.drawLine(lightGrey1.left, lightGrey1.top, lightGrey1.right, lightGrey1.bottom, borderPaint);
                        borderPaint.setColor(Color.LTGRAY);
                        lightGrey1 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMaxY() - 2, strokeRect2.getMaxX() - 3, strokeRect2.getMaxY() - 2);
                        g.drawLine(lightGrey1.left, lightGrey1.top, lightGrey1.right, lightGrey1.bottom, borderPaint);
                        lightGrey1 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMinY() + 3, strokeRect2.getMinX() + 2, strokeRect2.getMaxY() - 2);
                        g.drawLine(lightGrey1.left, lightGrey1.top, lightGrey1.right, lightGrey1.bottom, borderPaint);
                        borderPaint.setColor(Color.DKGRAY);
                        PointRect drakGrey1 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMinY() + 2, strokeRect2.getMaxX() - 2, strokeRect2.getMinY() + 2);
                        g.drawLine(drakGrey1.left, drakGrey1.top, drakGrey1.right, drakGrey1.bottom, borderPaint);
                        drakGrey1 = new PointRect(strokeRect2.getMaxX() - 2, strokeRect2.getMinY() + 2, strokeRect2.getMaxX() - 2, strokeRect2.getMaxY() - 2);
                        g.drawLine(drakGrey1.left, drakGrey1.top, drakGrey1.right, drakGrey1.bottom, borderPaint);
                        borderPaint.setColor(Color.BLACK);
                        drakGrey1 = new PointRect(strokeRect2.getMinX() + 1, strokeRect2.getMinY() + 1, strokeRect2.getMaxX() - 1, strokeRect2.getMinY() + 1);
                        g.drawLine(drakGrey1.left, drakGrey1.top, drakGrey1.right, drakGrey1.bottom, borderPaint);
                        drakGrey1 = new PointRect(strokeRect2.getMaxX() - 1, strokeRect2.getMinY() + 1, strokeRect2.getMaxX() - 1, strokeRect2.getMaxY() - 1);
                        g.drawLine(drakGrey1.left, drakGrey1.top, drakGrey1.right, drakGrey1.bottom, borderPaint);
                    }
                } else if (annotationBorder.isInset()) {
                    if (c != null) {
                        // Inset mirrors the bevel: the maxY and minX edges get black and dark
                        // grey, the minY and maxX edges light grey and grey.
                        PointRect strokeRect2 = getNormalizedRect();
                        borderPaint.setColor(Color.BLACK);
                        PointRect lightGrey2 = new PointRect(strokeRect2.getMinX() + 1, strokeRect2.getMaxY() - 1, strokeRect2.getMaxX() - 1, strokeRect2.getMaxY() - 1);
                        g.drawLine(lightGrey2.left, lightGrey2.top, lightGrey2.right, lightGrey2.bottom, borderPaint);
                        lightGrey2 = new PointRect(strokeRect2.getMinX() + 1, strokeRect2.getMinY() + 1, strokeRect2.getMinX() + 1, strokeRect2.getMaxY() - 1);
                        g.drawLine(lightGrey2.left, lightGrey2.top, lightGrey2.right, lightGrey2.bottom, borderPaint);
                        borderPaint.setColor(Color.DKGRAY);
                        lightGrey2 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMaxY() - 2, strokeRect2.getMaxX() - 2, strokeRect2.getMaxY() - 2);
                        g.drawLine(lightGrey2.left, lightGrey2.top, lightGrey2.right, lightGrey2.bottom, borderPaint);
                        lightGrey2 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMinY() + 2, strokeRect2.getMinX() + 2, strokeRect2.getMaxY() - 2);
                        g.drawLine(lightGrey2.left, lightGrey2.top, lightGrey2.right, lightGrey2.bottom, borderPaint);

                        borderPaint.setColor(Color.LTGRAY);
                        PointRect drakGrey2 = new PointRect(strokeRect2.getMinX() + 3, strokeRect2.getMinY() + 2, strokeRect2.getMaxX() - 2, strokeRect2.getMinY() + 2);
                        g.drawLine(drakGrey2.left, drakGrey2.top, drakGrey2.right, drakGrey2.bottom, borderPaint);
                        drakGrey2 = new PointRect(strokeRect2.getMaxX() - 2, strokeRect2.getMinY() + 2, strokeRect2.getMaxX() - 2, strokeRect2.getMaxY() - 3);
                        g.drawLine(drakGrey2.left, drakGrey2.top, drakGrey2.right, drakGrey2.bottom, borderPaint);
                        borderPaint.setColor(Color.GRAY);
                        drakGrey2 = new PointRect(strokeRect2.getMinX() + 2, strokeRect2.getMinY() + 1, strokeRect2.getMaxX() - 1, strokeRect2.getMinY() + 1);
                        g.drawLine(drakGrey2.left, drakGrey2.top, drakGrey2.right, drakGrey2.bottom, borderPaint);
                        drakGrey2 = new PointRect(strokeRect2.getMaxX() - 1, strokeRect2.getMinY() + 1, strokeRect2.getMaxX() - 1, strokeRect2.getMaxY() - 2);
                        g.drawLine(drakGrey2.left, drakGrey2.top, drakGrey2.right, drakGrey2.bottom, borderPaint);
                    }
                } else if (annotationBorder.isUnderline()) {
                    if (c != null) {
                        // The underline runs along the minY edge of the inset rectangle.
                        PointRect underline = new PointRect(strokeRect.getMinX(), strokeRect.getMinY(), strokeRect.getMaxX(), strokeRect.getMinY());
                        g.drawLine(underline.left, underline.top, underline.right, underline.bottom, borderPaint);
                    }
                }
            }

        } else {
            // Without BS, the Border array is read as horizontal radius, vertical radius, width
            // and optional dash; the width defaults to 1, and a number in the fourth slot sets it
            // to 0 so nothing is drawn.
            Vector lineStyle = (Vector) getObject("Border");
            if (lineStyle != null) {
                if (c != null) {
                    float lineWidth = 1.0f;
                    float radiusH = 0.0f;
                    float radiusV = 0.0f;
                    float[] dash = null;

                    if (lineStyle.size() >= 1) {
                        Number n = (Number) lineStyle.get(0);
                        radiusH = n.floatValue();
                    }

                    if (lineStyle.size() >= 2) {
                        Number n = (Number) lineStyle.get(1);
                        radiusV = n.floatValue();
                    }

                    if (lineStyle.size() >= 3) {
                        Number n = (Number) lineStyle.get(2);
                        lineWidth = n.floatValue();
                    }

                    if (lineStyle.size() >= 4) {
                        Object o = lineStyle.get(3);
                        if (o instanceof Number) {
                            lineWidth = 0.0f;
                        } else if (o instanceof Vector) {
                            // Every dash element must be a Number or the cast fails.
                            Vector v = (Vector) lineStyle.get(3);
                            int l = v.size();
                            dash = new float[l];
                            for (int p = 0; p < l; p++) {
                                Object o1 = v.get(p);
                                Number n = (Number) o1;
                                dash[p] = n.floatValue();
                            }
                        }
                    }

                    if (lineWidth > 0.0f) {
                        PointRect pdfRect = insetRect(lineWidth);

                        PointRect adjCRect = new PointRect(pdfRect.x, pdfRect.y, pdfRect.width(), pdfRect.height());

                        new PageLayout2(lineWidth, LineCap.BUTT,
                                LineJoin2.MITER, 10.0f, dash, 0.0f);

                        g.drawRoundRect(adjCRect, radiusH, radiusV, borderPaint);
                    }
                }
            } else {
                // With neither BS nor Border, a one-unit rectangle is drawn, inset half a unit.
                if (c != null) {
                    PointRect bbox = insetRect(1.0f);
                    g.drawRect(bbox, borderPaint);
                }
            }
        }
    }

    /**
     * Gets the annotation border style used to paint the border around
     * annotation rectangles.  The returned object is a convence wrapper class
     * for easy access to the border style elements.
     *
     * @return annotation border, null if no border is defined
     */
    public AnnotationBorder getBorderStyle() {
        return borderStyle;
    }

    /**
     * The color of the annotation.
     * If not set null is returned.
     *
     * @return RgbColor fill color, null if no color was found.
     */
    public RgbColor2 getColor() {
        return color;
    }


    /**
     * Paint the mouse over highlight state.
     * We paint the border a solid line
     *
     * @param g Grahpcis context to pain hilight on
     */
    protected void drawHighlight(Canvas2 g) {
        // adjust rect so it's inset the size of border line
        PointRect strokeRect = insetRect(1.0f);
        // paint hightlight in solid lines
        borderPaint.setColor(Color.BLACK);
        // The highlight ignores border style and leaves the shared paint black.
        g.drawRect(strokeRect, borderPaint);
    }

    /**
     * Tests if the link should be drawn based on the state of the visable and noview flags.
     *
     * @return true if the link should be drawn false otherwise.
     */
    protected boolean shouldDraw() {
        // Hidden annotations are never drawn; invisible ones are skipped when printable, which
        // this class always is.
        boolean result = true;
        if (isHidden())
            result = false;

        else if (isInvisible() && isPrintable())
            result = false;

        return result;
    }


    /**
     * Tells whether the annotation is printable.
     *
     * @return always true here.
     */
    protected boolean isPrintable() {
        return true;
    }

    /**
     * Return a string representation of the shape.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ANNOTATION= {");
        Enumeration e = entries.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            Object value = entries.get(key);
            buf.append(key.toString());
            buf.append('=');
            if (value == null) {
                buf.append("null");
            } else if (value instanceof TextSource2) {
                buf.append(((TextSource2) value)
                        .describe(library.rootNode));
            } else {
                buf.append(value.toString());
            }
            buf.append(',');
        }
        buf.append('}');

        if (getListener() != null)
            buf.append("  ").append(getListener());

        // Drops characters outside 32 to 126; walking backwards keeps unvisited indexes valid
        // after each deletion.
        for (int i = buf.length() - 1; i >= 0; i--) {
            char ch = buf.charAt(i);
            if (ch < 32 || ch >= 127)
                buf.deleteCharAt(i);
        }
        return buf.toString();
    }

}
