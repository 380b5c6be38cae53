/*
 * The PDF pages' drawing surface: an android Canvas that also takes the document's own paths
 * (ShapePath, Path, ClipRegion), image masks, text through a font strike, span bitmaps and
 * transparency groups, remembers which image indexes were pushed, and records drawing into a
 * Picture between beginRecording and endRecording (glyph procedures of Type 3 fonts).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Canvas2 extends Canvas {
    private final DocumentHost owner;
    private final Set<Integer> images = new HashSet<Integer>();
    private Picture recording;
    private Picture lastRecording;
    private Canvas target;
    private int groupLevel;

    public Canvas2(DocumentHost owner) {
        this.owner = owner;
    }

    public DocumentHost getOwner() {
        return owner;
    }

    /** The canvas that drawing goes to: the recording while one is open, else this one. */
    private Canvas out() {
        return target != null ? target : this;
    }

    public static Matrix toAndroidMatrix(Matrix m) {
        return m == null ? new Matrix() : new Matrix(m);
    }

    /** The nine values of the matrix, as the native font query takes them. */
    public static float[] toNativeMatrix(Matrix m) {
        float[] values = new float[9];
        (m == null ? new Matrix() : m).getValues(values);
        return values;
    }

    /** The document path as an android path, segment by segment. */
    static android.graphics.Path toAndroidPath(Path p) {
        android.graphics.Path out = new android.graphics.Path();
        if (p == null) {
            return out;
        }
        out.setFillType(p.getFillType() == 0 ? android.graphics.Path.FillType.EVEN_ODD
                : android.graphics.Path.FillType.WINDING);
        try {
            p.prepareRead();
            float[] c = p.getCoords();
            float x = 0, y = 0;
            for (byte cmd = p.nextCommand(); cmd != 10; cmd = p.nextCommand()) {
                int o = p.getOffset();
                switch (cmd) {
                    case 0: x = c[o]; y = c[o + 1]; out.moveTo(x, y); break;
                    case 1: out.close(); break;
                    case 2: x = c[o]; y = c[o + 1]; out.lineTo(x, y); break;
                    case 3: x = c[o]; out.lineTo(x, y); break;
                    case 4: y = c[o]; out.lineTo(x, y); break;
                    case 5: out.cubicTo(c[o], c[o + 1], c[o + 2], c[o + 3], c[o + 4], c[o + 5]);
                        x = c[o + 4]; y = c[o + 5]; break;
                    case 6: case 7: out.quadTo(c[o], c[o + 1], c[o + 2], c[o + 3]);
                        x = c[o + 2]; y = c[o + 3]; break;
                    case 8: x = c[o + 5]; y = c[o + 6]; out.lineTo(x, y); break;
                    default: break;
                }
            }
        } catch (PathStateException e) {
            Log.logException(e);
        }
        Matrix2D t = p.getTransform();
        if (t != null) {
            Matrix m = new Matrix();
            m.setValues(new float[] {(float) t.m00, (float) t.m01, (float) t.m02,
                    (float) t.m10, (float) t.m11, (float) t.m12, 0, 0, 1});
            out.transform(m);
        }
        return out;
    }

    public void pushImage(int index) {
        images.add(index);
    }

    public boolean hasImage(int index) {
        return images.contains(index);
    }

    public void drawPath(ShapePath path, PaintStyle paint) {
        if (path != null && path.pathShape != null) {
            out().drawPath(toAndroidPath(path.pathShape.getBounds()), paint);
        }
    }

    public void applyClip(ClipRegion region, Region.Op op) {
        android.graphics.Path clip = new android.graphics.Path();
        for (Iterator it = region.iterator(); it.hasNext();) {
            Object shape = it.next();
            if (shape instanceof Path) {
                clip.addPath(toAndroidPath((Path) shape));
            } else if (shape instanceof BoundingBox) {
                BoundingBox b = (BoundingBox) shape;
                clip.addRect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom(),
                        android.graphics.Path.Direction.CW);
            }
        }
        out().clipPath(clip, op);
    }

    /** A null rectangle leaves the clip as it is (the state saved around it restores it). */
    @Override
    public boolean clipRect(RectF rect, Region.Op op) {
        if (rect == null) {
            return true;
        }
        return target != null ? target.clipRect(rect, op) : super.clipRect(rect, op);
    }

    /** An image mask: its path filled with its colour. */
    public void drawImage(ImageItem item, int x, int y, PaintStyle paint) {
        int color = paint.getColor();
        paint.setColor(item.getColor());
        Canvas c = out();
        c.save();
        c.translate(x, y);
        c.drawPath(toAndroidPath(item.getPath()), paint);
        c.restore();
        paint.setColor(color);
    }

    public void clearMatrix() {
        out().setMatrix(new Matrix());
    }

    public void applyTransform(Matrix m) {
        out().setMatrix(m);
    }

    public void beginGroup() {
        out().saveLayer(null, null);
        groupLevel++;
    }

    public void endGroup() {
        if (groupLevel > 0) {
            groupLevel--;
            out().restore();
        }
    }

    /** Draws a rendered span bitmap at x, y, scaled down by scale. */
    public void drawSpan(int x, int y, Bitmap span, float scale) {
        if (span == null) {
            return;
        }
        Canvas c = out();
        c.save();
        c.translate(x, y);
        if (scale != 0 && scale != 1) {
            c.scale(1 / scale, 1 / scale);
        }
        c.drawBitmap(span, 0, 0, null);
        c.restore();
    }

    public void beginRecording() {
        recording = new Picture();
        target = recording.beginRecording(4096, 4096);
    }

    public void endRecording() {
        if (recording != null) {
            recording.endRecording();
            lastRecording = recording;
            recording = null;
            target = null;
        }
    }

    public Picture getRecording() {
        return lastRecording;
    }

    public void resetRecording() {
        lastRecording = null;
    }

    /** Text render mode 3 draws nothing, 1 strokes the outlines, the others fill. */
    public void drawString(String text, float x, float y, PaintStyle paint, FontFile strike, int mode, RgbColor2 color) {
        if (mode == 3 || text == null) {
            return;
        }
        Paint.Style style = paint.getStyle();
        paint.setStyle(mode == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
        if (color != null) {
            paint.setColor(color.getRGB());
        }
        out().drawText(text, x, y, paint);
        paint.setStyle(style);
    }

    @Override
    public void setMatrix(Matrix m) {
        if (target != null) {
            target.setMatrix(m);
        } else {
            super.setMatrix(m);
        }
    }

    @Override
    public void concat(Matrix m) {
        if (target != null) {
            target.concat(m);
        } else {
            super.concat(m);
        }
    }

    @Override
    public void scale(float sx, float sy) {
        if (target != null) {
            target.scale(sx, sy);
        } else {
            super.scale(sx, sy);
        }
    }
}
