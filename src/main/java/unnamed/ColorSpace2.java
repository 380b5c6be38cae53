/*
 * Base of the PDF colour spaces: the document that resolves their entries, the count of
 * components and the conversion of components to an RGB colour. parseColorSpace builds a colour
 * space from a name or an array such as [/Indexed base hival lookup].
 */
package unnamed;

import java.util.Vector;

public abstract class ColorSpace2 {
    protected ColorSpace evaluator;
    protected ContextStore contextStore;
    protected SyncHashTable entries;
    protected boolean initialized;

    protected ColorSpace2(ColorSpace evaluator, SyncHashTable entries) {
        this.evaluator = evaluator;
        this.entries = entries;
    }

    protected ColorSpace2(ContextStore contextStore, SyncHashTable entries) {
        this.contextStore = contextStore;
        this.entries = entries;
    }

    public abstract int getNumComponents();

    public abstract RgbColor toColor(float[] components);

    public void init() {
    }

    /**
     * Scales raw samples to fractions of the largest sample value; rawOutput and out have one
     * slot per component.
     */
    public void normalize(int[] rawOutput, float[] out, float maxValue) {
        for (int i = 0; i < rawOutput.length && i < out.length; i++) {
            out[i] = rawOutput[i] / maxValue;
        }
    }

    /**
     * Components are kept last to first; this gives a reversed copy.
     */
    public static float[] adjustComponents(float[] components) {
        float[] out = new float[components.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = components[components.length - 1 - i];
        }
        return out;
    }

    /**
     * Reverses the samples in place.
     */
    public static void adjustComponents(int[] components) {
        for (int i = 0, j = components.length - 1; i < j; i++, j--) {
            int t = components[i];
            components[i] = components[j];
            components[j] = t;
        }
    }

    /**
     * A reference is resolved first. Names give the device spaces and Pattern; arrays give
     * CalRGB, Lab, Indexed and Pattern spaces. Anything else gives null.
     */
    public static ColorSpace2 parseColorSpace(ColorSpace ctx, Object o) {
        if (o instanceof CellRef2) {
            o = ctx.resolve((CellRef2) o);
        }
        if (o instanceof EscapedName) {
            String name = ((EscapedName) o).getName();
            if (name.equals("DeviceCMYK") || name.equals("CMYK")) {
                return new CmykColorSpace(ctx, null);
            }
            if (name.equals("DeviceRGB") || name.equals("RGB")) {
                return new RgbColorSpace((ContextStore) null, null);
            }
            if (name.equals("DeviceGray") || name.equals("G")) {
                return new GrayColorSpace((ContextStore) null, null);
            }
            if (name.equals("Pattern")) {
                return new DelegatingColorSpace(ctx, null);
            }
            return null;
        }
        if (o instanceof Vector && !((Vector) o).isEmpty()) {
            Vector v = (Vector) o;
            String name = v.elementAt(0).toString();
            Object second = v.size() > 1 ? ctx.resolveValue(v.elementAt(1)) : null;
            SyncHashTable dict = second instanceof SyncHashTable ? (SyncHashTable) second : new SyncHashTable();
            if (name.equals("Indexed") || name.equals("I")) {
                return new IndexedColorSpace(ctx, null, v);
            }
            if (name.equals("CalRGB")) {
                return new CalRgbColorSpace(ctx, dict);
            }
            if (name.equals("Lab")) {
                return new CieLabColorSpace(ctx, dict);
            }
            if (name.equals("Pattern")) {
                DelegatingColorSpace pattern = new DelegatingColorSpace(ctx, null);
                if (v.size() > 1) {
                    pattern.setUnderlying(parseColorSpace(ctx, v.elementAt(1)));
                }
                return pattern;
            }
            return parseColorSpace(ctx, v.elementAt(0));
        }
        return null;
    }

    /**
     * The same for a document read through a ContextStore: a reference is resolved, names give
     * the device spaces and Pattern, arrays give ICCBased, Lab, CalRGB, CalGray, Separation,
     * DeviceN and Pattern spaces. Anything else gives null.
     */
    public static ColorSpace2 resolveColorSpace(ContextStore library, Object o) {
        o = library.resolveIfReference(o);
        if (o instanceof EncodedName) {
            String name = ((EncodedName) o).getName();
            if (name.equals("DeviceGray") || name.equals("G")) {
                return new GrayColorSpace(library, null);
            }
            if (name.equals("DeviceRGB") || name.equals("RGB")) {
                return new RgbColorSpace(library, null);
            }
            if (name.equals("DeviceCMYK") || name.equals("CMYK")) {
                return new CmykColorSpace(library, null);
            }
            if (name.equals("Pattern")) {
                return new CompositePaint(library, null);
            }
            return null;
        }
        if (o instanceof Vector && !((Vector) o).isEmpty()) {
            Vector v = (Vector) o;
            String name = v.elementAt(0).toString();
            Object first = v.size() > 1 ? v.elementAt(1) : null;
            Object resolved = library.resolveIfReference(first);
            SyncHashTable dict = resolved instanceof SyncHashTable ? (SyncHashTable) resolved : null;
            if (name.equals("ICCBased")) {
                if (first instanceof IntPair) {
                    return library.getWrapper((IntPair) first);
                }
                return resolved instanceof PdfStream ? new IccBasedColorSpace(library, (PdfStream) resolved) : null;
            }
            if (name.equals("Lab")) {
                return new LabColorSpace(library, dict);
            }
            if (name.equals("CalRGB")) {
                return new RgbColorSpace(library, dict);
            }
            if (name.equals("CalGray")) {
                return new GrayColorSpace(library, dict);
            }
            if (name.equals("Separation") && v.size() > 3) {
                Vector names = new Vector();
                names.add(first);
                return new DeviceNColorSpace(library, null, names, v.elementAt(2), v.elementAt(3), null);
            }
            if (name.equals("DeviceN") && v.size() > 3) {
                return new DeviceNColorSpace(library, null, resolved, v.elementAt(2), v.elementAt(3),
                        v.size() > 4 ? v.elementAt(4) : null);
            }
            if (name.equals("Pattern")) {
                CompositePaint pattern = new CompositePaint(library, null);
                if (first != null) {
                    pattern.setFallback(resolveColorSpace(library, first));
                }
                return pattern;
            }
            return resolveColorSpace(library, v.elementAt(0));
        }
        return null;
    }
}
