// The EMF spool writer: a small page (setup records, a brush, a filled path) goes through
// EmfWriter as the renderer drives it and out of its record buffer. The bytes are read back as
// EMF records by hand: the header record (type 1, bounds, " EMF" at offset 40, total size,
// record and handle counts, description) first and the 20-byte EOF record (type 14) last.
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EmfSpoolTest {
    /** The spool files in memory: the app's file store (TempFileStore) is not in the build. */
    private static final class MemoryStore implements EntryStorage {
        final List<ByteArrayOutputStream> files = new ArrayList<ByteArrayOutputStream>();
        public int findIndex(String name) { files.add(new ByteArrayOutputStream()); return files.size() - 1; }
        public OutputStream openOutput(int i) { while (files.size() <= i) { files.add(new ByteArrayOutputStream()); } return files.get(i); }
        public InputStream openInput(int i) { return new ByteArrayInputStream(files.get(i).toByteArray()); }
        public String getName(int i) { return "spool" + i; }
        public long getSize(int i) { return files.get(i).size(); }
        public void delete(int i) { files.get(i).reset(); }
        public String getPath(int i) { return getName(i); }
        public void closeEntry(int i) { }
        public void flushEntry(int i) { }
        public void setFlag(int i, boolean on) { }
        public int getCount() { return files.size(); }
        public String getDescription() { return "memory"; }
    }

    @Test
    public void pageHasHeaderFirstAndEofLast() throws Exception {
        FileStore.setBackend(new MemoryStore());
        EmfWriter emf = new EmfWriter();
        emf.setPageSize(300, 300, 10, 10, 90, 90);
        emf.writeSetupRecords();
        emf.selectBrush(new RgbColor(255, 0, 0));
        emf.beginPath();
        emf.moveTo(40, 40);
        emf.lineTo(200, 40);
        emf.lineTo(200, 200);
        emf.closePath();
        emf.fillPath();
        emf.writeHeader(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        emf.getRecords().write(out);
        emf.getRecords().discard();

        ByteBuffer b = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        int total = b.capacity();
        assertEquals("EMR_HEADER", 1, b.getInt(0));
        // 100-byte header with its pixel-format fields, 2 bytes of padding, "EmfPage" in UTF-16LE
        assertEquals("header size", 116, b.getInt(4));
        assertEquals("bounds left", 30, b.getInt(8));
        assertEquals("bounds top", 30, b.getInt(12));
        assertEquals("bounds right", 270, b.getInt(16));
        assertEquals("bounds bottom", 270, b.getInt(20));
        assertEquals("signature", 0x464D4520, b.getInt(40));
        assertEquals("version", 0x10000, b.getInt(44));
        assertEquals("nBytes", total, b.getInt(48));
        int records = 0;
        int last = 0;
        for (int at = 0; at < total; at += b.getInt(at + 4)) {
            records++;
            last = at;
        }
        assertEquals("nRecords", records, b.getInt(52));
        assertEquals("nHandles: the brush and the reserved 0", 2, b.getShort(56));
        assertEquals("nDescription", 7, b.getInt(60));
        byte[] name = new byte[14];
        b.position(b.getInt(64));
        b.get(name);
        assertEquals("EmfPage", new String(name, "UTF-16LE"));
        assertEquals("EOF last", total - 20, last);
        assertEquals("EMR_EOF", 14, b.getInt(last));
        assertEquals("EOF size", 20, b.getInt(last + 4));
        assertEquals("nPalEntries", 0, b.getInt(last + 8));
        assertEquals("offPalEntries", 16, b.getInt(last + 12));
        assertEquals("nSizeLast", 20, b.getInt(last + 16));
    }
}
