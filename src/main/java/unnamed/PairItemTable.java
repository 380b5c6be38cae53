/*
 * Serializes a header followed by one list of fixed-size records, either Point pairs or ShortPoint
 * items, and reports a byte size for that layout; setHeader must be called before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class PairItemTable extends SizedStruct {

    private Vector pairRecords;
    private Vector itemRecords;
    private ChunkHeader2 header;

    public PairItemTable(int i) {
        super(i);
        pairRecords = new Vector();
        itemRecords = new Vector();
    }

    public void addPairRecord(Point point) {
        pairRecords.add(point);
    }

    public void setHeader(ChunkHeader2 header) {
        this.header = header;
    }

    /**
     * Writes the header, then a record count and every Point if any pairs exist; only when there
     * are none does it write the ShortPoint items, and with both lists empty only the header is
     * written.
     */
    @Override
    public void writeBody(EndianDataWriter endiandatawriter)
        throws IOException {
        header.writeTo(endiandatawriter);
        if (pairRecords.size() != 0) {
            endiandatawriter.writeInt(pairRecords.size());
            Point point;
            for (Iterator iterator = pairRecords.iterator(); iterator.hasNext(); point.writeTo(endiandatawriter))
                point = (Point) iterator.next();

        } else
        if (itemRecords.size() != 0) {
            endiandatawriter.writeInt(itemRecords.size());
            ShortPoint shortpoint;
            for (Iterator iterator1 = itemRecords.iterator(); iterator1.hasNext(); shortpoint.writeTo(endiandatawriter))
                shortpoint = (ShortPoint)iterator1.next();

        }
    }

    /**
     * Starts at 28 bytes and checks the item list first, falling back to pairs at two 4-byte
     * values each: 3 pairs and no items give 28 + 3*2*4 = 52.
     */
    @Override
    public long getSize() {
        long l = 28L;
        if (itemRecords.size() != 0) {
            l += itemRecords.size() * ShortPoint.getSize();
        } else {
            if (pairRecords.size() != 0)
                l += pairRecords.size() * 2 * 4;
        }
        return l;
    }
}
