/*
 * Writes one page as an uncompressed BMP file named page<n>.bmp in defaultUrl, replacing
 * any older file. The constructor opens the file and writes the file header, the 40-byte info
 * header and, for 8 bits or fewer, a grey palette. begin then either fills the image white or
 * enables writePixels, which converts incoming pixels row by row and pads each row. close releases
 * the stream, and finalize calls it when the owner did not.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class BmpWriter {
    private OutputStream out;
    final AbstractRasterReader owner;
    /**
     * Pixels already written in the current row; it wraps back at width.
     */
    private int column;
    /**
     * Set by begin; while false, writePixels ignores all input.
     */
    private boolean writing;
    private final int mode;
    private final int rowBytes;
    private final int width;
    private int bitsPerPixel;
    private int bitsPerPixelIn;

    BmpWriter(AbstractRasterReader pageSource, int width, int pixelMode, int bpp) throws IOException {
        this.owner = pageSource;
        this.mode = pixelMode;
        this.width = width;
        String filename = AbstractRasterReader.defaultUrl + "/page" + pageSource.frameIndex + ".bmp";
        FileNode dir = (FileNode) FontRegistry2.readFont(AbstractRasterReader.defaultUrl);
        if (!dir.exists()) {
            dir.touch();
        }
        FileNode file = (FileNode) FontRegistry2.readFont(filename);
        if (file.exists()) {
            file.delete();
        }
        file.create();
        this.out = file.openOutputStream();
        this.bitsPerPixel = bpp;
        this.bitsPerPixelIn = bpp;
        // Mode 0 takes one int per pixel and writes three bytes: with bpp 8 the output is 24 bits
        // per pixel and the input 32.
        if (pixelMode == 0) {
            this.bitsPerPixel *= 3;
            this.bitsPerPixelIn *= 4;
        }
        // rows are padded to a multiple of 4 bytes
        this.rowBytes = ((this.bitsPerPixel * width) + 31) / 8 & -4;
        this.column = 0;
        int headerLen = 54;
        // Pixel data size uses the padded row width. For example, width 101 at 24 bits is 2424
        // bits, and (2424 + 31) / 8 & -4 = 304 bytes per row, one of them padding.
        int dataLen = this.rowBytes * pageSource.currentFrame.region.height;
        int numPalette = 0;
        // Palette entries exist only for 8 bits per pixel or fewer (2 entries at 1 bit, 256 at 8,
        // four bytes each), and the pixel data offset moves past them.
        if (this.bitsPerPixel <= 8) {
            numPalette = 1 << this.bitsPerPixel;
            headerLen = 54 + (numPalette * 4);
        }
        int undernumerator = headerLen + dataLen;
        // File header: signature, file size, two reserved shorts and the pixel data offset. Then
        // the info header: its size 40, width, height, one plane, bit count, no compression, image
        // size, horizontal and vertical resolution, and zero used and important colours.
        this.out.write(new byte[]{66, 77});
        writeInt(undernumerator);
        writeShort(0);
        writeShort(0);
        writeInt(headerLen);
        writeInt(40);
        writeInt(width);
        // negative height: rows are stored top-down
        writeInt(-pageSource.currentFrame.region.height);
        writeShort(1);
        writeShort(this.bitsPerPixel);
        writeInt(0);
        writeInt(dataLen);
        writeInt(23622);
        writeInt(23622);
        writeInt(0);
        writeInt(0);
        for (int i = 0; i < numPalette; i++) {
            // Even grey ramp from 0 to 255: with 2 entries, index 0 is black and index 1 white;
            // the same value also fills the fourth byte of each entry.
            int gray = (i * 255) / (numPalette - 1);
            writeInt(gray | (gray << 8) | (gray << 16) | (gray << 24));
        }
    }

    /**
     * For a non-colour page every byte of every row is 0xFF and writePixels is disabled, so the
     * whole image, resolution.height rows, is written in this one call.
     */
    final void begin(Resolution resolution, boolean colour) throws IOException {
        this.writing = colour;
        if (!colour) {
            byte[] line = new byte[this.rowBytes];
            for (int x = 0; x < this.rowBytes; x++) {
                line[x] = -1;
            }
            for (int y = 0; y < resolution.height; y++) {
                this.out.write(line);
            }
        }
    }

    /**
     * ofs and length count input bytes (four per pixel in mode 0) and become int indexes through
     * division by inBytesPerPixel. Input is cut at row ends so padding can follow each full row,
     * and a remainder shorter than one pixel throws.
     */
    final void writePixels(int[] pixels, int ofs, int length) throws IOException {
        if (this.writing) {
            int inByteLen = length;
            int inByteOfs = ofs;
            while (inByteLen > 0) {
                int outBytesPerPixel = this.bitsPerPixel / 8;
                int inBytesPerPixel = this.bitsPerPixelIn / 8;
                int pixelsOnLine = Math.min(this.width - this.column, inByteLen / inBytesPerPixel);
                int bytesOnLine = pixelsOnLine * inBytesPerPixel;
                if (pixelsOnLine == 0) {
                    throw new IllegalArgumentException("Incomplete pixel");
                }
                switch (this.mode) {
                    case 0:
                        byte[] outLine = new byte[(pixelsOnLine * outBytesPerPixel)];
                        int i = inByteOfs / inBytesPerPixel;
                        int j = 0;
                        int k = 0;
                        while (k < pixelsOnLine) {
                            int col = pixels[i];
                            int j2 = j + 1;
                            // The lowest byte of each int is written first, then bits 8-15 and
                            // 16-23; the top byte is dropped.
                            outLine[j] = (byte) (col & 255);
                            int j3 = j2 + 1;
                            outLine[j2] = (byte) ((col >> 8) & 255);
                            outLine[j3] = (byte) ((col >> 16) & 255);
                            k++;
                            i++;
                            j = j3 + 1;
                        }
                        this.out.write(outLine);
                        break;
                    case 1:
                        throw new UnsupportedOperationException();
                }
                inByteLen -= bytesOnLine;
                inByteOfs += bytesOnLine;
                this.column += pixelsOnLine;
                // Row complete: the column wraps, and the difference between rowBytes and the
                // bytes of real pixels is written from the reader's scratch bytes.
                if (this.column >= this.width) {
                    this.column -= this.width;
                    this.out.write(AbstractRasterReader.scratch, 0, this.rowBytes - (this.width * outBytesPerPixel));
                }
            }
        }
    }

    final void close() throws IOException {
        if (this.out != null) {
            this.out.close();
            this.out = null;
        }
    }

    /**
     * Both helpers write least significant byte first, as the BMP format requires.
     */
    private void writeShort(int n) throws IOException {
        this.out.write(new byte[]{(byte) n, (byte) (n >> 8)});
    }

    private void writeInt(int n) throws IOException {
        this.out.write(new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)});
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }
}
