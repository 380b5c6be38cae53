/*
 * Row decoder for PNG images with 16-bit samples. Each sample is cut to its high byte, so rows
 * come out as 8-bit samples; packed pixels put the alpha sample, when there is one, in bits 24-31
 * and the others below it in order (RGB gives 0xRRGGBB).
 */
package unnamed;

class PackedRowDecoder extends PngScanlineDecoder {

    PackedRowDecoder(PngImageReader reader, PngImageReader frame) {
        super(reader, frame);
        // Two bytes a sample, so one sample in the output for every two input bytes.
        this.bytesPerPixel = frame.bytesPerPixel / 2;
    }

    @Override
    byte[] convertRow(byte[] out) {
        int samples = this.header.width * this.bytesPerPixel;
        if (out == null) {
            out = new byte[samples];
        }
        int lead = this.header.bytesPerPixel;
        for (int i = 0; i < samples; i++) {
            out[i] = this.currentRow[lead + 2 * i];
        }
        return out;
    }

    @Override
    int[] convertPixels(int[] pixels) {
        if (pixels == null) {
            pixels = new int[this.header.width];
        }
        int lead = this.header.bytesPerPixel;
        int channels = this.bytesPerPixel;
        // Grey+alpha and RGBA keep alpha last; it goes on top.
        boolean alpha = channels == 2 || channels == 4;
        int colors = alpha ? channels - 1 : channels;
        for (int x = 0; x < this.header.width; x++) {
            int base = lead + 2 * channels * x;
            int v = alpha ? (this.currentRow[base + 2 * colors] & 0xFF) : 0;
            for (int c = 0; c < colors; c++) {
                v = (v << 8) | (this.currentRow[base + 2 * c] & 0xFF);
            }
            pixels[x] = v;
        }
        return pixels;
    }
}
