/*
 * Interprets a PDF content stream into a DisplayList: the path operators (m l c v y h re), the
 * painting operators (f F f* S s B B* b b* n), the matrix (cm) and the saved states (q Q), the
 * fill and stroke colours (g G rg RG k K, and cs CS sc SC scn SCN in the device spaces and those
 * that the resources name) and the line settings (w J j M). Text, images, shadings, marked content
 * and clipping are read past without drawing; the data of an inline image is skipped.
 */
package unnamed;

import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;
import java.util.Vector;

public class ContentParser {
    /** The part of the graphics state that q saves and Q restores. */
    private static final class State implements Cloneable {
        Glyph ctm = new Glyph();
        ColorSpace2 fillSpace;
        ColorSpace2 strokeSpace;
        int fill = 0xff000000;
        int stroke = 0xff000000;
        float width = 1f;
        Paint.Cap cap = Paint.Cap.BUTT;
        Paint.Join join = Paint.Join.MITER;
        float miter = 10f;

        State copy() {
            try {
                State s = (State) clone();
                s.ctm = new Glyph(ctm);
                return s;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final ContextStore library;
    private final DictRef resources;
    private GraphicsState3 fonts;

    public ContentParser(ContextStore library, DictRef resources) {
        this.library = library;
        this.resources = resources;
    }

    /**
     * The fonts for the text operators; as text is not drawn, they are only kept.
     */
    public void setFonts(GraphicsState3 fonts) {
        this.fonts = fonts;
    }

    /**
     * Reads the whole stream. For each painted path the list holds the step to the matrix that it
     * was painted under, the path, and its colour (with the line settings when stroked) before a
     * fill or stroke marker. The flag is the caller's and changes nothing here.
     */
    public DisplayList parse(InputStream in, boolean flag) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        byte[] bytes = buf.toByteArray();
        SeekableByteArrayInput data = new SeekableByteArrayInput(bytes);
        Tokenizer tokens = new Tokenizer(data);

        DisplayList list = new DisplayList();
        Stack saved = new Stack();
        State gs = new State();
        Glyph listedMatrix = new Glyph();
        GlyphPath path = null;
        float cx = 0, cy = 0, sx = 0, sy = 0;
        Vector operands = new Vector();

        Object token;
        while ((token = tokens.readToken(64)) != null) {
            if (!(token instanceof Tokenizer.Keyword)) {
                operands.add(token);
                continue;
            }
            String op = token.toString();
            if (op.equals("[")) {
                operands.add(readArray(tokens));
                continue;
            }
            if (op.equals("<<")) {
                skipDictionary(tokens);
                continue;
            }
            float[] v = numbers(operands);
            if (op.equals("q")) {
                saved.push(gs.copy());
            } else if (op.equals("Q")) {
                if (!saved.isEmpty()) {
                    gs = (State) saved.pop();
                }
            } else if (op.equals("cm") && v.length == 6) {
                gs.ctm.concatenate(new Glyph(v));
            } else if (op.equals("m") && v.length == 2) {
                if (path == null) {
                    path = new GlyphPath();
                }
                path.moveTo(sx = cx = v[0], sy = cy = v[1]);
            } else if (path != null && op.equals("l") && v.length == 2) {
                path.lineTo(cx = v[0], cy = v[1]);
            } else if (path != null && op.equals("c") && v.length == 6) {
                path.curveTo(v[0], v[1], v[2], v[3], cx = v[4], cy = v[5]);
            } else if (path != null && op.equals("v") && v.length == 4) {
                path.curveTo(cx, cy, v[0], v[1], cx = v[2], cy = v[3]);
            } else if (path != null && op.equals("y") && v.length == 4) {
                path.curveTo(v[0], v[1], cx = v[2], cy = v[3], v[2], v[3]);
            } else if (path != null && op.equals("h")) {
                path.closePath();
                cx = sx;
                cy = sy;
            } else if (op.equals("re") && v.length == 4) {
                if (path == null) {
                    path = new GlyphPath();
                }
                path.moveTo(sx = cx = v[0], sy = cy = v[1]);
                path.lineTo(v[0] + v[2], v[1]);
                path.lineTo(v[0] + v[2], v[1] + v[3]);
                path.lineTo(v[0], v[1] + v[3]);
                path.closePath();
            } else if (" f F f* S s B B* b b* n ".contains(" " + op + " ")) {
                boolean fill = !op.equals("S") && !op.equals("s") && !op.equals("n");
                boolean stroke = op.startsWith("S") || op.startsWith("s") || op.startsWith("B")
                        || op.startsWith("b");
                if (path != null && !path.isEmpty() && (fill || stroke)) {
                    if (op.startsWith("s") || op.startsWith("b")) {
                        path.closePath();
                    }
                    // Even-odd for the starred operators, non-zero winding for the others.
                    path.getBounds().setFillType((byte) (op.endsWith("*") ? 0 : 1));
                    if (!gs.ctm.equals(listedMatrix)) {
                        // Matrix items concatenate on replay, so the list gets the step from the
                        // matrix that it stands at to the current one.
                        Glyph step = new Glyph();
                        if (listedMatrix.invert(step)) {
                            step.concatenate(gs.ctm);
                            list.add(step);
                            listedMatrix = new Glyph(gs.ctm);
                        }
                    }
                    ShapePath shape = new ShapePath((PageGraphicsState) null);
                    shape.pathShape = path;
                    list.add(shape);
                    if (fill) {
                        list.add(new RgbColor(gs.fill));
                        list.addFill();
                    }
                    if (stroke) {
                        list.add(new PaintSettings(gs.cap, gs.join, gs.miter, gs.width));
                        list.add(new RgbColor(gs.stroke));
                        list.addStroke();
                    }
                }
                path = null;
            } else if (op.equals("g") || op.equals("rg") || op.equals("k")) {
                gs.fillSpace = deviceSpace(op.equals("g") ? "DeviceGray"
                        : op.equals("rg") ? "DeviceRGB" : "DeviceCMYK");
                gs.fill = toRgb(gs.fillSpace, v, gs.fill);
            } else if (op.equals("G") || op.equals("RG") || op.equals("K")) {
                gs.strokeSpace = deviceSpace(op.equals("G") ? "DeviceGray"
                        : op.equals("RG") ? "DeviceRGB" : "DeviceCMYK");
                gs.stroke = toRgb(gs.strokeSpace, v, gs.stroke);
            } else if (op.equals("cs") && operands.size() == 1) {
                gs.fillSpace = namedSpace(operands.elementAt(0));
                gs.fill = 0xff000000;
            } else if (op.equals("CS") && operands.size() == 1) {
                gs.strokeSpace = namedSpace(operands.elementAt(0));
                gs.stroke = 0xff000000;
            } else if (op.equals("sc") || op.equals("scn")) {
                gs.fill = toRgb(gs.fillSpace, v, gs.fill);
            } else if (op.equals("SC") || op.equals("SCN")) {
                gs.stroke = toRgb(gs.strokeSpace, v, gs.stroke);
            } else if (op.equals("w") && v.length == 1) {
                gs.width = v[0];
            } else if (op.equals("J") && v.length == 1) {
                gs.cap = v[0] == 1 ? Paint.Cap.ROUND : v[0] == 2 ? Paint.Cap.SQUARE
                        : Paint.Cap.BUTT;
            } else if (op.equals("j") && v.length == 1) {
                gs.join = v[0] == 1 ? Paint.Join.ROUND : v[0] == 2 ? Paint.Join.BEVEL
                        : Paint.Join.MITER;
            } else if (op.equals("M") && v.length == 1) {
                gs.miter = v[0];
            } else if (op.equals("ID")) {
                // The data starts after the one white-space character that ends ID and runs to an
                // EI between white space.
                int i = (int) data.getPosition();
                while (i + 1 < bytes.length && !(bytes[i] == 'E' && bytes[i + 1] == 'I'
                        && Tokenizer.isWhitespace((char) bytes[i - 1]) && (i + 2 == bytes.length
                        || Tokenizer.isWhitespace((char) bytes[i + 2])))) {
                    i++;
                }
                data.seekTo(Math.min(i + 2, bytes.length));
            }
            operands.clear();
        }
        return list;
    }

    /** The operands when all are numbers; else none, so that no operator takes them. */
    private static float[] numbers(Vector operands) {
        float[] v = new float[operands.size()];
        for (int i = 0; i < v.length; i++) {
            Object o = operands.elementAt(i);
            if (!(o instanceof Number)) {
                return new float[0];
            }
            v[i] = ((Number) o).floatValue();
        }
        return v;
    }

    private static Vector readArray(Tokenizer tokens) throws IOException {
        Vector array = new Vector();
        Object t;
        while ((t = tokens.readToken(64)) != null && !"]".equals(keyword(t))) {
            array.add("[".equals(keyword(t)) ? readArray(tokens) : t);
        }
        return array;
    }

    private static void skipDictionary(Tokenizer tokens) throws IOException {
        Object t;
        while ((t = tokens.readToken(64)) != null && !">>".equals(keyword(t))) {
            if ("<<".equals(keyword(t))) {
                skipDictionary(tokens);
            }
        }
    }

    private static String keyword(Object token) {
        return token instanceof Tokenizer.Keyword ? token.toString() : null;
    }

    private ColorSpace2 deviceSpace(String name) {
        return ColorSpace2.resolveColorSpace(library, new EncodedName(name));
    }

    /**
     * A device space by its name, or the space that the resources' ColorSpace entry gives the
     * name; null when neither knows it.
     */
    private ColorSpace2 namedSpace(Object name) {
        ColorSpace2 space = ColorSpace2.resolveColorSpace(library, name);
        if (space == null && resources != null) {
            // The store may have put a wrapper in place of the dictionary.
            Object spaces = resources.getObject("ColorSpace");
            String key = name.toString();
            Object entry = spaces instanceof PdfDictionary ? ((PdfDictionary) spaces).getObject(key)
                    : spaces instanceof SyncHashTable
                    ? library.resolveProperty((SyncHashTable) spaces, key) : null;
            space = entry != null ? ColorSpace2.resolveColorSpace(library, entry) : null;
        }
        return space;
    }

    /**
     * The colour of the components in the space, which takes them last to first; the colour
     * before when the space is unknown or takes another number of components (a pattern name).
     */
    private static int toRgb(ColorSpace2 space, float[] components, int before) {
        if (space == null || components.length == 0
                || components.length != space.getNumComponents()) {
            return before;
        }
        RgbColor color = space.toColor(ColorSpace2.adjustComponents(components));
        return color != null ? color.getRGB() : before;
    }
}
