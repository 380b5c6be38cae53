/*
 * Reads a stream made of a response header, a file header and a chain of typed records, then skips
 * ahead to the length the response header gives. The other getters forward to the file header's
 * counts.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class RecordFileReader {
    private final ResponseHeader header = new ResponseHeader();
    private final FileHeader3 table = new FileHeader3();
    private final Vector records = new Vector();

    public Vector getRecords() {
        return this.records;
    }

    public int getCount() {
        return this.table.getColumnCount();
    }

    public void read(InputStream in) throws IOException {
        DataReader reader = new DataReader(in);
        this.header.readFrom(reader);
        this.table.readFrom(reader);
        byte command = this.table.getVersion();
        // size tracks the bytes consumed and starts at 32; each record adds its own size.
        int size = 32;
        // a command byte of 0xFF ends the chain
        while (command != -1) {
            TypedRecord record = TypedRecord.forCode(command);
            record.readFrom(reader);
            this.records.add(record);
            size += record.getSize();
            SizedField codec = record.getAndXHandler();
            if (codec != null) {
                int codecOffset = codec.getOffset();
                // When a record's handler names an offset past size, the gap is skipped: for
                // example, size 42 and offset 50 skip 8 bytes before the next record.
                while (size < codecOffset) {
                    size++;
                    reader.readByte();
                }
            }
            command = record.getAndXResult();
        }
        // Trailing bytes up to the header's length are read and dropped; the end of the stream
        // stops this early without an error.
        while (size < this.header.getLength() && in.read() >= 0) {
            size++;
        }
    }

    public int getFlags() {
        return this.table.getRowCount();
    }

    public int getExtra() {
        return this.table.getTotalSize();
    }
}
