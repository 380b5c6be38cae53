/*
 * Base of the image decoders (JPEG, PNG, BMP and the raw "RA" format): holds the coded source,
 * the size, depth and colour layout that a subclass reads from the header, and turns the decoded
 * samples into the colour space and bit depth that the caller chose. createDecoder picks the
 * decoder by the stream's signature.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ImageCodec implements Streamable {

    /**
     * An installed external codec that can read and decode some formats itself; none by default.
     */
    public interface CodecStore {
        int[] getFormats();

        int[] getIntents();

        ImageHeader readHeader(InputStream in);

        InputStream openStream(InputStream in, boolean raw, boolean flushOnClose);

        InputStream transform(InputStream in, boolean raw, boolean flushOnClose);
    }

    public static CodecStore defaultStore = null;

    protected static final String[] rgbColorSpace = { "RGB" };
    protected static final String[] grayRgbColorSpaces = { "GRAY", "RGB" };
    protected static final String[] palColorSpaces = { "RGB PAL", "RGB" };
    protected static final int[] supportedBitDepths = { 8 };

    protected final byte type;
    protected final String guid;
    protected DataStream source;
    protected boolean opened = false;
    /** Position in the source where the image starts. */
    protected long sourceLength;
    protected int width;
    protected int height;
    /**
     * Sample layout: 0 bilevel, 1 grey, 2 grey with alpha, 3 palette, 4 RGB, 5 RGB with alpha,
     * 6 four components; -1 unknown.
     */
    protected int transformType = -1;
    protected int sourceBitDepth;
    protected int componentCount;
    protected int bitDepth = supportedBitDepths[0];
    protected String colorSpace = rgbColorSpace[0];
    protected boolean flushOnClose = false;
    protected boolean inverted = false;
    protected int pixelStride = 1;
    protected int[][] palette = null;
    protected int paletteEntries = 0;
    protected int[] gammaTable = null;
    protected float gamma = 0.45455f;
    protected boolean gammaEnabled = false;
    protected boolean gammaRequested = false;

    protected ImageCodec(byte type, String guid) {
        this.type = type;
        this.guid = guid;
    }

    /**
     * Returns the decoder that recognises the stream, or null; the stream position is kept.
     */
    public static final ImageCodec createDecoder(DataStream stream) {
        try {
            if (JpegDecoder.isJpegStream(stream)) {
                return new JpegDecoder(stream);
            } else if (PngDecoder.isPng(stream)) {
                return new PngDecoder(stream);
            } else if (BmpReader.checkSignature(stream)) {
                return new BmpReader(stream);
            } else if (ImageDecoder2.probe(stream)) {
                return new ImageDecoder2(stream);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return null;
    }

    /**
     * An image drawn from the first codec with the second as its mask.
     */
    public static final ImageCodec combine(ImageCodec image, ImageCodec mask) {
        return new MergedSection(image, mask);
    }

    public static final ImageCodec composite(ImageCodec image, ImageCodec mask) {
        return combine(image, mask);
    }

    protected abstract void decodeStream(DataStream source) throws DocumentException;

    protected abstract InputStream createStream(boolean decode);

    public String[] getSupportedColorSpaces() {
        return rgbColorSpace;
    }

    public int[] getSupportedBitDepths() {
        return supportedBitDepths;
    }

    protected byte[] getTransparency() {
        return null;
    }

    protected InputStream getRawStream() {
        return null;
    }

    protected DataStream getSource() {
        if (!opened) {
            open();
        }
        return source;
    }

    public void open() {
        try {
            if (source != null) {
                source.open();
                opened = true;
            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    public void close() {
        if (source != null) {
            try {
                source.close();
                opened = false;
            } catch (IOException ex) {
                Logger2.logException(ex);
            }
        }
    }

    /**
     * Goes back to where the image starts in its source (sourceLength holds that position).
     */
    protected void reopen() {
        if (source != null) {
            try {
                source.seek(sourceLength, 0);
            } catch (DataFormatException2 ex) {
                Logger2.logException(ex);
            }
            opened = true;
        }
    }

    public static short unsignedByteToShort(byte b) {
        return (short) (b & 0xff);
    }

    /**
     * Fills gammaTable for samples of the given depth from the gamma read from the image.
     */
    protected void buildGammaTable(int bits) {
        int size = 1 << bits;
        int max = bits == 16 ? 65535 : 255;
        double exponent = 1.0 / gamma;
        gammaTable = new int[size];
        for (int i = 0; i < size; i++) {
            int value = (int) (Math.pow((double) i / (size - 1), exponent) * max + 0.5);
            gammaTable[i] = value > max ? max : value;
        }
    }

    /**
     * 0 and 2 give the coded bytes, 1 the decoded samples in the chosen colour space and depth,
     * 3 the samples as the decoder gives them without decompression by an external codec.
     */
    public InputStream getStream(int transformation) {
        InputStream in = null;
        switch (transformation) {
        case 0:
        case 2:
            in = new DataStreamInput(getSource());
            reopen(); // from where the image starts: the pictures of a container share its stream
            break;
        case 1:
            in = convert(createStream(true));
            break;
        case 3:
            in = convert(createStream(false));
            break;
        }
        if (in == null) {
            throw new UnsupportedOperationException();
        }
        return in;
    }

    private InputStream convert(InputStream in) {
        if (in == null) {
            return null;
        }
        boolean gray = colorSpace.equalsIgnoreCase("GRAY");
        switch (transformType) {
        case 3:
            if (colorSpace.equalsIgnoreCase(palColorSpaces[0])) {
                bitDepth = sourceBitDepth;
                return in;
            }
            return new PaletteBitStream(in, sourceBitDepth < 8 ? sourceBitDepth : 8, width, palette);
        case 0:
        case 1:
            if (sourceBitDepth == 16) {
                in = new AlternatingByteStream(in);
            } else if (sourceBitDepth < 8 && bitDepth == 8) {
                in = new ExpandingInputStream(in, sourceBitDepth, width);
            }
            if (gammaRequested && gammaEnabled) {
                buildGammaTable(8);
                in = new GammaFilterInputStream(in, gammaTable, 255);
            }
            return gray ? in : new RepeatingByteStream(in);
        default:
            if (sourceBitDepth == 16) {
                in = new AlternatingByteStream(in);
            }
            if (gammaRequested && gammaEnabled) {
                buildGammaTable(8);
                in = new GammaFilterInputStream(in, gammaTable, 255);
            }
            return gray ? new AveragingInputStream(in) : in;
        }
    }

    /**
     * The palette as interleaved R, G, B bytes, or null without one.
     */
    public InputStream getPaletteStream() {
        if (palette == null || paletteEntries == 0) {
            return null;
        }
        byte[] bytes = new byte[paletteEntries * 3];
        for (int i = 0; i < paletteEntries; i++) {
            for (int c = 0; c < 3; c++) {
                bytes[i * 3 + c] = (byte) palette[c][i];
            }
        }
        return new java.io.ByteArrayInputStream(bytes);
    }

    public int getPaletteEntries() {
        return paletteEntries;
    }

    /**
     * The region where the image is opaque (alpha at least half), one rectangle per run of a row,
     * for the layouts that carry alpha as each pixel's last sample (2 grey and alpha, 5 RGB and
     * alpha); null for the others, and when the data end early.
     */
    public PolygonShape getTransparencyMask() {
        InputStream in = transformType == 2 || transformType == 5 ? createStream(false) : null;
        if (in == null) {
            return null;
        }
        int sample = sourceBitDepth == 16 ? 2 : 1;
        byte[] pixel = new byte[componentCount * sample];
        PolygonShape region = new PolygonShape();
        try {
            for (int y = 0; y < height; y++) {
                int run = 0;
                // x == width is past the row's end and closes a run that reaches it.
                for (int x = 0; x <= width; x++) {
                    boolean opaque = false;
                    if (x < width) {
                        for (int n = 0, r; n < pixel.length; n += r) {
                            if ((r = in.read(pixel, n, pixel.length - n)) < 0) {
                                return null;
                            }
                        }
                        opaque = (pixel[pixel.length - sample] & 0xFF) >= 128;
                    }
                    if (opaque) {
                        run++;
                    } else if (run > 0) {
                        region.addRect(new ClipRect(x - run, y, run, 1));
                        run = 0;
                    }
                }
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
        return region;
    }

    /**
     * The region of a bilevel mask's painted pixels (0 bits, or 1 bits when the mask is
     * inverted), one rectangle per run of a row; null when the data end early.
     */
    public static final PolygonShape createMask(ImageCodec mask) {
        mask.setColorSpace("GRAY");
        mask.setBitDepth(1);
        ImageHeader size = mask.getDimensions();
        PolygonShape region = new PolygonShape();
        InputStream in = mask.getStream(1);
        try {
            int b = 0;
            for (int y = 0; y < size.height; y++) {
                int run = 0;
                for (int x = 0; x < size.width; x++) {
                    if (x % 8 == 0 && (b = in.read()) < 0) {
                        return null;
                    }
                    boolean set = (b & (128 >> (x % 8))) != 0;
                    if (set == mask.isInverted()) {
                        run++;
                    } else if (run > 0) {
                        region.addRect(new ClipRect(x - run, y, run, 1));
                        run = 0;
                    }
                }
                if (run > 0) {
                    region.addRect(new ClipRect(size.width - run, y, run, 1));
                }
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
        return region;
    }

    public ImageHeader getDimensions() {
        return new ImageHeader(width, height);
    }

    public final byte getType() {
        return type;
    }

    /**
     * The MIME type of the coded bytes (getStream(0)), by the decoder that read them.
     */
    public String getMIMEType() {
        switch (type) {
        case 1:
            return "image/jpeg";
        case 2:
            return "image/png";
        case 5:
            return "image/bmp";
        default:
            return "application/octet-stream";
        }
    }

    /**
     * The file extension, with its dot, of the coded bytes.
     */
    public String getFileExtension() {
        switch (type) {
        case 1:
            return ".jpg";
        case 2:
            return ".png";
        case 5:
            return ".bmp";
        default:
            return ".bin";
        }
    }

    public String getName() {
        return guid;
    }

    public int getBitDepth() {
        return sourceBitDepth;
    }

    public int getComponentCount() {
        return componentCount;
    }

    public void setColorSpace(String colorSpace) {
        this.colorSpace = colorSpace;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setFlushOnClose(boolean flushOnClose) {
        this.flushOnClose = flushOnClose;
    }

    public int getTransformType() {
        return transformType;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /**
     * Writes the coded bytes; readFrom decodes them again.
     */
    public void writeTo(EndianDataWriter writer) throws IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        InputStream in = new DataStreamInput(getSource());
        byte[] chunk = new byte[8192];
        for (int n = in.read(chunk); n > 0; n = in.read(chunk)) {
            buf.write(chunk, 0, n);
        }
        reopen();
        writer.writeByteArray(buf.toByteArray());
    }

    public void readFrom(DataReader reader) throws IOException {
        try {
            decodeStream(new ResettableByteStream(reader.readByteArray()));
        } catch (DocumentException e) {
            throw new IOException(e.getMessage());
        }
    }

    public String describe() {
        return null;
    }

    /**
     * Reads a data stream from its current position as a plain InputStream.
     */
    static final class DataStreamInput extends InputStream {
        private final DataStream source;

        DataStreamInput(DataStream source) {
            this.source = source;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return source.readInto(one, 1) == 1 ? one[0] & 0xff : -1;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            byte[] tmp = off == 0 ? b : new byte[len];
            int n = source.readInto(tmp, len);
            if (n > 0 && tmp != b) {
                System.arraycopy(tmp, 0, b, off, n);
            }
            // at a window's end (BoundedDataInput) the source gives 0 bytes: the end of the stream
            return n <= 0 && len > 0 ? -1 : n;
        }
    }
}
