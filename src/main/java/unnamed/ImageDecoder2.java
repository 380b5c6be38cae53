/*
 * Decodes an image from a DataStream in little-endian order. decodeStream reads a file header with
 * FileHeader2, and readHeader then reads a long that selects the info-header layout, accepting
 * only 40. Width, height, component count and bit depth are copied from that header. probe checks
 * whether a stream holds a valid file header and then puts the stream back where it was.
 * createStream passes pixel reading to PixelInputStream, starting at the file header's data
 * offset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ImageDecoder2 extends ImageCodec {
    static final byte[] MAGIC = new byte[]{82, 65};
    FileHeader2 reader;
    BinaryHeader2 header;

    public ImageDecoder2() {
        super((byte) 6, "0900DD4BA-5954-4923-8A4F-E94B5AA08390");
    }

    ImageDecoder2(DataStream stream) {
        super((byte) 6, "0900DD4BA-5954-4923-8A4F-E94B5AA08390");
        this.decodeStream(stream);
    }

    /**
     * Leaves header unset when the file header is invalid; the three caught exception types are
     * only logged, while the UnsupportedOperationException for any size other than 40 propagates.
     */
    private void readHeader() {
        if (this.reader.isValid()) {
            try {
                switch ((int) this.source.readLong()) {
                    case 40:
                        this.header = new BinaryHeader2(this.source);
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
            } catch (DataFormatException2 e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            }
        }

    }

    public static final boolean probe(DataStream stream) {
        // The position is saved first and restored with seek, so the caller can still decode from
        // the same place; a failed seek is only logged.
        long position = stream.getPosition();
        stream.setLittleEndian(true);
        FileHeader2 reader = new FileHeader2(stream);
        boolean valid = reader.isValid();

        try {
            stream.seek(position, 0);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return valid;
    }

    @Override
    public final String[] getSupportedColorSpaces() {
        return rgbColorSpace;
    }

    @Override
    public final int[] getSupportedBitDepths() {
        // Also copies sourceBitDepth into bitDepth, so the value it sets depends on decodeStream
        // having run first.
        int[] depths = supportedBitDepths;
        this.bitDepth = this.sourceBitDepth;
        return depths;
    }

    @Override
    protected final void decodeStream(DataStream stream) {
        this.source = stream;
        this.opened = true;
        this.getSource();
        stream.setLittleEndian(true);
        // Records the stream position before the file header is read.
        this.sourceLength = stream.getPosition();
        this.reader = new FileHeader2(stream);
        this.readHeader();
        // Math.abs turns negative header values into positive sizes, so an endOffset of -100 gives
        // a height of 100.
        this.width = Math.abs((int) this.header.startOffset);
        this.height = Math.abs((int) this.header.endOffset);
        this.componentCount = this.header.flagsA;
        this.sourceBitDepth = this.header.flagsB;
        this.transformType = 4;
        this.reopen();
    }

    @Override
    protected InputStream createStream(boolean decode) {
        return new PixelInputStream(this, this.getSource(), this.reader.getDataOffset());
    }
}
