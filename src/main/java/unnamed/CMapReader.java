/*
 * Opens a file and builds a page source from it, then runs that source through a template chosen
 * by orientation. The source is either one image decoded from the whole file, or a compound
 * container of several named images. resolvePath reads an 8-byte big-endian length first. If that
 * length equals compoundDocumentBytes.length and the following bytes match it, the file is
 * compound; otherwise the stream is rewound to offset 0. The static verticalEncoding and
 * horizontalEncoding fields are shared by every instance and are read on each call.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class CMapReader extends PrinterOutputFactory {

    public static StreamSource2 verticalEncoding;
    public static StreamSource2 horizontalEncoding;
    
    @Override
    protected String resolvePath(String path, PrintItem job) throws IOException,
    InvalidFormatException {
        
        BaseInputStream in = new ReopenableFileStream(path);
        boolean compound = false;
        // For a plain image these 8 bytes are just the image's own first bytes, which is why both
        // non-matching branches rewind the stream.
        final int subdocs = (int) readLong(in);
        
        // Check for the multi-document header, otherwise read from the start
        if (subdocs == compoundDocumentBytes.length) {
            compound = Arrays.equals(in.readBytes(subdocs),
                                 compoundDocumentBytes);
            if (!compound) {
                // Rewinding lets ImageCodec.createDecoder see the file from byte 0.
                in.seek(0L, 0);
            }
        } else {
            in.seek(0L, 0);
        }
        // Orientation 1 selects verticalEncoding and anything else selects horizontalEncoding. A
        // job's orientation wins; without a job a compound file uses 1 and a plain file uses 0.
        int orientation = 0;
        if (job != null) {
            orientation = job.getOrientation();
        } else if (compound) {
            orientation = 1;
        }
        
        PathResolver source = null;
        
        if (compound) {
            long len;
            long fileLength = new File(path).length();
            long count = readLong(in);
            // Each entry needs at least 16 bytes for its two 8-byte lengths, so a count above
            // fileLength / 16 cannot fit; a 1,600-byte file allows at most 100 entries.
            if (count < 0 || count > fileLength / 16) {
                throw new IOException("Invalid document count: " + count);
            }
            int n = (int) count;
            
            ImageCodec info;
            // nextOffset tracks where the next entry header starts, independent of how far
            // decoding moved the shared stream.
            long nextOffset = in.getPosition();
            DocumentPageSource doc = new DocumentPageSource();
            
            for (int i = 0; i < n; i++) {
                // Decoding an entry can leave the stream anywhere, so it is moved back to the
                // computed header offset before each entry.
                if (nextOffset != in.getPosition()) {
                    in.seek(nextOffset, 0);
                }
                len = readLong(in);
                long nameLength = readLong(in);
                if (nameLength < 0 || nameLength > fileLength - in.getPosition()) {
                    throw new IOException("Invalid name length: " + nameLength);
                }
                int nameLen = (int) nameLength;
                String name = new String(in.readBytes(nameLen));
                if (len < 0 || len > fileLength - in.getPosition()) {
                    throw new IOException("Invalid document length: " + len);
                }
                
                // The decoder gets a BoundedDataInput over the len bytes that follow the name; a
                // null decoder skips the entry without error.
                info = ImageCodec.createDecoder(
                                   new BoundedDataInput(in, in.getPosition(), len));
                if (info != null) {
                    doc.addPage(new PicturePage(info, name));
                }
                // An entry is an 8-byte data length, an 8-byte name length, the name and the data;
                // a 5-byte name with 100 bytes of data advances nextOffset by 121.
                nextOffset += 8 + 8 + nameLen + len;
            }
            source = doc;
        } else {
            ImageCodec source2 = ImageCodec.createDecoder(in);
            if (source2 != null) {
                source = new PicturePage(source2, path);
            }
        }
        
        // Null is returned only for a plain file no decoder recognised, since a compound file
        // always yields a DocumentPageSource, even one with no pages.
        if (source == null) {
            return null;
        }
        
        switch (orientation) {
        case 1:
            return TemplateProcessor.process(verticalEncoding, source, job);
        default:
            return TemplateProcessor.process(horizontalEncoding, source, job);
        }
    }

    public CMapReader(int codeLength) {
        super(codeLength, OfficeXPrintWorker.class, 4);
    }
    
    /**
     * Decodes 8 bytes most significant first, so bytes 00 00 00 00 00 00 01 00 give 256.
     */
    private final long readLong(DataStream in) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(in.readBytes(8));
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer.getLong();
    }
}
