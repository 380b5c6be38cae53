/*
 * Picture decoder whose header is a little-endian long, then a BitmapHeader2, then a tagged
 * extension block. setSource parses these in order and copies width, height, component count and
 * bit depth from the extension into the base decoder's fields before calling reopen. openStream
 * then reads pixel data from the header's data offset. isValidFormat probes a reader without
 * keeping the parsed header.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class MetafilePicture extends PhotoDecoder
{
    static final byte[] HEADER_BYTES;
    BitmapHeader2 header;
    BoxHeader extInfo;
    
    public MetafilePicture() {
        super((byte) 6, "0900DD4BA-5954-4923-8A4F-E94B5AA08390");
    }
    
    MetafilePicture(final ByteReader byteReader) {
        super((byte) 6, "0900DD4BA-5954-4923-8A4F-E94B5AA08390");
        this.setSource(byteReader);
    }
    
    /**
     * Runs only for a valid header. Tag 40 is the only one accepted; any other tag throws
     * UnsupportedOperationException. Read errors are logged and leave extInfo as it was.
     */
    private void readExtension() {
        if (this.header.isValid()) {
            try {
                switch ((int)this.input.readVarLong()) {
                    case 40: {
                        this.extInfo = new BoxHeader(this.input);
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
            }
            catch (EndOfDataException ex) {
                Log.logThrowable(ex);
            }
            catch (IOException ex2) {
                Log.logThrowable(ex2);
            }
            catch (TableIndexException ex3) {
                Log.logThrowable(ex3);
            }
        }
    }
    
    /**
     * Reads a long, parses a header in little-endian order to test it, then seeks to the value read
     * first. A seek error is logged and the validity result is still returned. The reader stays in
     * little-endian mode afterwards.
     */
    public static final boolean isValidFormat(final ByteReader byteReader) {
        final long offset = byteReader.readLong();
        byteReader.setSwapBytes(true);
        final boolean valid = new BitmapHeader2(byteReader, HEADER_BYTES).isValid();
        try {
            byteReader.seekTo(offset, 0);
            return valid;
        }
        catch (TableIndexException ex) {
            Log.logThrowable(ex);
            return valid;
        }
    }
    
    @Override
    public final String[] getChannelNames() {
        return CHANNELS_RGB;
    }
    
    @Override
    public final int[] getBitsPerChannel() {
        final int[] bits = BITS_8;
        // Records the depth read from the header as the one in effect when the depths are handed out.
        this.outputBitDepth = this.bitDepth;
        return bits;
    }
    
    @Override
    protected final void setSource(final ByteReader byteReader) {
        this.input = byteReader;
        this.opened = true;
        this.getInput();
        byteReader.setSwapBytes(true);
        // Must be read before the header, since the fields follow this long in the stream.
        this.dataOffset = byteReader.readLong();
        this.header = new BitmapHeader2(byteReader, HEADER_BYTES);
        this.readExtension();
        if (this.extInfo != null) {
            // Math.abs turns stored negative sizes positive; for example, a stored -480 gives 480.
            this.width = Math.abs((int)this.extInfo.fileOffset);
            this.height = Math.abs((int)this.extInfo.dataLength);
            this.componentCount = this.extInfo.flagsA;
            this.bitDepth = this.extInfo.flagsB;
        }
        this.colorType = 4;
        this.reopen();
    }
    
    @Override
    protected InputStream openStream(final boolean b) {
        return new PictureInputStream(this, this.getInput(), this.header.getDataOffset());
    }
    
    static {
        HEADER_BYTES = new byte[] { 82, 65 };
    }
}
