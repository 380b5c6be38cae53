/*
 * A PDF stream object: its dictionary and the slice of the file that holds its data. The data
 * is decoded through the filters that the Filter entry names (FlateDecode, LZWDecode and
 * ASCIIHexDecode; others pass the bytes through) and kept until release.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

public class PdfStream extends PdfDictionary {
    private SlicedInputStream source;
    private byte[] decoded;

    public PdfStream(ContextStore library, SyncHashTable entries, SlicedInputStream source) {
        super(library, entries);
        this.source = source;
    }

    /**
     * The names of the filters in the order they apply; empty when the stream is not encoded.
     */
    private Vector getFilterNames() {
        Vector names = new Vector();
        Object filter = getObject("Filter");
        if (filter instanceof Vector) {
            for (Object o : (Vector) filter) {
                names.add(o.toString());
            }
        } else if (filter != null) {
            names.add(filter.toString());
        }
        return names;
    }

    public boolean hasFilter() {
        return !getFilterNames().isEmpty();
    }

    /**
     * Wraps the raw data in one decoder for each filter that it knows.
     */
    public InputStream applyFilter(InputStream in) throws IOException {
        for (Object o : getFilterNames()) {
            String name = (String) o;
            if (name.equals("FlateDecode") || name.equals("Fl")) {
                in = new InflaterInputStream(in);
            } else if (name.equals("LZWDecode") || name.equals("LZW")) {
                in = new LzwDecoder(new BitStream(in), library, entries);
            } else if (name.equals("ASCIIHexDecode") || name.equals("AHx")) {
                in = new HexReader(in);
            }
        }
        return in;
    }

    /**
     * The decoded data, read once and kept; an empty array when the stream has no data.
     */
    public synchronized byte[] getBytes() {
        if (decoded == null) {
            decoded = read(true);
        }
        return decoded;
    }

    /**
     * The data of the stream, through its filters when decode is set, else as the file holds it.
     */
    private byte[] read(boolean decode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (source != null) {
            try {
                InputStream in = decode ? applyFilter(source) : source;
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                Logger2.logErrorWithException("Error decoding PDF stream.", e);
            } finally {
                // Puts the file back where it was for the next reader.
                try {
                    source.close();
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }
        return out.toByteArray();
    }

    /** A reader over the data, decoded or raw; font programs are read this way. */
    public ByteReader getReader(boolean decode) {
        return new ByteArrayRewindStream(decode ? getBytes() : read(false));
    }

    /** A seekable stream over the data, decoded or raw. */
    public DataStream getStream(boolean decode) {
        return new ResettableByteStream(decode ? getBytes() : read(false));
    }

    public InputStream getDecodedStream() {
        return new ByteArrayInputStream(getBytes());
    }

    public InputStream getInputStream() {
        return getDecodedStream();
    }

    public InputStream openStream() {
        return getDecodedStream();
    }

    /**
     * The name of the Subtype entry, or null.
     */
    public String getSubtype() {
        Object o = getObject("Subtype");
        return o != null ? o.toString() : null;
    }

    /**
     * A copy of the stream's dictionary.
     */
    public SyncHashTable copyProperties() {
        return (SyncHashTable) entries.clone();
    }

    /**
     * The colour space that an image stream's ColorSpace entry names, or null.
     */
    public ColorSpace2 getColorSpace() {
        Object o = entries.get("ColorSpace");
        return o != null ? ColorSpace2.resolveColorSpace(library, o) : null;
    }

    public Vector getDecodeArray() {
        Object o = getObject("Decode");
        return o instanceof Vector ? (Vector) o : null;
    }

    public Vector getColourKeyMask() {
        Object o = getObject("Mask");
        return o instanceof Vector ? (Vector) o : null;
    }

    /**
     * Drops the decoded data; with all set, the raw slice is let go too.
     */
    public void release(boolean all) {
        decoded = null;
        inited = false;
        if (all && source != null) {
            try {
                source.dispose();
            } catch (IOException e) {
                Logger2.logException(e);
            }
            source = null;
        }
    }
}
