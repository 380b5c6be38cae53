/*
 * Sets bytesPerPixel from the header's PNG color type at two bytes per sample: grayscale 2,
 * truecolor 6, palette 1, grayscale with alpha 4, truecolor with alpha 8. Both conversions read
 * currentRow from offset header.bytesPerPixel. A color type not in the switch leaves bytesPerPixel
 * unset here.
 */
package unnamed;

/**
 * Row reader that copies the raw row bytes and joins byte pairs of the
 * current row into big-endian sample values.
 */
class PixelBufferReader
    extends PngScanlineDecoder
{
    final PngImageReader owner;

    PixelBufferReader(PngImageReader owner, PngImageReader parent)
    { super(owner,parent); this.owner = owner;
        switch(header.colorType) {
            case 0 : bytesPerPixel = 2; break;
            case 2 : bytesPerPixel = 6; break;
            case 3 : bytesPerPixel = 1; break;
            case 4 : bytesPerPixel = 4; break;
            case 6 : bytesPerPixel = 8; break; }
        rowCount= 0xffff;
    }

    @Override
    byte[] convertRow(byte[] args)
    { if (args == null) { args = new byte[header.width * bytesPerPixel]; }
        // Copies width times bytesPerPixel bytes, e.g. width 10 in truecolor gives 60 bytes; a
        // caller's array must hold at least that many.
        System.arraycopy(currentRow,header.bytesPerPixel,args,0,header.width * bytesPerPixel);
        return args;
    }

    @Override
    int[] convertPixels(int[] args)
    { int i;
        if (args == null) { args = new int[header.width * (bytesPerPixel / 2)]; }
        for (i = 0; i < header.width * (bytesPerPixel / 2); i++) {
            // Sample i joins bytes 2i and 2i+1 after the offset, high byte first: 0x12 then 0x34
            // gives 0x1234. With width 3 in truecolor that makes 9 samples; for a palette image
            // bytesPerPixel / 2 is 0, so no samples are produced.
            args[i] = (currentRow[i * 2 + header.bytesPerPixel] & 0xff) << 8 | currentRow[i * 2 + header.bytesPerPixel + 1] & 0xff;
        }
        return args;
    }
}
