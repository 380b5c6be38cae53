/*
 * Unpacks scanline samples narrower than a byte (1, 2 or 4 bits) into one array entry per pixel.
 * The constructor derives a sample mask (rowCount) and a shift from the header's bit depth.
 * convertRow and convertPixels then walk currentRow byte by byte, taking samples from the high
 * bits down.
 */
package unnamed;

class PackedBitDecoder extends PngScanlineDecoder {
    final PngImageReader reader;
    int shift = 0;

    PackedBitDecoder(PngImageReader pngImageReader, PngImageReader scanlineDecoder) {
        super(pngImageReader, scanlineDecoder);
        this.reader = pngImageReader;
        // For color types 0 and 3, bytesPerPixel is set to 1. Other types keep whatever the
        // superclass assigned.
        switch (this.header.colorType) {
            case 0:
            case 3:
                this.bytesPerPixel = 1;
                break;
        }
        // rowCount serves as the sample mask 2^bitDepth - 1, giving 1, 3 or 15. Any other depth
        // leaves it unchanged.
        switch (this.header.bitDepth) {
            case 1:
                this.rowCount = 1;
                break;
            case 2:
                this.rowCount = 3;
                break;
            case 4:
                this.rowCount = 15;
                break;
        }
        // The shift moves a sample's top bit down to its low bit. At depth 2 the first sample's
        // top bit is bit 7, so it is shifted by 7 - 1 = 6.
        this.shift = this.header.bitDepth - 1;
    }

    // Unpacks sub-byte samples, most significant bits first; 1-bit samples become 0 or 255.
    @Override
    byte[] convertRow(byte[] image) {
        if (image == null) {
            image = new byte[this.header.width];
        }
        int index = 0;
        int i = this.header.bytesPerPixel;
        // Reading starts at index header.bytesPerPixel of currentRow, so earlier bytes are
        // skipped. Each byte yields 8 / bitDepth samples.
        while (i < this.currentRow.length) {
            int bit = 7;
            // The index < image.length test stops padding bits in the last byte from being
            // written. At depth 2 and bit 7: mask = 3 << 6 = 0xC0 and sample = (b & 0xC0) >>> 6.
            // bit then steps to 5, 3 and 1.
            while (bit >= 0 && index < image.length) {
                int mask = this.rowCount << (bit - this.shift);
                if (this.header.bitDepth == 1) {
                    image[index] = (byte) ((this.currentRow[i] & mask) == 0 ? 0 : 255);
                } else {
                    image[index] = (byte) (((this.currentRow[i] & mask) >>> (bit - this.shift)) & this.rowCount);
                }
                index++;
                bit -= this.header.bitDepth;
            }
            i++;
        }
        return image;
    }

    @Override
    int[] convertPixels(int[] image) {
        if (image == null) {
            image = new int[this.header.width];
        }
        int index = 0;
        for (int i = this.header.bytesPerPixel; i < this.currentRow.length; i++) {
            int bit = 7;
            // This loop is bounded by header.width rather than the array length. Samples are not
            // scaled, so depth 1 yields 0 or 1 here, not 0 or 255.
            while (bit >= 0 && index < this.header.width) {
                int mask = this.rowCount << (bit - this.shift);
                image[index] = (this.currentRow[i] & mask) >>> (bit - this.shift);
                index++;
                bit -= this.header.bitDepth;
            }
        }
        return image;
    }
}
