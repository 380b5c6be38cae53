/*
 * Reads the EXIF block of a JPEG stream: it walks the marker segments to the APP1 "Exif" segment
 * and keeps the entries of its first image file directory (IFD0), whose tags hold one or more
 * unsigned numbers. readMetadata parses and returns this reader; getDirectory hands out IFD0.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MetadataReader {
    private final InputStream in;
    private final Ifd0Directory ifd0 = new Ifd0Directory();

    public MetadataReader(InputStream in) {
        this.in = in;
    }

    /**
     * Fails when the stream is no JPEG or ends before the EXIF block; a JPEG without EXIF leaves
     * IFD0 empty.
     */
    public MetadataReader readMetadata() throws FormatException {
        try {
            DataInputStream data = new DataInputStream(in);
            if (data.readUnsignedShort() != 0xFFD8)
                throw new FormatException("Not a JPEG stream");
            while (true) {
                int marker = data.readUnsignedShort();
                if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9)
                    return this;
                byte[] segment = new byte[data.readUnsignedShort() - 2];
                data.readFully(segment);
                if (marker == 0xFFE1 && segment.length > 14 && new String(segment, 0, 4, "ISO-8859-1").equals("Exif")) {
                    readIfd0(segment, 6);
                    return this;
                }
            }
        } catch (IOException e) {
            throw new FormatException(e);
        }
    }

    private void readIfd0(byte[] b, int tiff) {
        boolean motorola = b[tiff] == 'M';
        int ifd = tiff + (int) number(b, tiff + 4, 4, motorola);
        int count = (int) number(b, ifd, 2, motorola);
        for (int i = 0; i < count && ifd + 14 + i * 12 <= b.length; i++) {
            int entry = ifd + 2 + i * 12;
            int tag = (int) number(b, entry, 2, motorola);
            int type = (int) number(b, entry + 2, 2, motorola);
            // Types 3 (SHORT) and 4 (LONG) with a single value hold it in the entry itself.
            if (type == 3)
                ifd0.put(tag, (int) number(b, entry + 8, 2, motorola));
            else if (type == 4)
                ifd0.put(tag, (int) number(b, entry + 8, 4, motorola));
        }
    }

    private static long number(byte[] b, int off, int len, boolean motorola) {
        long value = 0;
        for (int i = 0; i < len && off + i < b.length; i++)
            value |= (long) (b[off + i] & 0xFF) << (8 * (motorola ? len - 1 - i : i));
        return value;
    }

    public Ifd0Directory getDirectory(Class type) {
        return ifd0;
    }
}
