/*
 * Static helpers for byte-level work: alignment padding, zero-padded hex strings, unsigned byte
 * conversion, big-endian short reads, and copying a stream into a file whose parent directories
 * are created first. saveStream chains createFileWithParents and copyStreamToFile and swallows
 * their IOExceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteUtils {
    /**
     * Shared by all threads; copyStreamToFile locks on it, which serializes each chunk copy across
     * threads.
     */
    private static final byte[] copyBuffer = new byte[0x4000];
    /**
     * Indexed by how many digits are missing, so entry 0 adds three zeros and entry 2 adds one.
     */
    private static final String[] paddings = new String[] {"000", "00", "0"};

    protected ByteUtils() {
    }

    public static int padding(int length) {
        return paddingTo(length, 4);
    }

    public static String toHexPadded(int number, int size) {
        StringBuffer sb = new StringBuffer();
        // With size 1, for example, 0x7 masks to 7 and gains one zero to give "07". Sizes other
        // than 1 and 2 add no padding.
        if (size == 1) {
            number = number & 0xff;
            if (number < 16) sb.append(paddings[2]);
        } else if (size == 2) {
            number = number & 0xffff;
            int s = Integer.toHexString(number).length();
            // Pads to the next multiple of four digits; 0xAB gives "ab", so s is 2 and the result
            // is "00ab".
            if (s % 4 != 0) {
                sb.append(paddings[(s % 4) - 1]);
            }
        }

        sb.append(Integer.toHexString(number));
        return sb.toString();
    }

    public static int paddingTo(int length, int paddingLen) {
        // For example, a length of 10 aligned to 4 leaves a remainder of 2, so 2 bytes of padding
        // are returned; an exact multiple returns 0.
        int r = length % paddingLen;
        if (r != 0) return paddingLen - r;
        return r;
    }

    public static final void copyStreamToFile(InputStream stream, File file) throws IOException {
        if (stream != null) {

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(file);

                while (true) {
                    int read;
                    /*
                     * use a single byte buffer to make sure that only a single
                     * thread can write at a time (may be slow with many
                     * threads...).
                     */
                    synchronized (copyBuffer) {
                        read = stream.read(copyBuffer);
                        if (read < 0) break;
                        out.write(copyBuffer, 0, read);
                    }
                }
                out.flush();
            } finally {
                if (out != null) {
                    try {
                        // Forces the data to the device before close; any failure in sync or close
                        // is ignored.
                        try {
                            out.getFD().sync();
                        } finally {
                            out.close();
                        }
                    } catch (IOException ignoreException) {
                    }
                }
            }
        }
    }

    public static final File saveStream(InputStream stream, String uri) {
        File file = null;
        // Returns null for a null stream or after an IOException, which leaves any file that was
        // created but only partly written.
        if (stream != null) {
            try {
                file = createFileWithParents(uri);
                copyStreamToFile(stream, file);
            } catch (IOException e) {
                Log.logThrowable(e);
                file = null;
            }
        }
        return file;
    }

    public static File createFileWithParents(String uri) throws IOException {
        File file = new File(uri);

        // Make sure the directory exists first.
        File sFile = file.getParentFile();
        if (sFile != null && !sFile.exists()) {
            sFile.mkdirs();
        }

        // createNewFile leaves an existing file as it is; the FileOutputStream opened later then
        // truncates it.
        file.createNewFile();
        return file;
    }

    public static short toUnsignedShort(byte val) {
        return (short) (val & 0xff);
    }

    public static int toUnsignedByte(byte val) {
        return val & 0xff;
    }

    public static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    public static short readShortAt(byte[] arr, int pos) {
        // Big-endian: the bytes {0x12, 0x34} give 0x1234. Reads arr[pos + 1], so pos must be at
        // most arr.length - 2.
        return (short) ((toUnsignedByte(arr[pos]) << (8)) | (toUnsignedByte(arr[pos + 1])));
    }
}
