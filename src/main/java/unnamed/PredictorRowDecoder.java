/*
 * Turns a decoded PNG scanline into a byte row or into one packed int per pixel. The constructor
 * sets bytesPerPixel from the colour type: 1 for grey and palette, 3 for RGB, 2 for grey-alpha and
 * 4 for RGBA. Both converters skip a prefix of header.bytesPerPixel bytes at the start of
 * currentRow, and convertPixels reports every byte it reads through ignoreChunk.
 */
package unnamed;

class PredictorRowDecoder extends PngScanlineDecoder {
    final PngImageReader owner;

    PredictorRowDecoder(PngImageReader owner, PngImageReader reader) {
        super(owner, reader);
        this.owner = owner;
        switch (this.header.colorType) {
            case 0:
            case 3:
                this.bytesPerPixel = 1;
                break;
            case 2:
                this.bytesPerPixel = 3;
                break;
            case 4:
                this.bytesPerPixel = 2;
                break;
            case 6:
                this.bytesPerPixel = 4;
        }

        this.rowCount = 255;
    }

    @Override
    byte[] convertRow(byte[] row) {
        if (row == null) {
            // A null row gets a fresh array of width times bytesPerPixel; a supplied row must be
            // at least that long.
            row = new byte[this.header.width * this.bytesPerPixel];
        }

        // The source offset skips header.bytesPerPixel bytes at the row start, so pixel 0 starts
        // just past them.
        System.arraycopy(this.currentRow, this.header.bytesPerPixel, row, 0, this.header.width * this.bytesPerPixel);
        return row;
    }

    @Override
    int[] convertPixels(int[] pixels) {
        if (pixels == null) {
            pixels = new int[this.header.width];
        }

        // With 2 or 4 bytes per pixel the last byte is handled separately from the leading ones
        int byteCount;
        if (this.header.bytesPerPixel != 2 && this.header.bytesPerPixel != 4) {
            byteCount = this.header.bytesPerPixel;
        } else {
            byteCount = this.header.bytesPerPixel - 1;
        }

        for (int x = 0; x < this.header.width; ++x) {
            pixels[x] = 0;
            // The separated last byte goes in first and ends up highest: RGBA bytes R,G,B,A pack
            // to 0xAARRGGBB, and grey-alpha G,A pack to 0xAAGG.
            if (byteCount < this.header.bytesPerPixel) {
                // Pixel x starts at header.bytesPerPixel times (x + 1), the same one-pixel prefix
                // convertRow skips.
                pixels[x] = this.currentRow[this.header.bytesPerPixel + this.header.bytesPerPixel * x + byteCount] & 255;
                this.header.ignoreChunk((byte) (this.currentRow[this.header.bytesPerPixel + this.header.bytesPerPixel * x + byteCount] & 255), this.header.bytesPerPixel + this.header.bytesPerPixel * x + byteCount, this.header.rowIndex);
            }

            // For 1 or 3 bytes per pixel only this loop runs, so RGB packs to 0x00RRGGBB.
            for (int j = 0; j < byteCount; ++j) {
                pixels[x] = this.currentRow[this.header.bytesPerPixel * x + this.header.bytesPerPixel + j] & 255 | pixels[x] << 8;
                this.header.ignoreChunk((byte) (this.currentRow[this.header.bytesPerPixel * x + this.header.bytesPerPixel + j] & 255), this.header.bytesPerPixel * x + this.header.bytesPerPixel + j, this.header.rowIndex);
            }
        }

        return pixels;
    }
}
