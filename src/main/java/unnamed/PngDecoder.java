/*
 * Decodes a PNG-format byte stream into image data for the ImageCodec framework. decodeStream
 * first offers the stream to an external codec store. If no store reads the header, readChunks
 * walks the chunks in file order: each known ancillary chunk goes to a parse method that fills the
 * optional fields, and IDAT chunks are collected unbuffered in a list. createStream later replays
 * those IDAT chunks through a filter stream and an interlace-aware reader, or hands the whole
 * source to the external codec. Several parse methods read state left by earlier ones (colorType,
 * palette, renderingIntent), so chunk order in the file matters.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

public class PngDecoder extends ImageCodec {

    /**
     * Compared byte by byte, as unsigned values, against the start of the stream by
     * matchesPngHeader; the second table must follow the first directly.
     */
    private static final short pngSignature[]   = { 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };
    private static final short ihdrChunkHeader[] = { 0x00, 0x00, 0x00, 0x0D, 0x49, 0x48, 0x44, 0x52 };

    /**
     * Bytes of decoded data per pixel, set by parseIhdr or forced to 3 when delegated, and passed
     * to every pixel reader built in createStream.
     */
    private int bytesPerPixel;
    /**
     * Color type from IHDR; parseBkgd, parseTrns, parseSbit and the color-space query switch on
     * it, so those chunks are only read correctly after IHDR has been parsed.
     */
    private int colorType;
    private int compressionMethod;
    private int filterMethod;
    /**
     * Zero selects a straight row reader in createStream, one an interlaced reader.
     */
    private int interlaceMethod;

    // Optional Members

    private int renderingIntent = -1;
    /**
     * Three components, each either an unsigned 16-bit sample or a palette value masked to 0..255.
     */
    private int backgroundColor[] = null;
    private int transparentColor[] = null;
    /**
     * One alpha byte per palette entry, padded with 0xFF past the tRNS data; null unless a palette
     * image carried tRNS.
     */
    private byte paletteAlpha[] = null;
    private int significantBits[] = null;
    private int histogram[] = null;
    private int physicalDimensions[] = null;
    private float chromaticities[] = null;

    /**
     * IDAT chunks in file order, stored unbuffered so their data stays in the source stream until
     * it is read.
     */
    private Vector chunks = new Vector();
    /**
     * True once an external codec has read the header; the chunk fields are then left unset until
     * createStream needs them.
     */
    private boolean delegated = false;

    /**
     * Leaves the codec undecoded; decodeStream must be called before any stream or size query is
     * useful.
     */
    public PngDecoder() {
        super((byte) 2, "D267E168-0361-4957-9041-E20B1523369B");
    }

    /**
     * Decodes at once, so a malformed header surfaces as a DocumentException from construction.
     */
    PngDecoder(DataStream source) throws DocumentException {
        super((byte) 2, "D267E168-0361-4957-9041-E20B1523369B");
        decodeStream(source);
    }

    /**
     * Rewinds every stored IDAT chunk so that a new ChunkedInputStream2 reads them from their
     * first byte; createStream calls it before each rebuild.
     */
    private void resetChunks() {
        for (int i=0; i < chunks.size(); i++) {
            ((Atom2)chunks.elementAt(i)).reset();
        }
    }

    /**
     * Probes without consuming. The start position is restored afterwards even on a mismatch, and
     * a failed seek is only logged, so the caller still gets the match result.
     */
    public static final boolean isPng(DataStream input) {
        input.setLittleEndian(true);
        long start = input.getPosition();
        boolean r = matchesPngHeader(input);
        try { input.seek(start, 0); } catch (FormatException2 e) { Logger2.logException(e); }
        return r;
    }

    /**
     * Returns true only if all sixteen bytes match both tables in order. Reading stops at the
     * first mismatch, and an early end of stream yields false without logging.
     */
    private static final boolean matchesPngHeader(DataStream stream) {
        boolean result = false;
        try {
            boolean match = true;
            int i;
            for (i=0; i < pngSignature.length; i++) {
                if (ByteUtils2.unsignedByteToShort(stream.readByte()) != pngSignature[i]) { match = false; break; }
            }
            if (match) {
                for (i = 0; i < ihdrChunkHeader.length; i++) {
                    if (ByteUtils2.unsignedByteToShort(stream.readByte()) != ihdrChunkHeader[i]) { match = false; break; }
                }
            }
            result = match;
        } catch (EOFException e) {
        } catch (IOException e) {
            Logger2.logException(e);
        }
        return result;
    }

    /**
     * Peeks at the next chunk's four-character type: it reads the length and type, then seeks back
     * to where it started so that readChunk can read the full header again. A negative length or
     * any read error gives null, which readChunks turns into an exception.
     */
    private static String readChunkType(DataStream stream) {
        String result = null;
        long start = stream.getPosition();
        try {
            int length = stream.readInt();
            if (length >= 0) {
                result = stream.readString(4);
                stream.seek(start, 0);
            }
        } catch (DataFormatException2 e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }
        return result;
    }

    /**
     * Buffered chunks copy their data into memory. Unbuffered chunks record where their data
     * starts and keep the stream, then skip past the data. Either way the stream ends up just
     * after the CRC. Any read or format error is logged and raises a DocumentException.
     */
    private Atom2 readChunk(DataStream stream, boolean buffered) throws DocumentException {
        Atom2 result = null;
        try {
            int length = stream.readInt();
            int type = stream.readInt();
            if (buffered) {
                byte[] chData = null;
                if (length > 0) {
                    // Buffer grows only as chunk data is actually present in the stream
                    int blockSize = Math.min(length, 8192);
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(blockSize);
                    byte[] block = new byte[blockSize];
                    int remaining = length;
                    while (remaining > 0) {
                        // For a length of 20000 the loop reads 8192, 8192 and then 3616 bytes;
                        // only the last, shorter read uses a fresh array, so read must fill it
                        // exactly.
                        int n = Math.min(remaining, block.length);
                        byte[] part = (n == block.length) ? block : new byte[n];
                        // A short read aborts at once rather than storing a partly filled chunk.
                        if (stream.read(part) != n) throw new DocumentException("Data read mismatch");
                        buffer.write(part, 0, n);
                        remaining -= n;
                    }
                    chData = buffer.toByteArray();
                }
                int crc = stream.readInt();
                result = new Atom2(length, type, chData, crc);
            } else {
                long start = stream.getPosition();
                // The second argument 1 makes this a move by length from the current position,
                // unlike the absolute seeks with 0 elsewhere, which leaves the stream at the CRC.
                stream.seek(length, 1);
                int crc = stream.readInt();
                result = new Atom2(length, type, stream, start, crc);
            }
        } catch (DataFormatException2 e) {
            Logger2.logException(e);
            result = null;
        } catch (IOException e) {
            Logger2.logException(e);
            result = null;
        } catch (FormatException2 e) {
            Logger2.logException(e);
            result = null;
        }
        if (result == null) throw new DocumentException("Unexpected problem reading chunk");
        return result;
    }

    /**
     * Validates the 13-byte header and derives the pixel layout. Width and height must be
     * positive, the bit depth must be 1, 2, 4, 8 or 16, and the color type must be 0, 2, 3, 4 or 6
     * with a depth allowed for it.
     */
    private void parseIhdr(Atom2 chunk) throws DocumentException {
        if (chunk.getLength() < 13) throw new DocumentException("Insufficient IHDR data");
        width = chunk.unsignedIntAt(0);
        if (width <= 0) throw new DocumentException("Invalid width");
        height = chunk.unsignedIntAt(4);
        if (height <= 0) throw new DocumentException("Invalid height");
        sourceBitDepth = chunk.unsignedByteAt(8);
        if (sourceBitDepth != 1 && sourceBitDepth != 2 && sourceBitDepth != 4 && sourceBitDepth != 8 && sourceBitDepth != 16)
            throw new DocumentException("Invalid bit component depth");
        colorType = chunk.unsignedByteAt(9);
        if (colorType != 0 && colorType != 2 && colorType != 3 && colorType != 4 && colorType != 6)
            throw new DocumentException("Unsupported color type");
        if (colorType == 2 && sourceBitDepth < 8) throw new DocumentException("Bad component bit depth for RGB");
        if (colorType == 3 && sourceBitDepth == 16) throw new DocumentException("Bad component bit depth for Palette");
        if (colorType == 4 && sourceBitDepth < 8) throw new DocumentException("Bad component bit depth for Gray Alpha");
        if (colorType == 6 && sourceBitDepth < 8) throw new DocumentException("Bad component bit depth for RGB Alpha");
        compressionMethod = chunk.unsignedByteAt(10);
        if (compressionMethod != 0) throw new DocumentException("Unsupported compression method");
        filterMethod = chunk.unsignedByteAt(11);
        if (filterMethod != 0) throw new DocumentException("Unsupported filter method");
        interlaceMethod = chunk.unsignedByteAt(12);
        if (interlaceMethod != 0 && interlaceMethod != 1) throw new DocumentException("Unsupported interlace method");
        // bytesPerPixel starts at 2 for 16-bit samples and at 1 otherwise, then is multiplied by
        // the channel count. 16-bit RGB gives 6 and 8-bit RGB alpha gives 4, while 4-bit gray
        // stays 1 even though several pixels share a byte.
        bytesPerPixel = (sourceBitDepth == 16) ? 2 : 1;
        switch (colorType) {
        case 0:
            componentCount = 1;
            transformType = 1;
            break;
        case 2:
            componentCount = 3;
            bytesPerPixel *= 3;
            transformType = 4;
            break;
        case 3:
            componentCount = 1;
            bytesPerPixel = 1;  // One byte per pixel for color-mapped images...
            transformType = 3;
            break;
        case 4:
            componentCount = 2;
            bytesPerPixel *= 2;
            transformType = 2;
            break;
        case 6:
            componentCount = 4;
            bytesPerPixel *= 4;
            transformType = 5;
            break;
        default:
            transformType = -1;
        }
    }

    /**
     * Skipped once an sRGB chunk has set renderingIntent, so sRGB values win over any gAMA that
     * follows. The stored integer is divided by 100000, so 45455 gives 0.45455; gamma correction
     * is switched on only if it was requested.
     */
    private void parseGama(Atom2 chunk) throws DocumentException {
        if (renderingIntent == -1) {
            if (chunk.getLength() < 4) throw new DocumentException("Insufficient gAMA data");
            int value = chunk.unsignedIntAt(0);
            gamma = value / 100000.0F;
            if (gammaRequested) gammaEnabled = true;
        }
    }

    /**
     * Also ignored after sRGB. Reads eight unsigned 32-bit values, each divided by 100000, into
     * chromaticities in the chunk's order.
     */
    private void parseChrm(Atom2 chunk) throws DocumentException {
        if (renderingIntent == -1) {
            if (chunk.getLength() < 32) throw new DocumentException("Insufficient data for cHRM Chunk");
            chromaticities = new float[8];
            chromaticities[0] = chunk.unsignedIntAt(0) / 100000.0F;
            chromaticities[1] = chunk.unsignedIntAt(4) / 100000.0F;
            chromaticities[2] = chunk.unsignedIntAt(8) / 100000.0F;
            chromaticities[3] = chunk.unsignedIntAt(12) / 100000.0F;
            chromaticities[4] = chunk.unsignedIntAt(16) / 100000.0F;
            chromaticities[5] = chunk.unsignedIntAt(20) / 100000.0F;
            chromaticities[6] = chunk.unsignedIntAt(24) / 100000.0F;
            chromaticities[7] = chunk.unsignedIntAt(28) / 100000.0F;
        }
    }

    /**
     * The chunk must hold whole three-byte entries, between 1 and 256 of them; a 768-byte chunk
     * gives 256 entries. Entries are stored as signed byte values in int arrays, so 0xFF is held
     * as -1 and readers mask with 0xFF.
     */
    private void parsePlte(Atom2 chunk) throws DocumentException {
        if ((chunk.getLength() % 3) != 0) throw new DocumentException("Bad chunk length for palette");
        paletteEntries = chunk.getLength() / 3;
        if (paletteEntries < 1 || paletteEntries > 256) throw new DocumentException("Bad palette entry count");
        palette = new int[3][paletteEntries];
        if (palette == null) throw new DocumentException("RGB Palette too large for memory");
        // When gamma is active, each raw byte, masked to 0..255, indexes an 8-bit gamma table
        // built first. If no table could be built, the raw bytes are copied as in the plain path.
        if (gammaRequested && gammaEnabled) {
            buildGammaTable(8);
            if (gammaTable != null) {
                int pos = 0;
                for (int i=0; i < paletteEntries; i++) {
                    int red = chunk.getByte(pos++);
                    int green = chunk.getByte(pos++);
                    int blue = chunk.getByte(pos++);
                    palette[0][i] = (byte)gammaTable[red & 0xFF];
                    palette[1][i] = (byte)gammaTable[green & 0xFF];
                    palette[2][i] = (byte)gammaTable[blue & 0xFF];
                }
            } else {
                int pos = 0;
                for (int i = 0; i < paletteEntries; i++) {
                    palette[0][i] = chunk.getByte(pos++);
                    palette[1][i] = chunk.getByte(pos++);
                    palette[2][i] = chunk.getByte(pos++);
                }
            }
        } else {
            int pos = 0;
            for (int i=0; i < paletteEntries; i++) {
                palette[0][i] = chunk.getByte(pos++);
                palette[1][i] = chunk.getByte(pos++);
                palette[2][i] = chunk.getByte(pos++);
            }
        }
    }

    /**
     * Sets renderingIntent from the first byte, which makes later gAMA and cHRM chunks be skipped.
     * Gamma and chromaticities are replaced with fixed values whatever came before.
     */
    private void parseSrgb(Atom2 chunk) throws DocumentException {
        if (chunk.getLength() < 1) throw new DocumentException("Insufficient data for sRGB chunk");
        renderingIntent = chunk.getByte(0);
        gamma = (float)0.45455;
        chromaticities = new float[8];
        chromaticities[0] = (float)0.3127;
        chromaticities[1] = (float)0.329;
        chromaticities[2] = (float)0.64;
        chromaticities[3] = (float)0.33;
        chromaticities[4] = (float)0.30;
        chromaticities[5] = (float)0.60;
        chromaticities[6] = (float)0.15;
        chromaticities[7] = (float)0.06;
    }

    /**
     * Scans the leading bytes and appends each to a local buffer, stopping at a zero byte, at the
     * end of the chunk or at offset 0x50.
     */
    private void parseIccp(Atom2 chunk) {
        StringBuffer profile = new StringBuffer();
        int pos = 1;
        byte ch = chunk.getByte(0);
        while (ch != 0x00 && pos < chunk.getLength() && pos < 0x50) {
            profile.append(ch);
            ch = chunk.getByte(pos++);
        }
    }

    /**
     * The layout depends on colorType from IHDR. Gray types read one 16-bit value copied to all
     * three components, and RGB types read three. Palette images read one index into the palette;
     * an index of 5 copies palette entry 5, masked to 0..255, into each component.
     */
    private void parseBkgd(Atom2 chunk) throws DocumentException {
        backgroundColor = new int[3];
        switch (colorType) {
        case 0:
        case 4:
            if (chunk.getLength() < 2) throw new DocumentException("Insufficient bKGD data for gray / gray alpha");
            int grayValue = chunk.unsignedShortAt(0);
            for (int k=0; k < 3; k++) backgroundColor[k] = grayValue;
            break;
        case 2:
        case 6:
            if (chunk.getLength() < 6) throw new DocumentException("Insufficient bKGD data for RGB / RGB alpha");  
            for (int j=0; j < 3; j++) backgroundColor[j] = chunk.unsignedShortAt(j * 2);
            break;
        case 3:
            if (palette == null) throw new DocumentException("Chunk order problem. PLTE not specified before bKGD");
            if (chunk.getLength() < 1) throw new DocumentException("Insufficient bKGD data for color palette");
            int index = chunk.getByte(0) & 0xFF;
            // An index past the last palette entry is rejected before it can be used as an array
            // index.
            if (index >= paletteEntries) throw new DocumentException("Bad palette index for bKGD");
            for (int j=0; j < 3; j++) backgroundColor[j] = palette[j][index] & 0xFF;
            break;
        }
    }

    /**
     * Gray images only have their length checked, and RGB images read one 16-bit value per
     * component. Palette images read alpha per entry. Color types that already carry alpha reject
     * the chunk.
     */
    private void parseTrns(Atom2 chunk) throws DocumentException {
        switch (colorType) {
        case 0:
            if (chunk.getLength() < 2) throw new DocumentException("Insufficient data for gray transparency");
            break;
        case 2:
            transparentColor = new int[3];
            if (chunk.getLength() < 6) throw new DocumentException("Insufficient data for RGB transparency");
            for (int k=0; k < 3; k++) transparentColor[k] = chunk.unsignedShortAt(k * 2);
            break;
        case 3:
            if (palette == null) throw new DocumentException("Missing PLTE chunk before tRNS chunk");
            int length = chunk.getLength();
            if (length > paletteEntries) throw new DocumentException("Alpha palette larger than RGB palette");
            paletteAlpha = new byte[paletteEntries];
            for (int k=0; k < length; k++) paletteAlpha[k] = chunk.getByte(k);
            // Entries the chunk does not cover are fully opaque: with 256 palette entries and a
            // 2-byte chunk, entries 2 through 255 get 0xFF.
            for (; length < paletteEntries; length++) paletteAlpha[length] = (byte)0xFF;
            break;
        case 4:
        case 6:
            throw new DocumentException("tRNS Chunk not valid for RGB Alpha or Gray Alpha");
        }
    }

    /**
     * Stores pixels per unit on the x and y axes as unsigned 32-bit values, followed by the unit
     * byte masked to 0..255.
     */
    private void parsePhys(Atom2 chunk) throws DocumentException {
        if (chunk.getLength() < 9) throw new DocumentException("Insufficient data for pHYs chunk");
        physicalDimensions = new int[3];
        physicalDimensions[0] = chunk.unsignedIntAt(0);
        physicalDimensions[1] = chunk.unsignedIntAt(4);
        physicalDimensions[2] = chunk.getByte(8) & 0xFF;
    }

    /**
     * Palette images always carry three values, each at most 8; other types carry one per
     * component, each at most the source bit depth. Each value must be at least 1, so an 8-bit RGB
     * image accepts 1..8 in each of three bytes.
     */
    private void parseSbit(Atom2 chunk) throws DocumentException {
        if (colorType == 3) {
            significantBits = new int[3];
        } else {
            significantBits = new int[componentCount];
        }
        if (chunk.getLength() < significantBits.length) throw new DocumentException("Insufficient data for sBIT chunk");
        for (int i = 0; i < significantBits.length; i++) {
            int value = chunk.getByte(i) & 0xFF;
            int maxVal = (colorType == 3) ? 8 : sourceBitDepth;
            if (value <= 0 || value > maxVal) throw new DocumentException("Significant bits must be between 0 and image bit depth");
            significantBits[i] = value;
        }
    }

    /**
     * Requires a preceding palette and reads one unsigned 16-bit count per palette entry, so a
     * 16-entry palette needs at least 32 bytes.
     */
    private void parseHist(Atom2 chunk) throws DocumentException {
        if (palette == null) throw new DocumentException("Found hIST chunk with no preceding PLTE chunk");
        int length = palette[0].length;
        if (chunk.getLength() < length * 2) throw new DocumentException("Insufficient data for hIST chunk");
        histogram = new int[length];
        for (int i = 0; i < length; i++) {
            histogram[i] = chunk.unsignedShortAt(i * 2);
        }
    }

    /**
     * Reads chunks until IEND, dispatching on the peeked type. Known ancillary chunks are buffered
     * and parsed at once, IDAT data is only located, and unknown chunks are skipped. Stream and
     * format exceptions are logged and end the loop quietly, whereas DocumentExceptions from the
     * parse methods reach the caller.
     */
    private void readChunks(DataStream stream) throws DocumentException {
        boolean endAtom = false;
        // Set before any chunk so that a gAMA chunk can enable gamma correction for a PLTE that
        // follows it.
        gammaRequested = true;
        try {
            long magic = stream.readLong() << 32 | stream.readLong();
            if (magic != 0x89504e470d0a1a0aL)
                throw new DocumentException("Bad PNG magic");
            while (!endAtom) {
                String chunkType = readChunkType(stream);
                if (chunkType == null) throw new DocumentException("Unexpected problem reading chunk");
                if (chunkType.equals("IHDR")) {
                    Atom2 temp = readChunk(stream, true);
                    parseIhdr(temp);
                } else if (chunkType.equals("IDAT")) {
                    Atom2 temp = readChunk(stream, false);
                    // Kept in order; createStream joins these to form the compressed image data.
                    chunks.addElement(temp);
                } else if (chunkType.equals("IEND")) {
                    Atom2 temp = readChunk(stream, false);
                    endAtom = true;
                } else if (chunkType.equals("PLTE")) {
                    Atom2 temp = readChunk(stream, true);
                    parsePlte(temp); 
                } else if (chunkType.equals("tRNS")) {
                    Atom2 temp = readChunk(stream, true);
                    parseTrns(temp);
                } else if (chunkType.equals("gAMA")) {
                    Atom2 temp = readChunk(stream, true);
                    parseGama(temp);
                } else if (chunkType.equals("cHRM")) {
                    Atom2 temp = readChunk(stream, true);
                    parseChrm(temp);
                } else if (chunkType.equals("sRGB")) {
                    Atom2 temp = readChunk(stream, true);
                    parseSrgb(temp);
                } else if (chunkType.equals("iCCP")) {
                    Atom2 temp = readChunk(stream, true);
                    parseIccp(temp);
                } else if (chunkType.equals("bKGD")) {
                    Atom2 temp = readChunk(stream, true);
                    parseBkgd(temp);
                } else if (chunkType.equals("pHYs")) {
                    Atom2 temp = readChunk(stream, true);
                    parsePhys(temp);
                } else if (chunkType.equals("sBIT")) {
                    Atom2 temp = readChunk(stream, true);
                    parseSbit(temp);
                } else if (chunkType.equals("hIST")) {
                    Atom2 temp = readChunk(stream, true);
                    parseHist(temp);
                } else if (chunkType.equals("tIME")) {
                    Atom2 temp = readChunk(stream, true);
                    parseTime(temp);
                } else {
                    // Any other chunk type is stepped over without reading its data.
                    Atom2 temp = readChunk(stream, false);
                }
            }
        } catch (DataFormatException2 e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }
    }

    /**
     * Converts the stored time, a 16-bit year followed by month, day, hour, minute and second
     * bytes, into a GMT Calendar. The month is reduced by one because Calendar months count from
     * zero.
     */
    private void parseTime(Atom2 chunk) throws DocumentException {
        if (chunk.getLength() < 7) throw new DocumentException("Insufficent data for tIME chunk");
        int year = chunk.unsignedShortAt(0);
        int month = chunk.unsignedByteAt(2) - 1;
        int day = chunk.unsignedByteAt(3);
        int hour = chunk.unsignedByteAt(4);
        int min = chunk.unsignedByteAt(5);
        int sec = chunk.unsignedByteAt(6);

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.set(year, month, day, hour, min, sec);
    }

    /**
     * Returns the palette alpha per entry built from tRNS, or null when there is none.
     */
    @Override
    protected byte[] getTransparency() {
        return paletteAlpha;
    }

    /**
     * Only a delegated image has a raw stream: the source is rewound and passed to the external
     * store. Otherwise null is returned.
     */
    @Override
    protected InputStream getRawStream() {
        InputStream result = null;
        if (delegated) {
            BufferedSourceStream bstream;
            reopen();
            bstream = new BufferedSourceStream(getSource(), 0);
            result = defaultStore.openStream((InputStream)bstream, true, flushOnClose);
        }
        return result;
    }

    /**
     * A delegated image always reports RGB. Otherwise gray and gray-alpha images report
     * grayRgbColorSpaces, palette images report palColorSpaces, and RGB types keep the RGB
     * default.
     */
    @Override
    public String[] getSupportedColorSpaces() {
        String[] result = rgbColorSpace;
        if (!delegated) {
            switch (colorType) {
            case 0:
            case 4:
                result = grayRgbColorSpaces;
                break;
            case 3:
                result = palColorSpaces;
                break;
            }
        }
        return result;
    }

    /**
     * Puts the source depth in front of the default list when it differs and is at most 8. A 4-bit
     * image with a default first entry of 8 yields {4, 8}, while 16-bit or delegated images keep
     * the default.
     */
    @Override
    public int[] getSupportedBitDepths() {
        int[] result = supportedBitDepths;
        if (!delegated && sourceBitDepth != result[0] && sourceBitDepth <= 8) {
            result = new int[] { sourceBitDepth, supportedBitDepths[0] };
        }
        return result;
    }

    /**
     * Stores the source and switches it to big-endian, as chunk integers need, then tries
     * delegation before falling back to chunk parsing. The source is reopened at the end so that
     * later stream creation starts from the beginning.
     */
    @Override
    protected final void decodeStream(DataStream source) throws DocumentException {
        this.source = source;
        opened = true;
        getSource();
        source.setLittleEndian(false);
        sourceLength = source.getPosition();
        // An installed external codec for this format takes over when it can read the image header
        if (defaultStore != null) {
            int[] codecs = defaultStore.getFormats();
            // For each store format equal to 2 the header is probed. Success takes width and
            // height from the external header; failure rewinds the source before the next attempt
            // or the chunk walk.
            for (int i=0; i != codecs.length; i++) {
                if (codecs[i] == 2) {
                    BufferedSourceStream bstream = new BufferedSourceStream(source, 0);
                    ImageHeader imgHeader = defaultStore.readHeader((InputStream)bstream);
                    if (imgHeader != null) {
                        delegated = true;
                        width = imgHeader.width;
                        height = imgHeader.height;
                    } else {
                        reopen();
                    }
                }
            }
        }
        if (!delegated) {
            readChunks(source);
        } else {
            // A delegated image is described as 8-bit, three-component data whatever its real
            // layout, since createStream with decode takes its pixels from the external store.
            transformType = 4;
            sourceBitDepth = 8;
            componentCount = 3;
            bytesPerPixel = 3;
        }
        reopen();
    }

    /**
     * With delegation and decode requested, pixels come from the external store, which flushes on
     * close when asked to or when the color space is GRAY. Otherwise the IDAT chunks are read
     * lazily if delegation skipped them, then rewound and joined. They pass through StreamFilters
     * and are wrapped in a reader chosen by the interlace method.
     */
    @Override
    protected InputStream createStream(boolean decode) {
        InputStream result = null;
        if (delegated && decode) {
            reopen();
            BufferedSourceStream bstream = new BufferedSourceStream(getSource(), 0);
            result = defaultStore.openStream((InputStream)bstream, false, flushOnClose || colorSpace.equalsIgnoreCase("GRAY"));
        } else {
            ChunkedInputStream2 temp = null;
            InputStream filtered = null;
            try {
                if (delegated && chunks.size() == 0) {
                    reopen();
                    readChunks(this.source);
                }
                resetChunks();
                temp = new ChunkedInputStream2(chunks);
                filtered = StreamFilters.filterStream(temp); 
                switch (interlaceMethod) {
                case 0:
                    result = new PassReader(filtered, width, height, componentCount, sourceBitDepth, bytesPerPixel);
                    break;
                case 1:
                    // Interlaced images below 8 bits per sample use a bit-level reader; 8- and
                    // 16-bit images use the byte-oriented interlaced reader.
                    if (sourceBitDepth < 8) {
                        result = new PlanarBitInputStream(filtered, width, height, componentCount, sourceBitDepth, bytesPerPixel);
                    } else {
                        result = new AdamInterlacedReader(filtered, width, height, componentCount, sourceBitDepth, bytesPerPixel);
                    }
                    break;
                default:
                    throw new DocumentException("Unknown interlace method");
                }
            } catch (DocumentException e) {
                Logger2.logException(e);
                // Fall back to the furthest stream built before the failure
                if (filtered != null) result = filtered;
                else if (temp != null) result = temp;
            }
        }
        return result;
    }

}
