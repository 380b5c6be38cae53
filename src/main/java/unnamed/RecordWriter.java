/*
 * Writes records through a ByteCountingStream that wraps the target, so offsets and sizes can come
 * from the running byte count. The first section writes a one-time header from the tag and label.
 * Each section then holds a separator built from the contents, one offset entry per payload item,
 * an optional device-mode block and a size trailer.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/** Writes a series of metafile records after a header
 * that is written once.
 */ public class RecordWriter {
    RecordWriter(OutputStreamHolder target, String mainTag, String magicNumber) {
        stparent = new ByteCountingStream(target);
        tag = mainTag;
        label = magicNumber;
    }

    /**
     * A null writer writes nothing; otherwise the writer's header step runs before its records
     * become a section.
     */
    void writeNode(EmfWriter schm, List payload, DeviceModeInfo info, boolean lengthAtEOF) throws IOException {
        if (schm != null) {
            schm.writeHeader(null);
            writeSection(schm.getRecords(), payload, info, lengthAtEOF);
        }
    }

    void writeSection(TempFileBuffer contents, List payload, DeviceModeInfo info, boolean lengthAtEOF) throws IOException {
        // With null contents nothing is written, not even the header.
        if (contents != null) {
            ensureHeader();
            BinaryBlock4 separator = new BinaryBlock4(contents);
            long recordStart = stparent.getByteCount();
            separator.write(stparent);
            if (payload != null) for (Iterator i = payload.iterator(); i.hasNext(); ) {
                TypedValue3 binaryHdr = (TypedValue3) i.next();
                if (payload != null) {
                    StreamableTable segHdr = new StreamableTable(binaryHdr.type);
                    // Each value is the distance from recordStart, less the entry's value and 8;
                    // for example, 100 bytes since the start and a value of 20 give 72.
                    segHdr.packLong(stparent.getByteCount() - recordStart - binaryHdr.value - 8L);
                    segHdr.write(stparent);
                }
            }
            if (info != null) {
                DelegatingWriter requestHeader = new DelegatingWriter(info);
                requestHeader.write(stparent);
            }
            FixedLongBlock sizeTrailer = new FixedLongBlock(lengthAtEOF);
            // The size counts the bytes from recordStart up to here, without the trailer itself.
            sizeTrailer.writeValue(stparent.getByteCount() - recordStart);
            sizeTrailer.write(stparent);
        }
    }

    private final void ensureHeader() throws IOException {
        if (!headerWritten) {
            // The flag is set before the write, so a failed header write is not retried.
            headerWritten = true;
            StringPairHeader mainHeader = new StringPairHeader(tag, label);
            mainHeader.write(stparent);
        }
    }

    private boolean headerWritten;
    private final ByteCountingStream stparent;
    private final String tag;
    private final String label;
}
