/*
 * Base for image readers: create asks detectKind, whose probes run in a fixed order with the first
 * match winning, and builds the matching subclass, which supplies setSource and openStream.
 * Callers set color space, output depth and inversion first, then call openStreamFor, which
 * buffers the source bytes or runs the decoded stream through applyFilters. That method reads
 * those settings at call time, wraps the stream in converters chosen by colorType and bitDepth,
 * and may change invertOutput and outputBitDepth. The input opens lazily through getInput. The
 * visit pair saves the input to a temporary file and restores the source from that file's id.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PhotoDecoder implements Strokable {
    /**
     * Static, so every decoder shares it, and setCodec replaces it for all instances at once.
     */
    public static StreamCodec codec = null;
    /**
     * Indexed by the decoder's type byte in getMIMEType; the entry is passed to
     * FileTypes.typeStringAt, and types outside the table give -1.
     */
    private static final int[] MIME_TYPE_INDEX = new int[]{-1, 2, 3, 8, 9, 16};
    protected static final String[] CHANNELS_RGB = new String[]{"RGB"};
    protected static final String[] CHANNELS_GRAY_RGB = new String[]{"GRAY", "RGB"};
    protected static final String[] CHANNELS_PAL = new String[]{"RGB PAL", "RGB"};
    protected static final int[] BITS_8 = new int[]{8};
    protected ByteReader input;
    protected int bitDepth;
    protected int componentCount;
    protected int height;
    protected long dataOffset;
    /**
     * Tells the consumer whether bytes from the stream still need inverting: setInverted sets it,
     * and applyFilters may set it or, when it inverts an 8-bit color stream itself, clear it.
     */
    protected boolean invertOutput;
    protected int width;
    /**
     * Set by open once input.open succeeds and cleared by a successful close; getInput checks it
     * to open lazily.
     */
    protected boolean opened = false;
    protected int paletteSize = 0;
    /**
     * Indexed as palette[channel][index]; applyFilters passes rows 0 to 2 and may add the raw
     * bytes as a fourth channel.
     */
    protected int[][] palette = (int[][])null;
    protected boolean usePalette = false;
    protected boolean hasColor = false;
    protected boolean expandBits = false;
    protected boolean stripAlpha = false;
    protected boolean gammaSupported = false;
    private byte type = 0;
    protected int colorType = -1;
    protected int sampleFormat = 1;
    protected String colorSpace = CHANNELS_RGB[0];
    protected int outputBitDepth = BITS_8[0];
    /**
     * The requested inversion; unlike invertOutput, applyFilters never changes it.
     */
    protected boolean inverted = false;
    /**
     * Rebuilt by buildLookup each time applyFilters builds a chain with gamma.
     */
    protected int[] lookup = null;
    protected boolean useGamma = false;
    /**
     * buildLookup raises values to 1 / gamma, about 2.2 for this default.
     */
    protected float gamma = 0.45455f;
    private int[] invertTable = null;
    /**
     * -1 until visit(DataWriter) has written the input to a temporary file; finalize deletes that
     * file when it is set.
     */
    private int tempFileId = -1;
    protected boolean reversed = false;
    public final String name;

    protected PhotoDecoder(byte type, String name) {
        this.type = type;
        this.name = name;
    }
    /**
     * Returns null when no probe matches (kind 0 has no case) or when a constructor throws
     * ImageFormatException, which is logged.
     */
    public static final PhotoDecoder create(ByteReader input) {
        try {
            switch (PhotoDecoder.detectKind(input)) {
                case 1:
                    return new PageCounter(input);
                case 2:
                    return new TiffImageReader(input);
                case 3:
                    return new JpegImageReader(input);
                case 4:
                    return new GifDecoder(input);
                case 5:
                    return new BmpImageReader(input);
                case 6:
                    return new PcxReader(input);
                case 7:
                    return new MetafilePicture(input);
            }
        } catch (ImageFormatException ife) {
            Log.error(ife);
        }
        return null;
    }

    public static void setCodec(StreamCodec codec) {
        PhotoDecoder.codec = codec;
    }

    /**
     * Returns null, after logging, if the CombinedImage constructor throws.
     */
    public static final PhotoDecoder combine(PhotoDecoder master, PhotoDecoder soft) {
        CombinedImage reader = null;
        try {
            reader = new CombinedImage(master, soft);
        } catch (Exception e) {
            Log.error(e);
        }
        return reader;
    }

    /**
     * Forces 1-bit gray output so each byte packs eight pixels, most significant bit first, then
     * records each row's runs of 0 bits, or of 1 bits when invertOutput is set, as (start, length)
     * pairs. Each row starts on a fresh byte, so a row of width 10 takes two bytes. Returns null
     * on early end of data or an IOException.
     */
    public static final RowLayout traceBlackRuns(PhotoDecoder img) {
        img.setColorSpace("GRAY");
        img.setOutputBitDepth(1);
        InputStream in = img.openStreamFor(1);
        // Read only after openStreamFor, because applyFilters can change invertOutput.
        boolean invert = img.isInvertOutput();
        int b = 0;
        Resolution res = img.getResolution();
        int width = res.width;
        int height = res.height;
        int zeroCount = 0;
        RowLayout runList = new RowLayout();

        try {
            for (int y = 0; y < height; ++y) {
                zeroCount = 0;
                for (int x = 0; x < width; ++x) {
                    // x restarts at 0 on every row, so a new byte is read at each row start and
                    // the unused low bits of a row's last byte are never treated as pixels.
                    if (x % 8 == 0) {
                        b = in.read();
                        if (b < 0) {
                            return null;
                        }
                    }
                    int mask = 128 >> x % 8;
                    if (invert) {
                        if ((mask & b) != 0) {
                            ++zeroCount;
                        } else if (zeroCount > 0) {
                            // A run is recorded at the first pixel outside it: bits 1,1,1,0,0,1
                            // give add(3, 2) when x reaches 5.
                            runList.add(x - zeroCount, zeroCount);
                            zeroCount = 0;
                        }
                    } else if ((mask & b) == 0) {
                        ++zeroCount;
                    } else if (zeroCount > 0) {
                        runList.add(x - zeroCount, zeroCount);
                        zeroCount = 0;
                    }
                }
                // A run still open at the row's end has no later pixel to close it, so it is
                // recorded here.
                if (zeroCount > 0) {
                    runList.add(width - zeroCount, zeroCount);
                }
                runList.advanceRow();
            }
            runList.flushActive();
        } catch (IOException ex) {
            Log.error(ex);
            return null;
        }
        return runList;
    }

    /**
     * Probes run in this order and the first match wins, so a source accepted by several checks
     * gets the earliest kind; 0 means none matched.
     */
    public static final byte detectKind(ByteReader r) {
        int kind = 0;
        if (PageCounter.isValidHeader(r)) {
            kind = 1;
        } else if (TiffImageReader.isTiff(r)) {
            kind = 2;
        } else if (JpegImageReader.isJpeg(r)) {
            kind = 3;
        } else if (GifDecoder.isGif(r)) {
            kind = 4;
        } else if (BmpImageReader.isValidHeader(r)) {
            kind = 5;
        } else if (PcxReader.isValidHeader(r)) {
            kind = 6;
        } else if (MetafilePicture.isValidFormat(r)) {
            kind = 7;
        }
        return (byte) kind;
    }

    public final InputStream getPaletteStream() {
        // Without a palette the result is null rather than an empty stream.
        if (this.paletteSize <= 0) {
            return null;
        }
        // Every palette index once, in order, expanded to one byte per channel.
        byte[] indices = new byte[this.paletteSize];
        for (int i = 0; i < indices.length; ++i) {
            indices[i] = (byte) i;
        }
        // Passes paletteSize where applyFilters passes the image width, so all the indices form a
        // single row.
        return new PaletteBitStream(new ByteArrayInputStream(indices), 8, this.paletteSize, this.palette);
    }

    public boolean isInvertOutput() {
        return this.invertOutput;
    }

    public int getPaletteSize() {
        return this.paletteSize;
    }

    /**
     * close clears opened when it succeeds, so open then starts the input again.
     */
    protected void reopen() {
        this.close();
        this.open();
    }

    public final int getColorType() {
        return this.colorType;
    }

    @Override
    public String name() {
        return this.name;
    }

    /**
     * Reads one byte per pixel from getRawStream and records each row's runs of values 240 or
     * above; a row 250, 245, 100, 241 gives add(0, 2), then add(3, 1) at the row's end. The base
     * getRawStream returns null, so runs come only from subclasses that override it; null is also
     * returned on early end of data or a read error.
     */
    public RowLayout traceBright() {
        InputStream in = this.getRawStream();
        if (in != null) {
            int val;
            int zeroCount;
            Resolution res = this.getResolution();
            int width = res.width;
            int height = res.height;
            RowLayout runList = new RowLayout();

            try {
                for (int y = 0; y < height; ++y) {
                    zeroCount = 0;
                    for (int x = 0; x < width; ++x) {
                        val = in.read();
                        if (val < 0) {
                            return null;
                        }
                        if (val >= 240) {
                            ++zeroCount;
                            continue;
                        }
                        if (zeroCount > 0) {
                            runList.add(x - zeroCount, zeroCount);
                            zeroCount = 0;
                        }
                    }
                    if (zeroCount > 0) {
                        runList.add(width - zeroCount, zeroCount);
                    }
                    runList.advanceRow();
                }
                runList.flushActive();
            }
            catch (IOException ex) {
                Log.error(ex);
                return null;
            }
            return runList;
        }
        return null;
    }

    /**
     * True only when a subclass override of getRawBytes returns an array; applyFilters uses those
     * same bytes as a fourth palette channel.
     */
    public final boolean hasRawBytes() {
        return this.getRawBytes() != null;
    }

    protected byte[] getRawBytes() {
        return null;
    }

    /**
     * Method 0 gives the undecoded source through a 1024-byte buffer; 1 and 3 give
     * openStream(true) or openStream(false) through applyFilters. Any other method, or a null
     * filtered stream, throws UnsupportedOperationException.
     */
    public InputStream openStreamFor(int method) {
        InputStream in = null;
        switch (method) {
            case 0: {
                in = new BufferedSourceStream(this.getInput(), 1024);
                break;
            }
            case 1: {
                in = this.applyFilters(this.openStream(true));
                break;
            }
            case 3: {
                in = this.applyFilters(this.openStream(false));
                break;
            }
        }
        if (in == null) {
            throw new UnsupportedOperationException();
        }
        return in;
    }

    /**
     * Opens the input on first use, so callers need not call open beforehand.
     */
    protected ByteReader getInput() {
        if (!this.opened) {
            this.open();
        }
        return this.input;
    }

    protected InputStream getRawStream() {
        return null;
    }

    public String[] getChannelNames() {
        return CHANNELS_RGB;
    }

    public int[] getBitsPerChannel() {
        return BITS_8;
    }

    public void setInput(ByteReader input) {
        this.input = input;
    }

    /**
     * Only 1, 2, 4 and 8 are accepted; anything else throws and leaves the current depth in place.
     */
    public void setOutputBitDepth(int bitDepth) {
        switch (bitDepth) {
            case 1:
            case 2:
            case 4:
            case 8: {
                this.outputBitDepth = bitDepth;
                return;
            }
        }
        throw new UnsupportedOperationException("Unsupported bit depth" + bitDepth);
    }

    /**
     * Maps index i to round((i / (size - 1))^(1 / gamma) * max), clamped to max, where max is
     * 65535 for 16 bits and 255 otherwise. With the default gamma and 8 bits, index 128 gives
     * 128/255 ≈ 0.502, which raised to about 2.2 is ≈ 0.2195; times 255 plus 0.5 truncates to 56.
     */
    protected void buildLookup(int bits) {
        int index;
        int size = 1 << bits;
        int max = bits == 16 ? 65535 : 255;
        double expon = 1.0 / (double)this.gamma;
        this.lookup = new int[size];
        if (this.lookup != null) {
            for (index = 0; index < size; ++index) {
                int val = (int)(Math.pow((double)index / (double)(size - 1), expon) * (double)max + 0.5);
                if (val > max) {
                    val = max;
                }
                this.lookup[index] = val;
            }
        }
    }

    /**
     * Sets the three flags from the requested color space, then wraps the stream by colorType; a
     * null stream or an unhandled colorType comes back unwrapped. Wrappers stack in order, so each
     * later one sees the previous one's output.
     */
    protected final InputStream applyFilters(InputStream in) {
        byte[] rawBytes;
        int maxOut;
        this.usePalette = true;
        this.hasColor = true;
        this.expandBits = true;
        // RGB PAL keeps the palette indices; GRAY drops color and, unless the output depth is 8,
        // bit expansion too.
        if (this.colorSpace.compareToIgnoreCase(CHANNELS_PAL[0]) == 0) {
            this.usePalette = false;
        } else if (this.colorSpace.compareToIgnoreCase(CHANNELS_GRAY_RGB[0]) == 0) {
            this.hasColor = false;
            if (this.outputBitDepth != 8) {
                this.expandBits = false;
            }
        }
        // Below 8 output bits, samples stay packed.
        if (this.outputBitDepth < 8) {
            this.expandBits = false;
        }
        // Alpha is kept only for RGBA and GRAYA, compared ignoring case.
        this.stripAlpha = this.colorSpace.compareToIgnoreCase("RGBA") != 0 && this.colorSpace.compareToIgnoreCase("GRAYA") != 0;
        if (in != null) {
            int depth = this.bitDepth;
            switch (this.colorType) {
                case 3: {
                    if (this.usePalette) {
                        // Indices are read at the source bit depth only when it is below 8 and
                        // 8-bit output is wanted; otherwise each index is a whole byte.
                        int[][] pal = this.palette;
                        // With alpha kept, the raw bytes become a fourth palette channel, each
                        // masked to 0 to 255.
                        if (!this.stripAlpha && (rawBytes = this.getRawBytes()) != null) {
                            int[] redCopy = new int[rawBytes.length];
                            int k = 0;
                            while (k < rawBytes.length) {
                                redCopy[k] = rawBytes[k] & 255;
                                ++k;
                            }
                            pal = new int[][]{this.palette[0], this.palette[1], this.palette[2], redCopy};
                        }
                        in = this.bitDepth < 8 && this.outputBitDepth == 8 ? new PaletteBitStream(in, this.bitDepth, this.width, pal) : new PaletteBitStream(in, 8, this.width, pal);
                        return in;
                    }
                    // Without palette expansion the indices pass through unchanged, and
                    // outputBitDepth becomes the source depth so callers read them at that width.
                    this.outputBitDepth = this.bitDepth;
                    return in;
                }
                case 0: {
                    // A 1-bit source requested as 8-bit RGB is expanded and repeated here,
                    // skipping case 1 entirely.
                    if (this.bitDepth == 1 && this.outputBitDepth == 8 && this.colorSpace.compareToIgnoreCase("RGB") == 0) {
                        in = new RepeatingByteStream(new ExpandingInputStream(in, 1, this.width));
                        return in;
                    }
                    // Matching depth in GRAY needs no conversion; every other case falls through
                    // to case 1.
                    if (this.outputBitDepth == this.bitDepth && this.colorSpace.compareToIgnoreCase("GRAY") == 0) {
                        return in;
                    }
                    // otherwise handled like case 1
                }
                case 1: {
                    // The consumer is told to invert unless the color branch below applies the
                    // inversion itself.
                    if (this.inverted) {
                        this.invertOutput = true;
                    }
                    // 16-bit samples go through AlternatingByteStream; packed samples are expanded
                    // only while expandBits is still set.
                    if (this.bitDepth == 16) {
                        in = new AlternatingByteStream(in);
                    } else if (this.bitDepth < 8 && this.expandBits) {
                        in = new ExpandingInputStream(in, this.bitDepth, this.width);
                    }
                    // Gamma is applied only when the subclass supports it and it is requested,
                    // using an 8-bit table.
                    if (this.gammaSupported && this.useGamma) {
                        this.buildLookup(8);
                        if (this.lookup != null) {
                            in = new GammaFilterInputStream(in, this.lookup, 255);
                        }
                    }
                    if (this.hasColor) {
                        // For 8-bit color output the table v to 255 - v inverts in the stream, so
                        // invertOutput is cleared to stop the consumer inverting a second time.
                        if (this.inverted && this.outputBitDepth == 8) {
                            this.invertTable = new int[256];
                            int k = 0;
                            while (k < this.invertTable.length) {
                                this.invertTable[k] = 255 - k;
                                ++k;
                            }
                            GammaFilterInputStream invert = new GammaFilterInputStream(in, this.invertTable, 255);
                            this.invertOutput = false;
                            in = invert;
                        }
                        in = new RepeatingByteStream(in);
                    }
                    return in;
                }
                case 2: {
                    // 16-bit samples are wrapped in EndGuardInputStream before any alpha
                    // stripping.
                    if (this.bitDepth == 16) {
                        in = new EndGuardInputStream(in);
                    }
                    // Alpha is removed only when it was not requested, here with AlphaStripper(in,
                    // 2, 1) and in case 5 with (in, 4, 3).
                    if (this.stripAlpha) {
                        in = new AlphaStripper(in, 2, 1);
                    }
                    if (this.gammaSupported && this.useGamma) {
                        this.buildLookup(8);
                        if (this.lookup != null) {
                            in = new GammaFilterInputStream(in, this.lookup, 255);
                        }
                    }
                    // Here the inversion table is applied whenever inverted is set, and
                    // invertOutput is left as it was.
                    if (this.inverted) {
                        this.invertTable = new int[256];
                        int k = 0;
                        while (k < this.invertTable.length) {
                            this.invertTable[k] = 255 - k;
                            ++k;
                        }
                        in = new GammaFilterInputStream(in, this.invertTable, 255);
                    }
                    if (this.hasColor) {
                        in = new RepeatingByteStream(in);
                    }
                    return in;
                }
                case 4: {
                    if (this.bitDepth == 16) {
                        in = new AlternatingByteStream(in);
                        // After AlternatingByteStream the depth counts as 8, so gamma builds an
                        // 8-bit table with maxOut 255.
                        depth = 8;
                    }
                    // InvertStream is applied only when color was not requested.
                    if (!this.hasColor) {
                        in = new InvertStream(in);
                    }
                    if (this.gammaSupported && this.useGamma) {
                        maxOut = depth == 16 ? 65535 : 255;
                        this.buildLookup(depth == 16 ? 16 : 8);
                        if (this.lookup != null) {
                            in = new GammaFilterInputStream(in, this.lookup, maxOut);
                        }
                    }
                    return in;
                }
                case 5: {
                    if (this.bitDepth == 16) {
                        in = new EndGuardInputStream(in);
                    }
                    if (this.stripAlpha) {
                        in = new AlphaStripper(in, 4, 3);
                    }
                    if (this.gammaSupported && this.useGamma) {
                        // A 16-bit source keeps depth 16 here, so gamma builds a 65536-entry table
                        // with maxOut 65535.
                        maxOut = depth == 16 ? 65535 : 255;
                        this.buildLookup(depth == 16 ? 16 : 8);
                        if (this.lookup != null) {
                            in = new GammaFilterInputStream(in, this.lookup, maxOut);
                        }
                    }
                    return in;
                }
            }
        }
        return in;
    }

    /**
     * The input is copied to a temporary file only on the first call, and the file is flagged
     * after its stream is closed; later calls just write the cached id.
     */
    @Override
    public void visit(DataWriter out) throws IOException {
        if (this.tempFileId == -1) {
            this.tempFileId = FileFacade.resolveId("img");
            OutputStream stream = FileFacade.openOutput(this.tempFileId);
            DataWriter fileOut = new DataWriter(stream);
            try {
                fileOut.writeStream(this.input);
            } finally {
                stream.close();
            }
            FileFacade.setFlag(this.tempFileId, false);
        }
        out.writeInt(this.tempFileId);
    }

    /**
     * Reads the file id and makes that file the new source; an ImageFormatException is logged and
     * rethrown as IOException with its message. Keeping the id lets finalize delete the file.
     */
    @Override
    public void visit(DataReader in) throws IOException {
        this.tempFileId = in.readInt();
        try {
            this.setSource(new ResourceUri(FileFacade.toFileUrl(this.tempFileId)));
        } catch (ImageFormatException ex) {
            Log.error(ex);
            throw new IOException(ex.getMessage());
        }
    }

    /**
     * Sets both flags; applyFilters may later clear invertOutput when it inverts in the stream.
     */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
        this.invertOutput = inverted;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * opened is cleared only if input.close succeeds; a failure is logged, not thrown.
     */
    public void close() {
        if (this.input != null) {
            try {
                this.input.close();
                this.opened = false;
            } catch (IOException ex) {
                Log.error(ex);
            }
        }
    }

    /**
     * Closes the input, then deletes the temporary file written or read back by the visit methods.
     */
    @Override
    protected void finalize() {
        this.close();
        if (this.tempFileId != -1) {
            FileFacade.delete(this.tempFileId);
        }
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

    public int getComponentCount() {
        return this.componentCount;
    }

    public String getMIMEType() {
        // For example, type 3 reads index 3 of MIME_TYPE_INDEX, giving 8; negative types and types
        // from 6 up give -1.
        int mime = this.type >= MIME_TYPE_INDEX.length || this.type < 0 ? -1 : MIME_TYPE_INDEX[this.type];
        return FileTypes.typeStringAt(mime);
    }

    public final byte getType() {
        return this.type;
    }

    public void setColorSpace(String space) {
        this.colorSpace = space;
    }

    /**
     * A null input is ignored, and an open failure is only logged, leaving opened false.
     */
    public void open() {
        try {
            if (input != null) {
                input.open();
                opened = true;
            }
        } catch (IOException ex) {
            Log.error(ex);
        }
    }

    protected abstract void setSource(ByteReader in) throws ImageFormatException;

    protected abstract InputStream openStream(boolean bl);

    public String getContentType() {
        String mime = this.getMIMEType();
        // Null whenever getMIMEType gives null.
        return mime != null ? FileTypes.extensionForName(mime) : null;
    }

    public Resolution getResolution() {
        return new Resolution(this.width, this.height);
    }
}
