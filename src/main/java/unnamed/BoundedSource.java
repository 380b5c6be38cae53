/*
 * Presents a window of a ByteReader, starting at start and limit bytes long, as a
 * ByteReader. Positions and seeks are shifted by start, and byte-array reads are cut to what
 * remains before the window's end. Other reads and endianness pass straight to the shared source,
 * whose position this class moves.
 */
package unnamed;

import java.io.IOException;

public class BoundedSource implements ByteReader {

    protected ByteReader source;
    
    protected long start;
    
    protected long limit;

    public BoundedSource(ByteReader page, long start, long limit) {
        this.source = page;
        this.start = start;
        this.limit = limit;
        }

    /**
     * Position relative to the start of this section.
     */
    @Override
    public long readLong() {
        // The source's readLong serves as its position. For example, start 100 with the source at
        // 130 gives 30, which the clamped reads subtract from limit.
        return source.readLong() - this.start;
    }

    @Override
    public void seekTo(long offset, int mode) {
        switch (mode) {
        // from the start of this section
        case 0:
            source.seekTo(this.start + offset, mode);
            break;

        // from the end of this section
        case 2:
            // Mode 2 counts from the window's end and is passed on as mode 0. For example, start
            // 100, limit 50 and offset -10 seek to 140.
            source.seekTo(this.start + this.limit + offset, 0);
            break;
            
        default:
            // other modes go straight to the source
            source.seekTo(offset, mode);
        } // switch
    }

    @Override
    public byte readByte() throws IOException {
        return source.readByte();
        }

    @Override
    public byte[] readBytes(int count) throws IOException {
        // At relative position 45 with limit 50, a request for 20 becomes 5 bytes.
        count = (int) Math.min(count, this.limit - this.readLong());
        return source.readBytes(count);
        }

    @Override
    public double readDouble() throws IOException, EndOfDataException {
        return source.readDouble();
        }

    @Override
    public float readFloat() throws IOException, EndOfDataException {
        return source.readFloat();
        }

    @Override
    public int readInt() throws IOException, EndOfDataException {
        return source.readInt();
        }

    @Override
    public int readVarInt() throws IOException, EndOfDataException {
        return source.readVarInt();
        }

    @Override
    public long readVarLong() throws IOException, EndOfDataException {
        return source.readVarLong();
        }

    @Override
    public short readShort() throws IOException, EndOfDataException {
        return source.readShort();
        }

    @Override
    public int readFully(byte[] b) throws IOException {
        int count = (int) Math.min(b.length, this.limit - this.readLong());
        // Asks the source for at most the bytes left in the window, so fewer than b.length may be
        // requested.
        return source.readPartial(b, count);
        }

    @Override
    public String readString(int arg0) throws IOException {
        return source.readString(arg0);
    }

    @Override
    public int readPartial(byte[] arg0, int count) throws IOException {
        count = (int) Math.min(count, this.limit - this.readLong());
        return source.readPartial(arg0, count);
        }

    @Override
    public void open() throws IOException {
        try {
            // Positions the shared source at the window start. A TableIndexException from the seek
            // is rethrown wrapped in an IOException.
            source.seekTo(this.start, 0);
        } catch (TableIndexException e) {
            throw new IOException(e);
            }
        }

    /**
     * Does nothing, leaving the source open for its owner.
     */
    @Override
    public void close() {
        }

	@Override
	public void setSwapBytes(boolean swapBytes) {
		source.setSwapBytes(swapBytes);
	}

}
