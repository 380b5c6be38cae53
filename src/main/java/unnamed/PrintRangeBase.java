/*
 * Describes which numbers are allowed, using an all flag, a name, bounds min and max, and an
 * optional list of Range2 spans. create builds one from a list, createEmpty allows everything from
 * 1 up, and isAllowed tests a number. The two writeTo methods save and restore all fields behind a
 * tagged, versioned header. clone copies the list but shares its Range2 elements.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class PrintRangeBase implements PrintDestination {
    private Vector ranges = null;
    private boolean all = true;
    private String name = "";
    protected int max = Integer.MAX_VALUE;
    protected int min = 1;

    protected PrintRangeBase() {}

    private PrintRangeBase(String id, Vector rangeList) {
        this.name = id;
        this.ranges = rangeList;
        // The list must not be empty, since firstElement and lastElement throw
        // NoSuchElementException on an empty Vector. min comes from the first span's start and max
        // from the last span's length field, so spans are expected in ascending order.
        Range2 first = (Range2)this.ranges.firstElement();
        Range2 last = (Range2)this.ranges.lastElement();
        this.min = first.start;
        this.max = last.length;
        // Only a single span from 1 to Integer.MAX_VALUE counts as all.
        if (this.ranges.size() == 1 && first.start == 1 && first.length == Integer.MAX_VALUE) {
            this.all = true;
            return;
        }
        this.all = false;
    }

    public static PrintDestination create(String id, Vector rangeList) {
        return new PrintRangeBase(id, rangeList);
    }

    public static PrintDestination createEmpty() {
        return new PrintRangeBase();
    }

    @Override
    public final int getPreferencePrefixCount() {
        return this.max;
    }

    @Override
    public final PrintDestination clone() {
        PrintRangeBase dupe = new PrintRangeBase();
        if (this.ranges != null && !this.ranges.isEmpty()) {
            Vector dupeList = new Vector<Range2>(this.ranges.size());
            for (Range2 r : (Vector<Range2>)this.ranges) {
                dupeList.add(r);
            }
            dupe.ranges = dupeList;
        } else {
            dupe.ranges = null;
        }
        dupe.all = this.all;
        dupe.name = this.name;
        dupe.min = this.min;
        dupe.max = this.max;
        return dupe;
    }

    @Override
    public final boolean isAllowed(int value) {
        // With all set, any value at or above min passes without checking max.
        if (this.all && value >= this.min) {
            return true;
        }
        if (value < this.min || value > this.max) {
            return false;
        }
        // With no list, any value between min and max passes.
        if (this.ranges == null || this.ranges.isEmpty()) {
            return true;
        }
        Iterator i = this.ranges.iterator();
        while (i.hasNext()) {
            Range2 r = (Range2)i.next();
            int left = r.start;
            int right = r.length;
            // Returning false at the first span that starts above value relies on the spans being
            // sorted by start. Example with spans 1-3 and 5-8: 4 skips the first span and stops at
            // the second with false, while 6 matches the second.
            if (value < left) {
                return false;
            }
            if (value < left || value > right) continue;
            return true;
        }
        return false;
    }

    @Override
    public final void writeTo(DataWriter edw) throws IOException {
        // The order here must match the reader: header, all, name, min, max, count, then each
        // span.
        Serializer.writeHeader(1347571271, 1, edw);
        edw.writeBoolean(this.all);
        edw.writeNullableString(this.name);
        edw.writeInt(this.min);
        edw.writeInt(this.max);
        if (this.ranges != null) {
            int size = this.ranges.size();
            edw.writeInt(size);
            if (size > 0) {
                for (Range2 r : (Vector<Range2>)this.ranges) {
                    new Span(r.start, r.length).writeTo(edw);
                }
            } else {
                // An empty list writes a second zero after the count of 0. Reading doesn't
                // consume that extra int.
                edw.writeInt(0);
            }
        } else {
            edw.writeInt(0);
        }
    }

    @Override
    public final void writeTo(DataReader dr) throws IOException {
        TagVersion tv = ObjectPersister.readPoint(dr);
        if (tv.tag != 1347571271 || tv.version != 1) {
            Logger2.logInfo("Version tag mismatch");
            throw new IOException();
        }
        this.all = dr.readBoolean();
        this.name = dr.readOptionalString();
        this.min = dr.readInt();
        this.max = dr.readInt();
        int count = dr.readInt();
        // A count of 0 leaves ranges null, so a written empty non-null list reads back as null.
        if (count > 0) {
            this.ranges = new Vector(count);
            for (int i = 0; i < count; ++i) {
                Range2 r = new Range2();
                r.read(dr);
                this.ranges.add(r);
            }
        } else {
            this.ranges = null;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.all;
    }

    @Override
    public final String getKey() {
        return this.name;
    }
}
