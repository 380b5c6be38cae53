/*
 * Builds a bitmap (a header, an optional palette and pixel rows) from an ImageCodec and streams it
 * to an EndianDataWriter. readHeader must run first. It picks the codec's first colour space and
 * bit depth, fills the header, builds a palette for gray or paletted sources and attaches the
 * codec's pixel stream. getSize and getDataSize report byte counts from that state. writeTo writes
 * the header and palette, then copies rows from the stream, widening 2-bit pixels to 4-bit and
 * reversing the byte order inside each 24-bit pixel. readFully closes the stream once its end is
 * reached.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitmapStreamImage {

    final BitmapInfoHeader bitmapHeader = new BitmapInfoHeader();
    private int[] palette = null;
    private byte[] pixelData = null;
    private InputStream inputStream = null;
    /**
     * Set by readHeader when the source delivers 2-bit pixels; readRow then reads rows at that
     * width and expands them to the 4-bit layout the header declares.
     */
    private boolean packed4Bit = false;
    /**
     * When non-zero, getDataSize uses this value, padded, for stream input instead of the header's
     * image size.
     */
    private int compressedSize;

    public BitmapStreamImage() {
    }

    public BitmapInfoHeader getHeader() {
        return bitmapHeader;
    }

    public void setPalette(int[] palette) {
        this.palette = palette;
    }

    public long getPaletteSize() {
        // Counts a fixed 40 bytes plus 4 per entry, so 16 entries give 104; with no palette the 40
        // bytes still count.
        return (palette == null) ? 40L : 40L + palette.length * 4;
    }

    /**
     * pixelData takes precedence over the stream; with neither set, the size is 0.
     */
    public int getDataSize() {
        int dataSize = 0;

        if (pixelData != null) {
            dataSize = pixelData.length;
            dataSize += BinaryUtils.paddingTo4(dataSize);
        } else if (inputStream != null) {
            if (compressedSize != 0) {
                dataSize = compressedSize;
                dataSize += BinaryUtils.paddingTo4(dataSize);
            } else {
                dataSize = getHeader().getImageSize();
            }
        }

        return dataSize;
    }

    public long getSize() {
        return getPaletteSize() + getDataSize();
    }

    public void setTopDown(boolean topDown) {
        bitmapHeader.setTopDown(topDown);
    }

    @Override
    public boolean equals(Object other) {
        // Only the same object is equal: images with equal headers may hold different pixels,
        // and EmfWriter would reuse the first one's handle for the second.
        return this == other;
    }

    @Override
    public int hashCode() {
        // Consistent with identity equals, because one object always has the same header.
        return  bitmapHeader.hashCode();
    }

    private boolean readRow(byte[] image, int len) throws IOException  {
        boolean notEOF = true;

        if (packed4Bit) {
            int data = 0;

            // The source row is sized for 2 bits per pixel, so each input byte yields two output
            // bytes of two 4-bit pixels each.
            byte[] inRow = new byte[bitmapHeader.computeRowBytes(2)];

            if (!readFully(inRow, inRow.length)) {
                notEOF = false;
            } else  {
                for (int i = 0; i < len; i++) {
                    if ((i & 1) == 0)
                        data = inRow[i >> 1] & 0XFF;

                    // Moves the top two 2-bit fields into the two nibbles: input 0xD8 gives 0x31
                    // for even i and, after the shift, 0x20 for odd i.
                    image[i] = (byte)(((data & 0x30) >> 4) |
                            (data & 0xC0) >> 2);
                    // Brings the low two fields up for the odd byte; the next even i reloads data
                    // from the following input byte.
                    data <<= 4;
                }
            }
        } else if (!readFully(image, len)) {
            notEOF = false;
        } else {

            // Swaps the first and third byte of each 3-byte pixel, reversing its component order;
            // other depths stay as read.
            if (bitmapHeader.getBitCount() == 24) {
                int i = 0;
                int p = 0;

                for (i = 0, p = 0; i < bitmapHeader.getWidth(); i++, p += 3) {
                    byte t = image[p];

                    image[p] = image[p + 2];
                    image[p + 2] = t;
                }
            }
        }

        return notEOF;
    }

    /**
     * Returns true only when exactly len bytes arrived. At end of stream it closes the stream and
     * returns false, dropping a partial row. A len of 0 also returns false, because no read ever
     * sets cnt.
     */
    private boolean readFully(byte[] image, int len) throws IOException {
        int lenRead = 0;
        int cnt = -1;
        boolean fullyRead = false;

        while (lenRead != len) {

            cnt = inputStream.read(image, lenRead, len - lenRead);

            if (cnt < 0) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                break;
            }

            lenRead += cnt;
        }

        if (cnt >= 0) {
            fullyRead = true;
        }


        return fullyRead;
    }

    /**
     * Clearing pixelData makes writeTo and getDataSize use the stream instead.
     */
    public void setInput(InputStream inputStream) {
        this.pixelData = null;
        this.inputStream = inputStream;
    }

    public void writeTo(EndianDataWriter outStream) throws IOException {

        bitmapHeader.writeHeader(outStream);

        if (palette != null) {
            for (int i = 0; i != palette.length; i++)
                outStream.writeInt(palette[i]);
        }

        if (pixelData != null) {
            outStream.write(pixelData);

            for (int i = 0; i != BinaryUtils.paddingTo4(pixelData.length); i++)
                outStream.writeByte(0);

            for (int i = 0; i != BinaryUtils.paddingTo4(compressedSize); i++)
                outStream.writeByte(0);

        } else if (inputStream != null)        {

            int rowSize = bitmapHeader.getRowSize();
            // readRow never fills the bytes past rowSize, so each written row ends in zero
            // padding.
            byte[] row = new byte[BinaryUtils.paddingTo4(rowSize)+rowSize];

            // Stops at the first short or empty row; nothing after it is written.
            while (readRow(row, rowSize)) {
                outStream.write(row, 0, row.length);
            }
        }
    }

    public void readHeader(ImageCodec imageSource) throws IOException {
        String[] supportedColorSpaces = imageSource.getSupportedColorSpaces();
        // Takes the first colour space and bit depth offered; an empty array throws
        // ArrayIndexOutOfBoundsException.
        String selectedColorSpace = supportedColorSpaces[0];

        imageSource.setColorSpace(selectedColorSpace);

        int[] supportedBDs = imageSource.getSupportedBitDepths();
        int selectedBitDepth = supportedBDs[0];

        imageSource.setBitDepth(selectedBitDepth);

        // Computed before 2 is widened to 4, so a 2-bit source gets a 4-entry palette while the
        // header declares 4 bits per pixel.
        int numColors = 1 << selectedBitDepth;

        if (selectedBitDepth == 2) {
            selectedBitDepth = 4;

            packed4Bit = true;
        }

        bitmapHeader.setResolution(0);
        bitmapHeader.setSize(imageSource.getDimensions().width, imageSource.getDimensions().height);
        bitmapHeader.setBitCount((short)selectedBitDepth);
        bitmapHeader.setCompression(0);

        int[] palette = null;

        if (selectedColorSpace.compareToIgnoreCase("RGB") == 0)     {

            // RGB sources use 24 bits whatever depth was selected, and they get no palette.
            bitmapHeader.setBitCount((short)24);
        } else if (selectedColorSpace.compareToIgnoreCase("GRAY") == 0)        {
            palette = new int[numColors];

            // Gray levels are evenly spaced: with 4 colours the step is 85, giving 0, 85, 170,
            // 255, or 255, 170, 85, 0 when inverted.
            double step = 255.0 / (numColors - 1);

            for (int i = 0;i != palette.length; i++)
            {
                int value;

                if (!imageSource.isInverted())
                    value = (int)Math.round((i * step));
                else
                    value = (int)(255 - Math.round((i * step)));

                // The same level in each of the three low bytes gives a neutral gray.
                palette[i] = (value << 16) + (value << 8) + value;
            }

            imageSource.setFlushOnClose(true);

        } else if (selectedColorSpace.compareToIgnoreCase("RGB PAL") == 0)
        {
            InputStream palStream = imageSource.getPaletteStream();

            if (palStream == null)
                throw new IOException("Missing palette data");

            palette = new int[numColors];

            for (int j = 0 ; j != numColors; j++)
            {
                int b;

                int val = 0;
                int shf = 16;

                for (int i = 0; i < 3; i++) {
                    b = palStream.read();
                    
                    if (b == -1) break;

                    // The first byte lands in bits 16-23 and the third in bits 0-7; at end of
                    // stream the remaining bits and all later entries stay 0.
                    val |= (b & 0xFF) << shf;
                    shf -= 8;
                }

                palette[j] = val;
            }
        }

        if (palette != null)
        {
            setPalette(palette);
            // The palette length is stored as the count of colours used.
            bitmapHeader.setColorsUsed(palette.length);
        }

        setInput(imageSource.getStream(1));

        // Runs last, after the size, bit count and colours used have been set.
        bitmapHeader.updateImageSize();
    }


}
