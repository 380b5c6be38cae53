/*
 * Reads the EXIF block (APP1) of a JPEG stream: the TIFF header and the integer tags of IFD0 and of the EXIF sub-directory.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ExifReader {
    private final InputStream in;

    /** The directories that one read found, by class. */
    public static class Metadata {
        private final HashMap directories = new HashMap();

        public Directory getDirectory(Class type) throws WrappedException {
            Object d = directories.get(type);
            if (d == null) {
                throw new WrappedException(new ErrorCause());
            }
            return (Directory) d;
        }
    }

    public ExifReader(InputStream in) {
        this.in = in;
    }

    public Metadata readMetadata() throws ConversionException {
        Metadata metadata = new Metadata();
        ExifDirectory exif = new ExifDirectory();
        try {
            byte[] app1 = findApp1();
            if (app1 != null) {
                readTiff(app1, 6, exif);
            }
        } catch (IOException e) {
            throw new ConversionException(e);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ConversionException("Bad EXIF block", e);
        }
        metadata.directories.put(ExifDirectory.class, exif);
        return metadata;
    }

    /** Walks the JPEG markers up to the first APP1 that starts with "Exif\0\0". */
    private byte[] findApp1() throws IOException {
        if (in.read() != 0xFF || in.read() != 0xD8) {
            throw new IOException("Not a JPEG stream");
        }
        while (true) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            if (b != 0xFF) {
                continue;
            }
            int marker = in.read();
            while (marker == 0xFF) {
                marker = in.read();
            }
            if (marker < 0 || marker == 0xD9 || marker == 0xDA) {
                return null;
            }
            int length = (in.read() << 8) | in.read();
            if (length < 2) {
                return null;
            }
            byte[] data = new byte[length - 2];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    throw new IOException("Truncated JPEG segment");
                }
                off += n;
            }
            if (marker == 0xE1 && data.length > 14 && data[0] == 'E' && data[1] == 'x' && data[2] == 'i'
                    && data[3] == 'f' && data[4] == 0 && data[5] == 0) {
                return data;
            }
        }
    }

    private static void readTiff(byte[] d, int base, ExifDirectory exif) throws IOException {
        boolean little;
        if (d[base] == 'I' && d[base + 1] == 'I') {
            little = true;
        } else if (d[base] == 'M' && d[base + 1] == 'M') {
            little = false;
        } else {
            throw new IOException("Bad TIFF byte order");
        }
        int ifd = u32(d, base + 4, little);
        readIfd(d, base, base + ifd, little, exif, true);
    }

    private static void readIfd(byte[] d, int base, int pos, boolean little, ExifDirectory exif, boolean top) {
        int count = u16(d, pos, little);
        for (int i = 0; i < count; i++) {
            int e = pos + 2 + 12 * i;
            int tag = u16(d, e, little);
            int type = u16(d, e + 2, little);
            int n = u32(d, e + 4, little);
            if (n != 1) {
                continue;
            }
            int value;
            if (type == 3) {
                value = u16(d, e + 8, little);
            } else if (type == 4) {
                value = u32(d, e + 8, little);
            } else {
                continue;
            }
            if (tag == 0x8769 && top) {
                readIfd(d, base, base + value, little, exif, false);
            } else {
                exif.setObject(tag, Integer.valueOf(value));
            }
        }
    }

    private static int u16(byte[] d, int p, boolean little) {
        return little ? (d[p] & 0xFF) | ((d[p + 1] & 0xFF) << 8) : ((d[p] & 0xFF) << 8) | (d[p + 1] & 0xFF);
    }

    private static int u32(byte[] d, int p, boolean little) {
        return little ? u16(d, p, true) | (u16(d, p + 2, true) << 16) : (u16(d, p, false) << 16) | u16(d, p + 2, false);
    }
}
