package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryUtils {
    /**
     * Returns how many bytes must be added to n to reach the next multiple of 4, e.g. 5 gives 3
     * and 8 gives 0.
     */
    public static int paddingTo4(int n) {
        return BinaryUtils.paddingToMultiple(n, 4);
    }

    /**
     * Width 1 masks to one byte and pads to two digits; width 2 masks to 16 bits and pads to four
     * digits. Any other width returns unpadded hex of the full int.
     */
    public static String toHexPadded(int n, int n2) {
        StringBuffer stringBuffer;
        String s;
        StringBuffer stringBuffer2 = stringBuffer = new StringBuffer();
        if (n2 == 1) {
            n &= 0xFF;
            if (n < 16) {
                stringBuffer.append(zeroPrefixes[2]);
            }
        } else if (n2 == 2 && (s = Integer.toHexString(n &= 0xFFFF)).length() % 4 != 0) {
            stringBuffer2.append(zeroPrefixes[s.length() % 4 - 1]);
        }
        stringBuffer2.append(Integer.toHexString(n));
        return stringBuffer2.toString();
    }

    /**
     * For a negative value the remainder is negative, so the result can exceed multiple; callers
     * should pass non-negative values.
     */
    public static int paddingToMultiple(int value, int multiple) {
        int remainder = value % multiple;
        if (remainder != 0) {
            return multiple - remainder;
        }
        return remainder;
    }

    /**
     * Writes nothing and leaves the file untouched when the stream is null. The caller still owns
     * the stream and must close it.
     */
    public static final void copyToFile(InputStream inputStream, File file) throws IOException {
        if (inputStream != null) {
            Object object;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                object = copyBuffer;
                // The single static buffer is shared by all callers, so the copy loop holds its
                // lock for the whole transfer.
                synchronized (object) {
                    do {
                        int n;
                        if ((n = inputStream.read(copyBuffer)) < 0) break;
                        fileOutputStream.write(copyBuffer, 0, n);
                    } while (true);
                }
                fileOutputStream.flush();
            }
            finally {
                if (fileOutputStream != null) {
                    try {
                        // The sync forces the bytes to disk before close; a failure there is
                        // swallowed, so callers cannot tell a failed final write.
                        try {
                            fileOutputStream.getFD().sync();
                        }
                        finally {
                            fileOutputStream.close();
                        }
                    }
                    catch (IOException iOException) {}
                }
            }
        }
    }

    /**
     * Returns null for a null stream; on an I/O error the exception is logged and the file,
     * possibly empty or partial, is left on disk and null is returned.
     */
    public static final File saveStreamToFile(InputStream inputStream, String string) {
        File file = null;
        if (inputStream != null) {
            try {
                file = BinaryUtils.createFileWithParents(string);
                BinaryUtils.copyToFile(inputStream, file);
            }
            catch (IOException iOException) {
                Logger2.logException(iOException);
                file = null;
            }
        }
        return file;
    }

    /**
     * Reads two bytes high byte first, e.g. {0x12, 0x34} gives 0x1234.
     */
    public static short readBigEndianShort(byte[] byArray, int n) {
        return (short)(BinaryUtils.toUnsignedInt(byArray[n]) << 8 | BinaryUtils.toUnsignedInt(byArray[n + 1]));
    }

    public static File createFileWithParents(String filepath) throws IOException {
        File file = new File(filepath);
        File parentDir = file.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        file.createNewFile();
        return file;
    }

    public static short toUnsignedShort(byte by) {
        return (short)(by & 0xFF);
    }

    public static int toUnsignedInt(byte by) {
        return by & 0xFF;
    }

    public static double log2(double d) {
        return Math.log(d) / Math.log(2.0);
    }

    private BinaryUtils() {
    }

    private static final byte[] copyBuffer = new byte[16384];
    private static final String[] zeroPrefixes = new String[]{"000", "00", "0"};
}
