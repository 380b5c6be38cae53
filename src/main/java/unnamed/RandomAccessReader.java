package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads primitive values from a {@link RandomAccessFile}, optionally in little-endian order,
 * and keeps track of the current position.
 */

public class RandomAccessReader implements DataStream {

    private RandomAccessFile file;
    private long length;
    private long position;
    private final File sourceFile;
    private boolean littleEndian;
    private final byte[] buffer = new byte[8];
    private final int tempId;

    /**
     * Creates a reader for the temporary file with the given id.
     *
     * @param fileId the id of the temporary file
     */
    public RandomAccessReader(int fileId) {
        tempId = fileId;
        sourceFile = null;
        try {
            open();
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    public RandomAccessReader(File sourceFile) {
        this.sourceFile = sourceFile;
        tempId = -1;
        try {
            open();
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Returns the current offset in this file.
     *
     * @return the offset from the beginning of the file, in bytes, at which the next read occurs.
     */
    @Override
    public long getPosition() {
        return position;
    }

    /**
     * Returns the byte at the current position in this file.
     *
     * @return the next byte of data.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public byte readByte() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        byte b = file.readByte();
        position += 1;
        return b;
    }

    /**
     * Reads a double at the current position in this file.
     *
     * @return the next 8 bytes read as a double precision floating point value
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public double readDouble() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        // The little-endian path reads all 8 bytes or fails, and position advances by 8.
        double dbl;
        if (littleEndian) {
            file.readFully(buffer, 0, 8);
            dbl = LittleEndianCodec.readDouble(buffer);
        } else {
            dbl = file.readDouble();
        }
        position += 8;
        return dbl;
    }

    /**
     * Reads a float at the current position in this file.
     *
     * @return the next 4 bytes read as a floating point value
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public float readFloat() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        float flt;
        if (littleEndian) {
            file.readFully(buffer, 0, 4);
            flt = LittleEndianCodec.readFloat(buffer);
        } else {
            flt = file.readFloat();
        }
        position += 4;
        return flt;

    }

    @Override
    public short readShort() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        short s;
        if (littleEndian) {
            file.readFully(buffer, 0, 2);
            s = LittleEndianCodec.readShort(buffer);
        } else {
            s = file.readShort();
        }
        position += 2;
        return s;

    }

    @Override
    public int readInt() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        int i;
        if (littleEndian) {
            file.readFully(buffer, 0, 4);
            i = LittleEndianCodec.readInt(buffer);
        } else {
            i = file.readInt();
        }
        position += 4;
        return i;
    }

    @Override
    public byte[] readBytes(int len) throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");

        // position grows by the bytes actually read, but the array is always len long, with unread
        // bytes left zero.
        byte[] mybyte = new byte[len];
        int count = file.read(mybyte);
        if (count != -1) {
            position += count;
        }
        return mybyte;
    }

    @Override
    public int readChar() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        int uchar;
        if (littleEndian) {
            file.readFully(buffer, 0, 2);
            uchar = LittleEndianCodec.readUnsignedShort(buffer);
        } else {
            uchar = file.readUnsignedShort();
        }
        position += 2;
        return uchar;
    }

    @Override
    public String readString(int len) throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        // Stops at a zero byte or end of file; position counts appended chars and the
        // terminating zero.
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < len; i++) {
            int c = file.read();
            if (c == 0 || c == -1) {
                if (c == 0) {
                    position++;
                }
                break;
            }
            s.append((char) c);
        }
        position += s.length();
        return s.toString();
    }

    @Override
    public long readLong() throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        long l;
        if (littleEndian) {
            file.readFully(buffer, 0, 4);
            l = LittleEndianCodec.readUnsignedInt(buffer);
        } else {
            l = 0xffffffffL & file.readInt();
        }
        position += 4;
        return l;
    }

    @Override
    public void seek(long offset, int relative) {
        try {
            switch (relative) {
                case 0:
                    break;
                case 1:
                    offset += position; //relative to current position
                    break;
                case 2:
                    offset += length; //relative to end
                    break;
                default:
                    offset = 0;
            }
            // The file seek is skipped when already at the target.
            if (offset != position) {
                if (file == null) throw new FileNotFoundException("File not opened");
                file.seek(offset);
                position = offset;
            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    @Override
    public int readInto(byte[] bytes, int len) throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        int count = file.read(bytes, 0, len);
        if (count != -1) {
            position += count;
        }
        return count;
    }

    /**
     * Closes this random access file stream and releases any system resources associated with the stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        if (file == null) return;
        file.close();
    }

    public final void dispose() {
        try {
            close();
        } catch (IOException e) {
            Logger2.logException(e);
        }
        // Temporary files are deleted after closing; files given by the caller are kept.
        if (tempId != -1) {
            FileStore.delete(tempId);
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    @Override
    public void setLittleEndian(boolean b) {
        littleEndian = b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        if (file == null) throw new FileNotFoundException("File not opened");
        int count = file.read(b);
        if (count != -1) {
            position += count;
        }
        return count;
    }

    /**
     * Resets position to 0; a missing file is only logged.
     * The reads that follow then throw a FileNotFoundException.
     */
    @Override
    public void open() throws IOException {
        File rdir = sourceFile;
        if (tempId != -1) {
            rdir = new File(FileStore.getPath(tempId));
        }
        try {
            file = new RandomAccessFile(rdir, "r");
            this.length = file.length();
            this.position = 0;
        } catch (FileNotFoundException e) {
            Logger2.logException(e);
        }
    }
}
