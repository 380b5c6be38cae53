package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class ClipPath extends ElementBase {
    public MathValueElement style;
    public GroupedStyleElement record;

    public ClipPath(int id, int ns) {
        super(id, ns);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 e) {
        switch (ns) {
            case 16:
                switch (id) {
                    case 662:
                        this.setStyle((MathValueElement) e);
                        return;

                    case 577:
                        this.setRecord((GroupedStyleElement) e);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, e);
    }

    public void setRecord(GroupedStyleElement record) {
        this.record = record;
    }

    public void setStyle(MathValueElement style) {
        this.style = style;
    }

    /**
     * As the clip that the older renderers draw with, the clip path holds regions (paths, each with
     * its own transform) that clip in turn.
     */
    private Vector regions = new Vector();

    /** A copy whose paths are its own, so transforming the copy leaves this clip as it is. */
    @Override
    public ClipPath clone() {
        ClipPath copy = new ClipPath(this.namespaceId, this.elementType);
        copy.style = this.style;
        copy.record = this.record;
        for (Object region : this.regions) {
            copy.regions.add(region instanceof VectorPath ? new VectorPath((VectorPath) region) : region);
        }
        return copy;
    }

    /** Applies m to every path of the clip, after the path's own transform. */
    public void transform(AffineMatrix m) {
        for (Object region : this.regions) {
            if (region instanceof VectorPath) {
                VectorPath path = (VectorPath) region;
                AffineMatrix t = new AffineMatrix(m);
                if (path.getTransform() != null) {
                    t.concatenate(path.getTransform());
                }
                path.setTransform(t);
            }
        }
    }

    public ClipPath() {
        this(0, 0);
    }

    /** A clip to the path. */
    public ClipPath(VectorPath path) {
        this();
        this.regions.add(path);
    }

    public void add(Object region) {
        this.regions.add(region);
    }

    public Iterator iterator() {
        return this.regions.iterator();
    }

    public boolean isEmpty() {
        return this.regions.isEmpty();
    }

    /** The older canvas's name for transform. */
    public void applyTransform(AffineMatrix m) {
        transform(m);
    }
}
