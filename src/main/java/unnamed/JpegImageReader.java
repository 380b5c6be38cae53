/*
 * Recognises JPEG data and takes the frame size and component count from it for the PhotoDecoder
 * base. setSource drives the work. It runs detectJpegKind, which tries a JFIF check, then an EXIF
 * check, then a bare frame-header check, rewinding between attempts, and stores the result in the
 * jpegKind field. applyHeaderInfo then reads jpegKind and uses readFrameHeader to scan markers
 * and fill width, height, componentCount, colorType and sofMarker. isJpeg runs the same detection but puts the
 * reader back where it was. Throughout, seekTo with 0 moves to an absolute position and seekTo
 * with 1 skips forward from the current one.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class JpegImageReader extends PhotoDecoder {
    protected static final byte JPG_KIND_NONE = 0;
    protected static final byte JPG_KIND_JFIF = 1;
    protected static final byte JPG_KIND_EXIF = 2;

    private static final byte JPG_KIND_SOF = 3;

    /**
     * Held per instance; setSource writes it immediately before
     * applyHeaderInfo reads it.
     */
    private byte jpegKind = JPG_KIND_NONE;

    int sofMarker = 0;

    /**
     * Leaves the reader unset; only the ByteReader constructor runs setSource and the header parse.
     */
    public JpegImageReader() {
        super((byte) 1, "2B08A074-A719-47d7-BD52-7F38857879F9");
    }

    /**
     * Initializes this image from the data contained in specified stream.
     *
     * @param inStream
     */
    JpegImageReader(ByteReader inStream){
        super((byte) 1, "2B08A074-A719-47d7-BD52-7F38857879F9");

        setSource(inStream);
    }

    /**
     * readByte returns a signed byte (transByte below is assigned from it), so this consumes one
     * byte and is true when it is 0xFF, the JPEG marker prefix; the marker checks rely on that.
     */
    private static final boolean isEndOfStream(ByteReader fileStream) throws IOException {
        return (fileStream.readByte() == -1);
    }

    /**
     * Reads FF D8 and then FF E0. Only when both match does it take blockBeg from readLong and
     * blockLen from readVarInt, test the signature and seek to blockBeg + blockLen. A failed
     * marker check leaves the reader wherever the reads stopped, which is why detectJpegKind rewinds.
     */
    private static final boolean isJfifHeader(ByteReader inStream) throws IOException, EndOfDataException {
        boolean result = false;

        if (isSoiMarker(inStream) && isApp0Marker(inStream)) {
            long blockBeg = inStream.readLong();
            int blockLen = inStream.readVarInt();
            result = isJfifSignature(inStream);
            inStream.seekTo(blockBeg + blockLen, 0);
        }

        return result;
    }

    /**
     * Same sequence as isJfifHeader, but it expects FF E1 after the start marker and tests the
     * EXIF signature.
     */
    private static final boolean isExifHeader(ByteReader inStream) throws IOException, EndOfDataException {
        boolean result = false;

        if (isSoiMarker(inStream) && isApp1Marker(inStream)) {
            long blockBeg = inStream.readLong();
            int blockLen = inStream.readVarInt();
            result = isExifSignature(inStream);
            inStream.seekTo(blockBeg + blockLen, 0);
        }

        return result;
    }

    /**
     * Accepts data starting FF D8 FF, then rewinds to 0 and scans for a frame header. The frame
     * counts only with positive width and height and one or three components, for example 640 by
     * 480 with depth 3. On success the reader goes back to 0 again, since the scan left it past
     * the frame header.
     */
    private static final boolean isSofFrame(ByteReader inData) throws IOException {
        boolean result = false;

        if (isSoiMarker(inData) && isEndOfStream(inData)) {
            inData.seekTo(0L, 0);
            ImageHeader frameHeader = readFrameHeader(inData);
            result = frameHeader.width > 0 && frameHeader.height > 0 &&
                     (frameHeader.depth == 1 || frameHeader.depth == 3);
        }

        if (result) {
            inData.seekTo(0L, 0);
        }

        return result;
    }

    /**
     * Sets big-endian order and keeps readLong's value as idx. It then tries the three checks
     * in order, seeking back to idx before the second and third because each check consumes bytes.
     * The first match wins, so data passing the JFIF check is never tested for EXIF.
     */
    private static final byte detectJpegKind(ByteReader inData) {
        byte kind = JPG_KIND_NONE;

        inData.setSwapBytes(false);
        long idx = inData.readLong();

        // Java requires the EOFException clause to come before IOException, its superclass. Every
        // failure returns kind as last set, which is JPG_KIND_NONE unless a check had already
        // matched.
        try {
            if (isJfifHeader(inData)) {
                kind = JPG_KIND_JFIF;
            } else {
                inData.seekTo(idx, 0);

                if (isExifHeader(inData)) {
                    kind = JPG_KIND_EXIF;
                } else {
                    inData.seekTo(idx, 0);

                    if (isSofFrame(inData)) {
                        kind = JPG_KIND_SOF;
                    }
                }
            }
        } catch (EOFException ex) {
            // truncated data: the kind stays as detected so far
        } catch (IOException ex) {
            Log.logThrowable(ex);
        } catch (EndOfDataException ex) {
            Log.logThrowable(ex);
        } catch (TableIndexException ex) {
            Log.logThrowable(ex);
        }

        return kind;
    }

    /**
     * Acts only for a detected kind; for JPG_KIND_NONE the fields keep their earlier values. It
     * scans from wherever detectJpegKind left the reader. Depth 1 gives colorType 1. Depth 3 gives 6,
     * or 4 when the Adobe byte stored in transparentIndex is 0. Any other depth throws
     * ParseException2, which setSource logs.
     */
    private final void applyHeaderInfo() throws ParseException2 {
        if (jpegKind == JPG_KIND_JFIF || jpegKind == JPG_KIND_EXIF || jpegKind == JPG_KIND_SOF) {
            ImageHeader frameHeader = readFrameHeader(input);

            width  = frameHeader.width;
            height = frameHeader.height;
            sofMarker  = frameHeader.offset;
            componentCount = frameHeader.depth;

            switch (frameHeader.depth) {
                case 0x01:  // Gray
                    colorType = 1;
                    break;
                case 0x03:  // RGB
                    colorType = 6;

                    if (frameHeader.transparentIndex == 0) {
                        colorType = 4;
                    }
                    break;
                default: {
                    throw new ParseException2();
                }
            }
        }
    }

    /**
     * Reads IFD0 through MetadataReader and maps tag 274. Values 1 to 4 give 1 and values 5 to 8
     * give 0, so 6 gives 0. Any other value, a FormatException or a ConfigException leaves -1.
     */
    public static int getOrientationFlag(InputStream fileStream) {
        int result = -1;

        try {
            MetadataReader metadata = new MetadataReader(fileStream);
            Ifd0Directory ifd0Directory = metadata.readMetadata().getDirectory(Ifd0Directory.class);
            int tagValue = ifd0Directory.getInt(274);

            switch (tagValue) {
                case 0x1:
                case 0x2:
                case 0x3:
                case 0x4:
                    result = 1;
                    break;
                case 0x5:
                case 0x6:
                case 0x7:
                case 0x8:
                    result = 0;
                    break;
            }
        } catch (FormatException ex) {
            // ignored, the result stays -1
        } catch (ConfigException ex) {
            // ignored, the result stays -1
        }

        return result;
    }

    /**
     * Walks marker segments until a frame header is found or reading stops, and returns whatever
     * fields were filled. Read failures are logged, not thrown, so callers may get a partly filled
     * header.
     */
    private static final ImageHeader readFrameHeader(ByteReader fileStream) {
        ImageHeader frameHeader = new ImageHeader();

        try {
            byte[] block = new byte[1];
            boolean nextMarker = true;

            while (nextMarker) {
                // Resetting the byte makes the inner loop read at least once per pass, discarding
                // bytes until an 0xFF appears.
                block[0] = 0;

                // Skip to next "real" chunk and read the type field
                while ((block[0] & 0xFF) != 0xFF) {
                    // With no bytes left, nextMarker ends the outer loop after this pass; the rest
                    // of the pass still runs.
                    if (fileStream.readFully(block) <= 0) {
                        nextMarker = false;
                        break;
                    }
                }

                short marker = ByteUtils2.unsignedByteToShort(fileStream.readByte());

                switch (marker){
                    // The codes C0 to CF except C4, C8 and CC, the JPEG start-of-frame markers.
                    case 0xC0: case 0xC1: case 0xC2: case 0xC3: case 0xC5: case 0xC6: case 0xC7:
                    case 0xC9: case 0xCA: case 0xCB: case 0xCD: case 0xCE: case 0xCF: {
                        // A frame header that contains what we want.

                        frameHeader.offset = marker;

                        // offset now holds the marker code itself, not a byte position;
                        // getSofMarkerValue later returns it. The three skipped bytes are the
                        // segment length and sample precision, so height comes before width,
                        // followed by the component count.
                        if (fileStream.readFully(new byte[3]) > 0) {
                            frameHeader.height = fileStream.readVarInt();
                            frameHeader.width  = fileStream.readVarInt();

                            // Get the depth.
                            // 0x01 = grayscale, 0x03 = RGB

                            frameHeader.depth = fileStream.readByte();
                        }

                        // The first frame header ends the scan, so later frames are ignored.
                        nextMarker = false;
                    }
                    break;
                    // APP14 is examined only when its length is 14. After the five signature
                    // bytes, a 6-byte skip lands on the byte kept as transparentIndex, and only 0
                    // or 1 is stored. Other lengths go back to the byte scan for the next 0xFF.
                    case 0xEE: {
                        int fieldLen = fileStream.readVarInt();
                        if (fieldLen == 14) {
                            byte[] signature = new byte[5];
                            fileStream.readFully(signature);

                            if ((new String(signature)).equals("Adobe")) {
                                // Get the transparency byte

                                fileStream.seekTo(6L, 1);
                                byte transByte = fileStream.readByte();

                                if ((transByte == 0) || (transByte == 1)) {
                                    frameHeader.transparentIndex = transByte;
                                }
                            }
                        }
                    }
                    break;
                    // These markers carry no length, so the loop returns to scanning for 0xFF;
                    // after DA that scan runs through the compressed data.
                    case 0xD8: case 0xD9: case 0xDA: {
                        // markers without lengths following them.
                    }
                    break;
                    // The length counts its own two bytes, so a length of 18 skips 16 more bytes.
                    // A length below 2 ends the scan.
                    default: {
                        // Get the length of this chunk and pass it by.
                        int len = fileStream.readVarInt();

                        if (len < 2) {
                            nextMarker = false;
                            break;
                        }

                        len -= 2;
                        fileStream.seekTo(len, 1);
                    }
                }
            }
        } catch (TableIndexException ex) {
            Log.logThrowable(ex);
        } catch (EndOfDataException ex) {
            Log.logThrowable(ex);
        } catch (IOException ex) {
            Log.logThrowable(ex);
        }

        return frameHeader;
    }

    /**
     * Detects and then seeks back to readLong's earlier value, so the caller's position is kept;
     * the big-endian order set by detectJpegKind stays in effect.
     */
    public static final boolean isJpeg(ByteReader inData) {
        boolean result = false;

        long idx = inData.readLong();
        byte kind = detectJpegKind(inData);

        switch (kind) {
            case JPG_KIND_JFIF:
            case JPG_KIND_EXIF:
            case JPG_KIND_SOF:
                result = true;
                break;
        }

        try {
            inData.seekTo(idx, 0);
        } catch (TableIndexException ex) {
            Log.logThrowable(ex);
        }

        return result;
    }

    /**
     * Consumes up to two bytes and is true for FF D8; && skips the second read when the first byte
     * is not 0xFF.
     */
    private static final boolean isSoiMarker(ByteReader inStream) throws IOException {
        return isEndOfStream(inStream) && (inStream.readByte() == (byte) 0xd8);
    }

    /**
     * Same pattern, for FF E0.
     */
    private static final boolean isApp0Marker(ByteReader inStream) throws IOException {
        return isEndOfStream(inStream) && (inStream.readByte() == (byte) 0xe0);
    }

    /**
     * Same pattern, for FF E1.
     */
    private static final boolean isApp1Marker(ByteReader inStream) throws IOException {
        return isEndOfStream(inStream) && (inStream.readByte() == (byte) 0xe1);
    }

    /**
     * Compares four bytes read as one int with the signature and then requires a zero byte; the
     * zero byte is read only if the int matches.
     */
    private static final boolean isJfifSignature(ByteReader inStream) throws IOException, EndOfDataException {
        return (inStream.readInt() == 0x4a464946) && (inStream.readByte() == 0);
    }

    /**
     * Same test with the EXIF signature constant.
     */
    private static final boolean isExifSignature(ByteReader inStream) throws IOException, EndOfDataException {
        return (inStream.readInt() == 0x45786966) && (inStream.readByte() == 0);
    }

    @Override
    public InputStream openStreamFor(final int filters) {
        // Filter values 0 and 2 get the source stream wrapped in a 1024-byte BufferedSourceStream;
        // every other value goes to the base class.
        switch (filters) {
            case 0:
            case 2:
            {
                return new BufferedSourceStream(getInput(), 1024);
            }
        }
        return super.openStreamFor(filters);
    }

    @Override
    public String[] getChannelNames() {
        // Grayscale gets CHANNELS_GRAY_RGB and, as a side effect, sets colorSpace to its
        // first entry; other modes return the base defaults.
        String[] names = CHANNELS_RGB;

        switch (colorType) {
            case 1: { // Greyscale
                names  = CHANNELS_GRAY_RGB;
                colorSpace = CHANNELS_GRAY_RGB[0];
            }
            break;
        }

        return names;
    }

    public int getSofMarkerValue() {
        return sofMarker;
    }

    @Override
    protected final void setSource(ByteReader dataHandle) {
        // input and opened are set before getInput, and the byte order is set
        // before detection reads anything. A header ParseException2 is only logged, so
        // close still runs, and bitDepth is 8 whatever the frame said.
        sampleFormat = 2;
        this.input = dataHandle;
        opened = true;

        getInput();

        dataHandle.setSwapBytes(false);
        dataOffset = dataHandle.readLong();
        jpegKind = detectJpegKind(dataHandle);

        try {
            applyHeaderInfo();
        } catch (ParseException2 ex) {
            Log.logThrowable(ex);
        }

        close();

        bitDepth = 8;
    }

    @Override
    protected InputStream openStream(boolean resample) {
        // Returns a decoded stream only when resampling is requested and the codec offers
        // type 1; otherwise it returns null. Gray output is forced for a grey image (colorType 1)
        // or by a colorSpace of GRAY in any case.
        InputStream result = null;

        if ((codec != null) && resample) {
            int[] filterInfo = codec.getEncodings();

            for (int i = 0; i != filterInfo.length; i++) {
                if (filterInfo[i] == 1) {
                    return codec.decode(new BufferedSourceStream(getInput(), 1024), false, colorType == 1 || colorSpace.equalsIgnoreCase("GRAY"));
                }
            }
        }

        return result;
    }
}
