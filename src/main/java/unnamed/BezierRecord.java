/*
 * Bezier record that continues the path from the current point: the bounds, the point count and
 * the control and end points, in the order added.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class BezierRecord extends BinarySection {
    private final ArrayList points = new ArrayList();
    private EntryInfo bounds = new EntryInfo();

    public BezierRecord(final int type) {
        super(type);
    }

    public void addPoint(final ParentArchive point) {
        this.points.add(point);
    }

    public void setBounds(final EntryInfo bounds) {
        this.bounds = bounds;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        this.bounds.writeTo(out);
        out.writeInt(this.points.size());
        for (final Iterator it = this.points.iterator(); it.hasNext();) {
            ((ParentArchive) it.next()).write(out);
        }
    }

    @Override
    public long getSize() {
        return 8 + EntryInfo.getSize() + 4 + 8L * this.points.size();
    }
}
